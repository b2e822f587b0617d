/*
 * Builds the call-picker screen: each time the view is created it reads assets/calls.json into
 * three lists, then hands the dual rows to a horizontal list and the minute rows to a vertical
 * one, with this fragment as the click listener of both. A click stores the chosen row's details
 * in PrefsManager and starts the matching call activity with extras. dualMembers runs parallel to
 * dualItems, so both must keep the same length and order.
 */
package app.ui.call;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.call.CallType;
import app.call.ExtraKeys;
import app.call.PrefsManager;
import app.call.SpaceItemDecoration;
import app.video.adapter.DualAdapter;
import app.video.adapter.MinuteAdapter;

import com.dream.magic.callvideo.babyfunny.R;
import com.dream.magic.callvideo.model.ItemDual;
import com.dream.magic.callvideo.model.ItemListener;
import com.dream.magic.callvideo.model.ItemMinute;
import com.dream.magic.callvideo.ui.activity.CallCommingActivity;
import com.dream.magic.callvideo.ui.activity.OutCommingActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Lists the calls read from assets/calls.json: the numbers for an outgoing call (DualAdapter) and
 * the contacts and video calls for an incoming one (MinuteAdapter).
 */
public final class CallScreen extends Fragment implements ItemListener
{
    private final ArrayList<ItemMinute> minuteItems = new ArrayList<>();
    private final ArrayList<ItemDual> dualItems = new ArrayList<>();
    /**
     * Member of each dual row, kept beside dualItems at the same index because ItemDual is built
     * from title and image only.
     */
    private final ArrayList<String> dualMembers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_call_screen, container, false);
        // Runs before the adapters are built so they receive filled lists.
        loadCalls();
        RecyclerView dualList = view.findViewById(R.id.recyclerDual);
        dualList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        dualList.setAdapter(new DualAdapter(getActivity(), dualItems, this));
        RecyclerView minuteList = view.findViewById(R.id.recyclerMinute);
        minuteList.setLayoutManager(new LinearLayoutManager(getActivity()));
        minuteList.addItemDecoration(new SpaceItemDecoration(16, 16));
        minuteList.setAdapter(new MinuteAdapter(getActivity(), minuteItems, this));
        return view;
    }

    private void loadCalls()
    {
        // Clearing first keeps rows from doubling when the fragment's view is created again on the
        // same instance.
        minuteItems.clear();
        dualItems.clear();
        dualMembers.clear();
        try (InputStreamReader reader = new InputStreamReader(getActivity().getAssets().open("calls.json"), StandardCharsets.UTF_8)) {
            JsonObject data = new JsonParser().parse(reader).getAsJsonObject();
            // Every row needs all six keys. A missing one makes get return null, so the chained
            // call throws. A viewType naming no CallType constant makes valueOf throw. Either way,
            // one bad row stops the whole load.
            for (JsonElement element : data.getAsJsonArray("minute")) {
                JsonObject row = element.getAsJsonObject();
                minuteItems.add(new ItemMinute(row.get("image").getAsString(), row.get("title").getAsString(),
                        row.get("member").getAsString(), row.get("minute").getAsInt(), row.get("second").getAsInt(),
                        CallType.valueOf(row.get("viewType").getAsString())));
            }
            // Both lists grow in the same step, so index i of dualItems and dualMembers describes
            // the same row.
            for (JsonElement element : data.getAsJsonArray("dual")) {
                JsonObject row = element.getAsJsonObject();
                dualItems.add(new ItemDual(row.get("title").getAsString(), row.get("image").getAsString()));
                dualMembers.add(row.get("member").getAsString());
            }
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so onCreateView fails
            // instead of showing empty lists.
            throw new IllegalStateException("assets/calls.json cannot be read", e);
        }
    }

    /**
     * The adapters pass the row's position first, then the click code: 1 for a contact row or a
     * number, 2 for a video-call row.
     */
    @Override
    public void onItemClick(int from, int position, RecyclerView.ViewHolder holder)
    {
        PrefsManager prefs = PrefsManager.factory.getOrCreate(getActivity());
        Intent intent;
        // Dual rows are told apart by their holder class, and any other holder is treated as a
        // minute row. from is the index into the matching list.
        if (holder instanceof DualAdapter.DualViewHolder) {
            ItemDual item = dualItems.get(from);
            prefs.setMember(dualMembers.get(from));
            intent = new Intent(getActivity(), OutCommingActivity.class);
            // The number goes under the key getPhoneNumber returns, with the row's title as its
            // value.
            intent.putExtra(getPhoneNumber(), item.getTitle());
        } else {
            ItemMinute item = minuteItems.get(from);
            prefs.setMember(item.getMember());
            prefs.setName(item.getTitle());
            prefs.setImage(item.getImage());
            intent = new Intent(getActivity(), CallCommingActivity.class);
            // The contact flag is true only when the second argument is 1; any other value sends
            // false.
            intent.putExtra(ExtraKeys.instance.getContactKey(), position == 1);
            intent.putExtra(ExtraKeys.instance.getNameCallKey(), item.getTitle());
            intent.putExtra(ExtraKeys.instance.getImageKey(), item.getImage());
            intent.putExtra(ExtraKeys.instance.getMemberKey(), item.getMember());
        }
        startActivity(intent);
    }



    public static final String getPhoneNumber() {
        return phoneNumber;
    }
    /**
     * Key for the outgoing number extra; the static block sets it to the same value again.
     */
    private static String phoneNumber = "PHONE_NUMBER";
    public static final class Companion
    {

        public final String getPhoneNumber() {
            return app.ui.call.CallScreen.getPhoneNumber();
        }

        private Companion() {}
    }

    public static final CallScreen.Companion companion;

    static
    {
        companion = new CallScreen.Companion();
        phoneNumber = "PHONE_NUMBER";
    }
}
