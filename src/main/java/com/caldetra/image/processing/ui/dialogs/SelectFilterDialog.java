/*
 * Lists camera effects in an adapter and lets the user pick one for the owning camera activity.
 * Each entry pairs a display label with a render instance, in the order they are added. The first
 * entry has no render and is marked selected when the view model is initialised. A click moves the
 * single selected flag to the clicked entry, hands its render to the activity and closes the
 * dialog. Clicking the entry that is already selected does nothing, and the dialog stays open.
 */
package com.caldetra.image.processing.ui.dialogs;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.models.SelectFilterModel;
import com.caldetra.image.processing.ui.activities.FunCameraActivity;
import com.caldetra.image.processing.ui.adapters.SelectFilterAdapter;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.special.effects.renders.filter.BeautyFilter;
import com.tortazo.special.effects.renders.filter.BlackWhiteFilter;
import com.tortazo.special.effects.renders.filter.BurrFilter;
import com.tortazo.special.effects.renders.filter.CGAColorsFilter;
import com.tortazo.special.effects.renders.filter.CartoonFilter;
import com.tortazo.special.effects.renders.filter.ColorInvertFilter;
import com.tortazo.special.effects.renders.filter.ConveyorBeltFilter;
import com.tortazo.special.effects.renders.filter.CoolColorFilter;
import com.tortazo.special.effects.renders.filter.EdgeDetectionFilter;
import com.tortazo.special.effects.renders.filter.ExposureFilter;
import com.tortazo.special.effects.renders.filter.FalseColorFilter;
import com.tortazo.special.effects.renders.filter.GrayFilter;
import com.tortazo.special.effects.renders.filter.HalftoneFilter;
import com.tortazo.special.effects.renders.filter.HallucinationFilter;
import com.tortazo.special.effects.renders.filter.MirrorImageFilter;
import com.tortazo.special.effects.renders.filter.MosaicFilter;
import com.tortazo.special.effects.renders.filter.OldPicFilter;
import com.tortazo.special.effects.renders.filter.PhotographicPlateFilter;
import com.tortazo.special.effects.renders.filter.RelievoFilter;
import com.tortazo.special.effects.renders.filter.SharpenFilter;
import com.tortazo.special.effects.renders.filter.SmoothFilter;
import com.tortazo.special.effects.renders.filter.SolarizeFilter;
import com.tortazo.special.effects.renders.filter.VortexFilter;
import com.tortazo.special.effects.renders.filter.WarmColorFilter;
import com.tortazo.special.effects.renders.filter.WaterRippleFilter;
import com.tortazo.special.effects.renders.transition.OutBodTransitionImageRender;

public class SelectFilterDialog extends BaseDialog {
    /**
     * Public so the layout can bind the list to it.
     */
    public SelectFilterAdapter adapter;
    /**
     * Kept as the concrete activity type because the click handler calls setFilter on it.
     */
    private FunCameraActivity activity;

    public SelectFilterDialog(FunCameraActivity activity) {
        super(activity);
        adapter = new SelectFilterAdapter(activity);
        this.activity = activity;
    }

    @Override
    public int layout() {
        return 2131493001;
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(2131165785);
    }

    @Override
    public int height() {
        return getContext().getResources().getDimensionPixelSize(2131166007);
    }

    @Override
    public void initActivityViewModel(ViewModelProvider viewModelProvider) {
        // Only defers to the base implementation.
        super.initActivityViewModel(viewModelProvider);
    }

    @Override
    public void bindModel() {
        super.bindModel();
        // Exposes the dialog, and with it the adapter, to the layout bindings.
        bindModel(3, this);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Registered before the items are added. The click position indexes the adapter in
        // insertion order.
        adapter.setOnItemClickListener((view, position, id) -> onFilterClicked(view, position, id));
        // The first entry carries a null render. Selecting it passes null to the activity's
        // setFilter.
        adapter.addItem(new SelectFilterModel("默认相机", null));
        adapter.addItem(new SelectFilterModel("美颜相机", new BeautyFilter()));
        adapter.addItem(new SelectFilterModel("黑白相机", new BlackWhiteFilter()));
        adapter.addItem(new SelectFilterModel("毛刺相机", new BurrFilter()));
        adapter.addItem(new SelectFilterModel("漫画相机", new CartoonFilter()));
        adapter.addItem(new SelectFilterModel("色彩相机", new CGAColorsFilter()));
        adapter.addItem(new SelectFilterModel("颜色发转相机", new ColorInvertFilter()));
        adapter.addItem(new SelectFilterModel("创送带相机", new ConveyorBeltFilter()));
        adapter.addItem(new SelectFilterModel("冷色相机", new CoolColorFilter()));
        adapter.addItem(new SelectFilterModel("边缘检测相机", new EdgeDetectionFilter()));
        adapter.addItem(new SelectFilterModel("曝光相机", new ExposureFilter()));
        adapter.addItem(new SelectFilterModel("假色相机", new FalseColorFilter()));
        adapter.addItem(new SelectFilterModel("灰色相机", new GrayFilter()));
        adapter.addItem(new SelectFilterModel("半色调相机", new HalftoneFilter()));
        adapter.addItem(new SelectFilterModel("幻觉相机", new HallucinationFilter()));
        adapter.addItem(new SelectFilterModel("镜像相机", new MirrorImageFilter()));
        adapter.addItem(new SelectFilterModel("马赛克相机", new MosaicFilter()));
        adapter.addItem(new SelectFilterModel("旧照片相机", new OldPicFilter()));
        adapter.addItem(new SelectFilterModel("底片相机", new PhotographicPlateFilter()));
        adapter.addItem(new SelectFilterModel("浮雕相机", new RelievoFilter()));
        adapter.addItem(new SelectFilterModel("锐化相机", new SharpenFilter()));
        adapter.addItem(new SelectFilterModel("光滑相机", new SmoothFilter()));
        adapter.addItem(new SelectFilterModel("曝光相机", new SolarizeFilter()));
        adapter.addItem(new SelectFilterModel("漩涡相机", new VortexFilter()));
        adapter.addItem(new SelectFilterModel("暖色相机", new WarmColorFilter()));
        adapter.addItem(new SelectFilterModel("水波纹相机", new WaterRippleFilter()));
        // The last entry comes from the transition package rather than the filter package, and is
        // handed to setFilter like the others.
        adapter.addItem(new SelectFilterModel("灵魂出窍相机", new OutBodTransitionImageRender()));
        SelectFilterModel selectFilterModel = adapter.getItem(0);
        // Only this entry starts selected, which sets up the one-selected-entry rule that the
        // click handler keeps.
        selectFilterModel.select = true;
    }

    private void onFilterClicked(View view, int position, long id) {
        // An already selected entry returns early, so neither setFilter nor dismiss runs.
        if (adapter.getItem(position).select) return;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Clearing every flag first keeps exactly one entry selected after the next line.
            adapter.getItem(i).select = false;
        }
        adapter.getItem(position).select = true;
        // For position 0 this passes null. For any other position it passes the render instance
        // created when the list was built.
        activity.setFilter(adapter.getItem(position).render);
        dismiss();
    }
}
