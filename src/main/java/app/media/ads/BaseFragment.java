package app.media.ads;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Fragment base with one reused Toast, as in MediaAdActivity.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Created by the first showToast and kept for the fragment's life; later calls only change its
     * text.
     */
    private Toast toast;

    /**
     * The base keeps no cached views; subclasses that cache view lookups clear them here.
     */
    public void clearFindViewByIdCache() {
    }

    /**
     * One Toast is reused, so rapid calls replace its text instead of queuing separate toasts.
     */
    public final void showToast(String str) {
        if (this.toast == null) {
            this.toast = Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT);
        } else {
            this.toast.setText(str);
        }
        this.toast.show();
    }
}
