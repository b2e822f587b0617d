/*
 * Lists ItemMinute entries in a RecyclerView using two kinds of row. Entries whose view type is
 * CallType.CONTACT get a contact row with a title and an image; every other entry gets a video row
 * with only an image. getItemViewType maps each item to 1 or 0, onCreateViewHolder inflates the
 * layout for that number, and onBindViewHolder chooses its branch by holder class. Both branches
 * decode a picture from the activity's assets and show it through loadImage with Glide. Taps go to
 * the shared ItemListener with the position and code 1 for contact rows or 2 for video rows.
 */
package app.video.adapter;

import android.app.Activity;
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

import app.call.CallType;

import com.dream.magic.callvideo.babyfunny.R;
import com.dream.magic.callvideo.model.ItemListener;
import com.dream.magic.callvideo.model.ItemMinute;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class MinuteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<ItemMinute> items;
    private ItemListener itemListener;

    /**
     * Views of an item_contact_view row: the picture, the name text and the container that
     * receives taps.
     */
    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout container;
        private ImageView imageView;
        private TextView nameView;

        public ContactViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            View findViewById = view.findViewById(R.id.img_idol);
            // Each lookup is null-checked here, so a layout missing one of these ids fails when
            // the row is created.
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "itemView.findViewById(R.id.img_idol)");
            this.imageView = (ImageView) findViewById;
            findViewById = view.findViewById(R.id.textViewName);
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "itemView.findViewById(R.id.textViewName)");
            this.nameView = (TextView) findViewById;
            findViewById = view.findViewById(R.id.item_minute);
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "itemView.findViewById(R.id.item_minute)");
            this.container = (ConstraintLayout) findViewById;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final ConstraintLayout getContainer() {
            return this.container;
        }

        public final TextView getNameView() {
            return this.nameView;
        }
    }

    /**
     * Views of an item_video_call row. That layout uses the same img_idol and item_minute ids as
     * the contact layout but has no name text.
     */
    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout container;
        private ImageView imageView;

        public VideoViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            View findViewById = view.findViewById(R.id.img_idol);
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "itemView.findViewById(R.id.img_idol)");
            this.imageView = (ImageView) findViewById;
            findViewById = view.findViewById(R.id.item_minute);
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "itemView.findViewById(R.id.item_minute)");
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
     * All three arguments must be non-null or the checks throw. The list reference is stored as
     * given, not copied.
     */
    public MinuteAdapter(Activity activity, ArrayList<ItemMinute> arrayList, ItemListener itemListener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(arrayList, "listItem");
        Intrinsics.checkParameterIsNotNull(itemListener, "itemListener");
        this.activity = activity;
        this.items = arrayList;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Here a null list counts as zero rows, whereas the bind path throws on a null list.
        if (this.items != null) {
            ArrayList<ItemMinute> arrayList = this.items;
            if (arrayList != null) {
                count = arrayList.size();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        return count;
    }

    /**
     * Takes an ImageView instead of a holder so both row kinds can share it. A null drawable is
     * ignored, so the view keeps its previous picture.
     */
    public final void loadImage(ImageView imageView, Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        if (drawable != null) {
            // Centre-crops with no fade, bypasses Glide's memory cache, and ranks the load ahead
            // of lower-priority requests.
            RequestOptions priority = new RequestOptions().centerCrop().dontAnimate().skipMemoryCache(true).priority(Priority.HIGH);
            Intrinsics.checkExpressionValueIsNotNull(priority, "RequestOptions()\n      .… .priority(Priority.HIGH)");
            Activity activity = this.activity;
            if (activity != null) {
                RequestBuilder<Drawable> request = Glide.with(activity).load(drawable);
                request.apply(priority);
                // The listener returns false from both callbacks, so Glide still applies the
                // result or the error state to the view itself.
                request.listener(new MinuteImageListener());
                request.into(imageView);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        ArrayList<ItemMinute> arrayList = this.items;
        ItemMinute itemMinute = arrayList != null ? arrayList.get(position) : null;
        // A null list or item yields null, which is not CONTACT and so maps to 0. For example,
        // items [CONTACT, other] give the types 1 and 0.
        return (itemMinute != null ? itemMinute.getViewType() : null) == CallType.CONTACT ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate;
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Any type other than 0 gets the contact layout. getItemViewType only produces 0 or 1, so
        // here 1 always means a contact row.
        if (viewType != 0) {
            inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_contact_view, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(acti…tact_view, parent, false)");
            return new ContactViewHolder(inflate);
        }
        inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_video_call, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(acti…ideo_call, parent, false)");
        return new VideoViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            ViewGroup container;
            View.OnClickListener listener;
            // The branch is chosen by holder class, which lines up with the item only because
            // onCreateViewHolder pairs type 1 with ContactViewHolder and type 0 with
            // VideoViewHolder.
            if (holder instanceof ContactViewHolder) {
                ArrayList<ItemMinute> arrayList = this.items;
                if (arrayList == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Object obj = arrayList.get(position);
                Intrinsics.checkExpressionValueIsNotNull(obj, "listItem!!.get(position)");
                ItemMinute itemMinute = (ItemMinute) obj;
                String imagePath = itemMinute.getImage();
                InputStream inputStream;
                // A null image path leaves the stream null, and the check below turns that into a
                // NullPointerException. A path missing from assets throws IOException instead.
                if (imagePath != null) {
                    Activity activity = this.activity;
                    if (activity == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    inputStream = activity.getAssets().open(imagePath);
                } else {
                    inputStream = null;
                }
                if (inputStream == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // createFromStream returns null for undecodable data. That null goes on to
                // loadImage, which skips it, so the row keeps its old picture instead of failing.
                Drawable createFromStream = Drawable.createFromStream(inputStream, null);
                inputStream.close();
                ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
                // A null title shows as empty text in the TextView.
                contactViewHolder.getNameView().setText(itemMinute.getTitle());
                loadImage(contactViewHolder.getImageView(), createFromStream);
                container = contactViewHolder.getContainer();
                listener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ItemListener itemListener = MinuteAdapter.this.getItemListener();
                        if (itemListener == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Code 1 marks a contact tap. position is captured at bind time, so the
                        // reported index is the one this row was last bound to.
                        itemListener.onItemClick(position, 1, holder);
                    }
                };
            } else {
                if (!(holder instanceof VideoViewHolder)) {
                    // Any other holder class gets no image and no click listener.
                    return;
                }
                ArrayList<ItemMinute> arrayList = this.items;
                if (arrayList == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Object obj = arrayList.get(position);
                Intrinsics.checkExpressionValueIsNotNull(obj, "listItem!![position]");
                String imagePath = ((ItemMinute) obj).getImage();
                InputStream inputStream;
                if (imagePath != null) {
                    Activity activity = this.activity;
                    if (activity == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    inputStream = activity.getAssets().open(imagePath);
                } else {
                    inputStream = null;
                }
                if (inputStream == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The stream is closed only after decoding, because createFromStream reads it to
                // the end first.
                Drawable createFromStream = Drawable.createFromStream(inputStream, null);
                inputStream.close();
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                loadImage(videoViewHolder.getImageView(), createFromStream);
                container = videoViewHolder.getContainer();
                listener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ItemListener itemListener = MinuteAdapter.this.getItemListener();
                        if (itemListener == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Code 2 marks a video-row tap, so the listener can tell the two row kinds
                        // apart from the arguments alone.
                        itemListener.onItemClick(position, 2, holder);
                    }
                };
            }
            // A single call covers both branches and replaces any listener left on the container
            // by the row's previous item.
            container.setOnClickListener(listener);
        } catch (IOException e) {
            // The IOException from opening an asset leaves unchanged, as an unchecked throw.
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
