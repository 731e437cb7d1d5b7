// Stand-in for androidx.databinding.adapters.SeekBarBindingAdapter (databinding-adapters, served by
// no registry): android:progress on a SeekBar.
package androidx.databinding.adapters;

import android.widget.SeekBar;

public class SeekBarBindingAdapter {

    /** Sets the progress only when it differs, so that a user's drag is not reset by its own rebind. */
    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
