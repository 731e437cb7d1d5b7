/*
 * Row holder for AppEntryModel items whose selection flag can be toggled in place.
 */
package callback;

import com.caldetra.image.processing.models.AppEntryModel;
import com.tortazo.databinding.ui.ViewHolder;

public class AppModelViewHolder extends ViewHolder<AppEntryModel> {

    public void toggleFlag() {
        // Flips the bound item's select flag, then redraws only this position.
        adapter.getItem(position).select = !adapter.getItem(position).select;
        adapter.notifyDataSetChanged(position);
    }

    @Override
    public void setContext(AppEntryModel view) {
        super.setContext(view);
        setContext(this, 5);
    }
}
