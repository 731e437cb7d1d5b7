/*
 * Row holder for InstallApkModel items whose selection flag can be toggled in place.
 */
package callback;

import com.caldetra.image.processing.models.InstallApkModel;
import com.tortazo.databinding.ui.ViewHolder;

public class InstallApkViewHolder extends ViewHolder<InstallApkModel> {

    public void toggleSelect() {
        // Inverts the item at the current position; the notify call then redraws just that row.
        adapter.getItem(position).select = !adapter.getItem(position).select;
        adapter.notifyDataSetChanged(position);
    }

    @Override
    public void setContext(InstallApkModel view) {
        super.setContext(view);
        setContext(this, 5);
    }
}
