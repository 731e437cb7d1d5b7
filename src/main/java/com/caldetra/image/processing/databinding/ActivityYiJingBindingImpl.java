package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetra.image.processing.R;
import com.tortazo.click.Util;

/**
 * Binding of layout activity_yi_jing: YiJing (BR id 1), the four birth-time inputs (two-way) and the\npillars, 五行 and 十神 it works out.
 */
public class ActivityYiJingBindingImpl extends ActivityYiJingBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finishButton, 1);
        sViewsWithIds.put(R.id.ceSuanButton, 2);
        sViewsWithIds.put(R.id.yearInput, 3);
        sViewsWithIds.put(R.id.monthInput, 4);
        sViewsWithIds.put(R.id.dayInput, 5);
        sViewsWithIds.put(R.id.hourInput, 6);
        sViewsWithIds.put(R.id.constellationView, 7);
        sViewsWithIds.put(R.id.animalView, 8);
        sViewsWithIds.put(R.id.wuXingTextView, 9);
        sViewsWithIds.put(R.id.yearTianGanView, 10);
        sViewsWithIds.put(R.id.yearDiZhiView, 11);
        sViewsWithIds.put(R.id.monthTianGanView, 12);
        sViewsWithIds.put(R.id.monthDiZhiView, 13);
        sViewsWithIds.put(R.id.dayTianGanView, 14);
        sViewsWithIds.put(R.id.dayDiZhiView, 15);
        sViewsWithIds.put(R.id.hourTianGanView, 16);
        sViewsWithIds.put(R.id.hourDiZhiView, 17);
        sViewsWithIds.put(R.id.yearShiShenGanView, 18);
        sViewsWithIds.put(R.id.yearShiShenZhiView, 19);
        sViewsWithIds.put(R.id.monthShiShenGanView, 20);
        sViewsWithIds.put(R.id.monthShiShenZhiView, 21);
        sViewsWithIds.put(R.id.selfLabelView, 22);
        sViewsWithIds.put(R.id.dayShiShenZhiView, 23);
        sViewsWithIds.put(R.id.hourShiShenGanView, 24);
        sViewsWithIds.put(R.id.hourShiShenZhiView, 25);
        sViewsWithIds.put(R.id.editText1, 26);
        sViewsWithIds.put(R.id.guideline2, 27);
        sViewsWithIds.put(R.id.keyView1, 28);
        sViewsWithIds.put(R.id.output_text, 29);
        sViewsWithIds.put(R.id.keyView5, 30);
        sViewsWithIds.put(R.id.keyView6, 31);
        sViewsWithIds.put(R.id.keyView7, 32);
        sViewsWithIds.put(R.id.keyView8, 33);
        sViewsWithIds.put(R.id.keyView9, 34);
        sViewsWithIds.put(R.id.keyView10, 35);
        sViewsWithIds.put(R.id.keyView11, 36);
        sViewsWithIds.put(R.id.keyView12, 37);
        sViewsWithIds.put(R.id.keyView13, 38);
        sViewsWithIds.put(R.id.keyView14, 39);
        sViewsWithIds.put(R.id.keyView15, 40);
        sViewsWithIds.put(R.id.keyView16, 41);
        sViewsWithIds.put(R.id.keyView17, 42);
        sViewsWithIds.put(R.id.keyView18, 43);
        sViewsWithIds.put(R.id.keyView19, 44);
        sViewsWithIds.put(R.id.keyView20, 45);
        sViewsWithIds.put(R.id.keyView21, 46);
        sViewsWithIds.put(R.id.keyView22, 47);
        sViewsWithIds.put(R.id.keyView23, 48);
        sViewsWithIds.put(R.id.keyView24, 49);
        sViewsWithIds.put(R.id.keyView25, 50);
    }

    @NonNull
    private final android.widget.ImageView finishButton;
    @NonNull
    private final android.widget.TextView ceSuanButton;
    @NonNull
    private final android.widget.EditText yearInput;
    @NonNull
    private final android.widget.EditText monthInput;
    @NonNull
    private final android.widget.EditText dayInput;
    @NonNull
    private final android.widget.EditText hourInput;
    @NonNull
    private final android.widget.TextView constellationView;
    @NonNull
    private final android.widget.TextView animalView;
    @NonNull
    private final android.widget.TextView wuXingTextView;
    @NonNull
    private final android.widget.TextView yearTianGanView;
    @NonNull
    private final android.widget.TextView yearDiZhiView;
    @NonNull
    private final android.widget.TextView monthTianGanView;
    @NonNull
    private final android.widget.TextView monthDiZhiView;
    @NonNull
    private final android.widget.TextView dayTianGanView;
    @NonNull
    private final android.widget.TextView dayDiZhiView;
    @NonNull
    private final android.widget.TextView hourTianGanView;
    @NonNull
    private final android.widget.TextView hourDiZhiView;
    @NonNull
    private final android.widget.TextView yearShiShenGanView;
    @NonNull
    private final android.widget.TextView yearShiShenZhiView;
    @NonNull
    private final android.widget.TextView monthShiShenGanView;
    @NonNull
    private final android.widget.TextView monthShiShenZhiView;
    @NonNull
    private final android.widget.TextView selfLabelView;
    @NonNull
    private final android.widget.TextView dayShiShenZhiView;
    @NonNull
    private final android.widget.TextView hourShiShenGanView;
    @NonNull
    private final android.widget.TextView hourShiShenZhiView;
    /** Set when a variable or an observed field changed; cleared when the views are rebound. */
    private boolean mDirty = true;

    private final androidx.databinding.InverseBindingListener yearInputListener = () -> {
        com.caldetra.image.processing.ui.activities.YiJing yiJing = ActivityYiJingBindingImpl.this.yiJing;
        if (yiJing != null && yiJing.year != null) {
            yiJing.year.set(TextViewBindingAdapter.getTextString(ActivityYiJingBindingImpl.this.yearInput));
        }
    };

    private final androidx.databinding.InverseBindingListener monthInputListener = () -> {
        com.caldetra.image.processing.ui.activities.YiJing yiJing = ActivityYiJingBindingImpl.this.yiJing;
        if (yiJing != null && yiJing.month != null) {
            yiJing.month.set(TextViewBindingAdapter.getTextString(ActivityYiJingBindingImpl.this.monthInput));
        }
    };

    private final androidx.databinding.InverseBindingListener dayInputListener = () -> {
        com.caldetra.image.processing.ui.activities.YiJing yiJing = ActivityYiJingBindingImpl.this.yiJing;
        if (yiJing != null && yiJing.day != null) {
            yiJing.day.set(TextViewBindingAdapter.getTextString(ActivityYiJingBindingImpl.this.dayInput));
        }
    };

    private final androidx.databinding.InverseBindingListener hourInputListener = () -> {
        com.caldetra.image.processing.ui.activities.YiJing yiJing = ActivityYiJingBindingImpl.this.yiJing;
        if (yiJing != null && yiJing.hour != null) {
            yiJing.hour.set(TextViewBindingAdapter.getTextString(ActivityYiJingBindingImpl.this.hourInput));
        }
    };

    public ActivityYiJingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, null, sViewsWithIds));
    }

    private ActivityYiJingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
            , (android.widget.EditText) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.view.View) bindings[28]
            , (android.widget.EditText) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[50]);
        this.finishButton = (android.widget.ImageView) bindings[1];
        this.ceSuanButton = (android.widget.TextView) bindings[2];
        this.yearInput = (android.widget.EditText) bindings[3];
        this.monthInput = (android.widget.EditText) bindings[4];
        this.dayInput = (android.widget.EditText) bindings[5];
        this.hourInput = (android.widget.EditText) bindings[6];
        this.constellationView = (android.widget.TextView) bindings[7];
        this.animalView = (android.widget.TextView) bindings[8];
        this.wuXingTextView = (android.widget.TextView) bindings[9];
        this.yearTianGanView = (android.widget.TextView) bindings[10];
        this.yearDiZhiView = (android.widget.TextView) bindings[11];
        this.monthTianGanView = (android.widget.TextView) bindings[12];
        this.monthDiZhiView = (android.widget.TextView) bindings[13];
        this.dayTianGanView = (android.widget.TextView) bindings[14];
        this.dayDiZhiView = (android.widget.TextView) bindings[15];
        this.hourTianGanView = (android.widget.TextView) bindings[16];
        this.hourDiZhiView = (android.widget.TextView) bindings[17];
        this.yearShiShenGanView = (android.widget.TextView) bindings[18];
        this.yearShiShenZhiView = (android.widget.TextView) bindings[19];
        this.monthShiShenGanView = (android.widget.TextView) bindings[20];
        this.monthShiShenZhiView = (android.widget.TextView) bindings[21];
        this.selfLabelView = (android.widget.TextView) bindings[22];
        this.dayShiShenZhiView = (android.widget.TextView) bindings[23];
        this.hourShiShenGanView = (android.widget.TextView) bindings[24];
        this.hourShiShenZhiView = (android.widget.TextView) bindings[25];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setYiJing((com.caldetra.image.processing.ui.activities.YiJing) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setYiJing(@Nullable com.caldetra.image.processing.ui.activities.YiJing yiJing) {
        this.yiJing = yiJing;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        com.caldetra.image.processing.ui.activities.YiJing yiJing = this.yiJing;
        androidx.databinding.ObservableField<?> field0 = yiJing == null ? null : yiJing.constellation;
        updateRegistration(0, field0);
        TextViewBindingAdapter.setText(this.constellationView, field0 == null ? null : (CharSequence) field0.get());
        androidx.databinding.ObservableField<?> field1 = yiJing == null ? null : yiJing.animal;
        updateRegistration(1, field1);
        TextViewBindingAdapter.setText(this.animalView, field1 == null ? null : (CharSequence) field1.get());
        androidx.databinding.ObservableField<?> field2 = yiJing == null ? null : yiJing.wuXingText;
        updateRegistration(2, field2);
        TextViewBindingAdapter.setText(this.wuXingTextView, field2 == null ? null : (CharSequence) field2.get());
        androidx.databinding.ObservableField<?> field3 = yiJing == null ? null : yiJing.yearTianGan;
        updateRegistration(3, field3);
        TextViewBindingAdapter.setText(this.yearTianGanView, field3 == null ? null : (CharSequence) field3.get());
        androidx.databinding.ObservableField<?> field4 = yiJing == null ? null : yiJing.yearDiZhi;
        updateRegistration(4, field4);
        TextViewBindingAdapter.setText(this.yearDiZhiView, field4 == null ? null : (CharSequence) field4.get());
        androidx.databinding.ObservableField<?> field5 = yiJing == null ? null : yiJing.monthTianGan;
        updateRegistration(5, field5);
        TextViewBindingAdapter.setText(this.monthTianGanView, field5 == null ? null : (CharSequence) field5.get());
        androidx.databinding.ObservableField<?> field6 = yiJing == null ? null : yiJing.monthDiZhi;
        updateRegistration(6, field6);
        TextViewBindingAdapter.setText(this.monthDiZhiView, field6 == null ? null : (CharSequence) field6.get());
        androidx.databinding.ObservableField<?> field7 = yiJing == null ? null : yiJing.dayTianGan;
        updateRegistration(7, field7);
        TextViewBindingAdapter.setText(this.dayTianGanView, field7 == null ? null : (CharSequence) field7.get());
        androidx.databinding.ObservableField<?> field8 = yiJing == null ? null : yiJing.dayDiZhi;
        updateRegistration(8, field8);
        TextViewBindingAdapter.setText(this.dayDiZhiView, field8 == null ? null : (CharSequence) field8.get());
        androidx.databinding.ObservableField<?> field9 = yiJing == null ? null : yiJing.hourTianGan;
        updateRegistration(9, field9);
        TextViewBindingAdapter.setText(this.hourTianGanView, field9 == null ? null : (CharSequence) field9.get());
        androidx.databinding.ObservableField<?> field10 = yiJing == null ? null : yiJing.hourDiZhi;
        updateRegistration(10, field10);
        TextViewBindingAdapter.setText(this.hourDiZhiView, field10 == null ? null : (CharSequence) field10.get());
        androidx.databinding.ObservableField<?> field11 = yiJing == null ? null : yiJing.yearShiShenGan;
        updateRegistration(11, field11);
        TextViewBindingAdapter.setText(this.yearShiShenGanView, field11 == null ? null : (CharSequence) field11.get());
        androidx.databinding.ObservableField<?> field12 = yiJing == null ? null : yiJing.yearShiShenZhi;
        updateRegistration(12, field12);
        TextViewBindingAdapter.setText(this.yearShiShenZhiView, field12 == null ? null : (CharSequence) field12.get());
        androidx.databinding.ObservableField<?> field13 = yiJing == null ? null : yiJing.monthShiShenGan;
        updateRegistration(13, field13);
        TextViewBindingAdapter.setText(this.monthShiShenGanView, field13 == null ? null : (CharSequence) field13.get());
        androidx.databinding.ObservableField<?> field14 = yiJing == null ? null : yiJing.monthShiShenZhi;
        updateRegistration(14, field14);
        TextViewBindingAdapter.setText(this.monthShiShenZhiView, field14 == null ? null : (CharSequence) field14.get());
        androidx.databinding.ObservableField<?> field15 = yiJing == null ? null : yiJing.selfLabel;
        updateRegistration(15, field15);
        TextViewBindingAdapter.setText(this.selfLabelView, field15 == null ? null : (CharSequence) field15.get());
        androidx.databinding.ObservableField<?> field16 = yiJing == null ? null : yiJing.dayShiShenZhi;
        updateRegistration(16, field16);
        TextViewBindingAdapter.setText(this.dayShiShenZhiView, field16 == null ? null : (CharSequence) field16.get());
        androidx.databinding.ObservableField<?> field17 = yiJing == null ? null : yiJing.hourShiShenGan;
        updateRegistration(17, field17);
        TextViewBindingAdapter.setText(this.hourShiShenGanView, field17 == null ? null : (CharSequence) field17.get());
        androidx.databinding.ObservableField<?> field18 = yiJing == null ? null : yiJing.hourShiShenZhi;
        updateRegistration(18, field18);
        TextViewBindingAdapter.setText(this.hourShiShenZhiView, field18 == null ? null : (CharSequence) field18.get());
        androidx.databinding.ObservableField<?> field19 = yiJing == null ? null : yiJing.year;
        updateRegistration(19, field19);
        TextViewBindingAdapter.setText(this.yearInput, field19 == null ? null : (CharSequence) field19.get());
        TextViewBindingAdapter.setTextWatcher(this.yearInput, null, null, null, yearInputListener);
        androidx.databinding.ObservableField<?> field20 = yiJing == null ? null : yiJing.month;
        updateRegistration(20, field20);
        TextViewBindingAdapter.setText(this.monthInput, field20 == null ? null : (CharSequence) field20.get());
        TextViewBindingAdapter.setTextWatcher(this.monthInput, null, null, null, monthInputListener);
        androidx.databinding.ObservableField<?> field21 = yiJing == null ? null : yiJing.day;
        updateRegistration(21, field21);
        TextViewBindingAdapter.setText(this.dayInput, field21 == null ? null : (CharSequence) field21.get());
        TextViewBindingAdapter.setTextWatcher(this.dayInput, null, null, null, dayInputListener);
        androidx.databinding.ObservableField<?> field22 = yiJing == null ? null : yiJing.hour;
        updateRegistration(22, field22);
        TextViewBindingAdapter.setText(this.hourInput, field22 == null ? null : (CharSequence) field22.get());
        TextViewBindingAdapter.setTextWatcher(this.hourInput, null, null, null, hourInputListener);
        Util.bindClick(this.finishButton, yiJing, "finish");
        Util.bindClick(this.ceSuanButton, yiJing, "ceSuan");
    }
}
