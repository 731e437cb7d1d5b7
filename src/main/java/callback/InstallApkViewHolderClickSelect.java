/*
 * Toggles selection on an InstallApkViewHolder when this UiInvoke callback runs, holding the
 * holder only through a WeakReference so a pending callback does not keep it alive.
 */
package callback;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class InstallApkViewHolderClickSelect extends UiInvoke {

    private WeakReference<InstallApkViewHolder> reference;

    public InstallApkViewHolderClickSelect(InstallApkViewHolder context) {
        super();
        reference = new WeakReference<>(context);
        this.setDelay(0);
        this.setPeriod(0);
        this.setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        // Returns false without acting once the holder has been garbage-collected; otherwise
        // toggles selection and returns true.
        InstallApkViewHolder __context = reference.get();
        if (__context == null) {
            return false;
        }
        __context.toggleSelect();
        return true;
    }
}
