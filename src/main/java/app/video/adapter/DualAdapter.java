/*
 * Shows ItemDual entries as rows in a RecyclerView and reports taps to an ItemListener.
 * onCreateViewHolder inflates the same row layout for every position. onBindViewHolder opens the
 * item's image path in the activity's assets, decodes it into a Drawable, and passes it to
 * loadImage, which shows it through Glide. The activity, list and listener are set once in the
 * constructor and shared by every bind. A tap on a row calls the listener with the bound position
 * and the code 1.
 */
package app.video.adapter;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.dream.magic.callvideo.babyfunny.R;
import com.dream.magic.callvideo.model.ItemDual;
import com.dream.magic.callvideo.model.ItemListener;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class DualAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * The constructor does not check this list for null; if it is null, getItemCount and
     * onBindViewHolder throw a NullPointerException instead of showing an empty list.
     */
    private ArrayList<ItemDual> items;
    private ItemListener itemListener;
    private int viewType;

    /**
     * Holds the views of one item_number_dual_call row, looked up once when the row is created.
     */
    public static final class DualViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout container;
        private ImageView imageView;

        public DualViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            View findViewById = view.findViewById(R.id.imageViewNumber);
            // Each lookup is null-checked here, so a layout missing one of these ids fails when
            // the row is created rather than at bind time.
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "itemView.findViewById(R.id.imageViewNumber)");
            this.imageView = (ImageView) findViewById;
            findViewById = view.findViewById(R.id.textViewNumber);
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "itemView.findViewById(R.id.textViewNumber)");
            TextView textView = (TextView) findViewById;
            findViewById = view.findViewById(R.id.item_dual_call);
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "itemView.findViewById(R.id.item_dual_call)");
            this.container = (ConstraintLayout) findViewById;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final ConstraintLayout getContainer() {
            return this.container;
        }
    }

    /**
     * The activity and listener must be non-null or the checks throw. The list reference is stored
     * as given, so changes to it appear only after the RecyclerView is told to refresh.
     */
    public DualAdapter(Activity activity, ArrayList<ItemDual> arrayList, ItemListener itemListener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(itemListener, "itemListener");
        this.activity = activity;
        this.items = arrayList;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        // A null list is not treated as empty; the count throws instead.
        ArrayList<ItemDual> arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * A null drawable makes this a no-op, so the row keeps whatever image it showed before being
     * recycled.
     */
    public final void loadImage(DualViewHolder dualViewHolder, Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(dualViewHolder, "viewHolder");
        if (drawable != null) {
            // Centre-crops the image into the view with no fade, skips Glide's memory cache in
            // both directions, and ranks the load ahead of lower-priority pending requests.
            RequestOptions priority = new RequestOptions().centerCrop().dontAnimate().skipMemoryCache(true).priority(Priority.HIGH);
            Intrinsics.checkExpressionValueIsNotNull(priority, "RequestOptions()\n       … .priority(Priority.HIGH)");
            Activity activity = this.activity;
            if (activity != null) {
                // Glide.with(activity) ties the load to the activity's lifecycle, so the load is
                // cancelled when the activity is destroyed.
                RequestBuilder<Drawable> request = Glide.with(activity).load(drawable);
                request.apply(priority);
                request.listener(new DualImageListener());
                request.into(dualViewHolder.getImageView());
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Nothing in this class assigns viewType, so it keeps its default of 0 and every position
        // reports the same type, matching the single layout inflated below.
        return this.viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving it to the RecyclerView to attach the row.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_number_dual_call, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(acti…dual_call, parent, false)");
        return new DualViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            if (holder instanceof DualViewHolder) {
                ArrayList<ItemDual> arrayList = this.items;
                if (arrayList == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Object obj = arrayList.get(position);
                Intrinsics.checkExpressionValueIsNotNull(obj, "listItem!!.get(position)");
                ItemDual itemDual = (ItemDual) obj;
                Activity activity = this.activity;
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AssetManager assets = activity.getAssets();
                String imagePath = itemDual.getImage();
                if (imagePath == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The image path is relative to the assets folder; for example, "a/b.png" opens
                // assets/a/b.png. An unknown path throws IOException, which is caught below.
                InputStream imageStream = assets.open(imagePath);
                // createFromStream returns null for data it cannot decode, and that null is turned
                // into an exception below. The stream is closed as soon as decoding finishes.
                Drawable createFromStream = Drawable.createFromStream(imageStream, null);
                imageStream.close();
                DualViewHolder dualViewHolder = (DualViewHolder) holder;
                if (createFromStream == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                loadImage(dualViewHolder, createFromStream);
                // A new listener replaces the one from the row's previous item on each bind. It
                // captures position at bind time, so a tap reports that position with the code 1.
                dualViewHolder.getContainer().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ItemListener listener = DualAdapter.this.getItemListener();
                        if (listener == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        listener.onItemClick(position, 1, holder);
                    }
                });
            }
        } catch (IOException e) {
            // onBindViewHolder cannot declare a checked exception, so the IOException is passed on
            // unchanged.
            throw rethrow(e);
        }
    }

    public final ItemListener getItemListener() {
        return this.itemListener;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
