/*
 * Binds a HuangLi activity object to a calendar screen: thirty observable fields on it are copied
 * into thirty text views, and five views get click targets that point back at the activity. One
 * long, dirtyFlags, records what needs refreshing: onFieldChange sets bits 0 to 29 when the
 * matching ObservableField reports a new value, setHuangLi sets bit 30, and invalidateAll sets bit
 * 31. Each of those paths then leads to a rebind request. executeBindings later takes and clears
 * the flags, rereads only the fields whose own bit or bit 30 or 31 is set, re-registers listeners
 * on them, and writes the results to the views. The constructor must call mapBindings first,
 * because every view this class and its superclass hold comes out of the array it returns.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetra.image.processing.ui.activities.HuangLi;
import com.tortazo.click.Util;

/**
 * Fills the view fields declared here, passes the rest to ActivityHuangLiBinding, and supplies the
 * dirty-bit bookkeeping that the binding runtime calls into; the huangLi field written by
 * setHuangLi is inherited from that superclass.
 */
public class ActivityHuangLiBindingImpl extends ActivityHuangLiBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings creates no child
     * bindings and hasPendingBindings has only this class's own flags to check.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots in the bindings array, for views that carry an id but no binding
     * expression; mapBindings places each such view at the slot given here.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The twelve entries fill slots 36 through 47, just after slots 0 to 35, which hold the
        // views found by their binding tags; the keys are resource ids and serve only as lookup
        // keys.
        VIEW_IDS.put(2131296601, 36);
        VIEW_IDS.put(2131297836, 37);
        VIEW_IDS.put(2131296658, 38);
        VIEW_IDS.put(2131297608, 39);
        VIEW_IDS.put(2131297609, 40);
        VIEW_IDS.put(2131297610, 41);
        VIEW_IDS.put(2131297611, 42);
        // The constructor casts slot 43 to Guideline; it casts the other id-only slots to View or
        // LinearLayout and hands all twelve to the superclass.
        VIEW_IDS.put(2131296582, 43);
        VIEW_IDS.put(2131297612, 44);
        VIEW_IDS.put(2131297613, 45);
        VIEW_IDS.put(2131297614, 46);
        VIEW_IDS.put(2131297607, 47);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Image view with no text binding; executeBindings only gives it a click target naming the
     * activity method "finish".
     */
    @NonNull
    private final ImageView finishButton;
    /**
     * Thirteen hour views, hour00 and then odd hours 01 to 23. Each one shows the HuangLi
     * CharSequence field with the same hour number, so hour15TextView shows huangLi.hour15Text.
     */
    @NonNull
    private final TextView hour00TextView;
    @NonNull
    private final TextView hour01TextView;
    @NonNull
    private final TextView hour03TextView;
    @NonNull
    private final TextView hour05TextView;
    @NonNull
    private final TextView hour07TextView;
    @NonNull
    private final TextView hour09TextView;
    @NonNull
    private final TextView hour11TextView;
    @NonNull
    private final TextView hour13TextView;
    @NonNull
    private final TextView hour15TextView;
    @NonNull
    private final TextView hour17TextView;
    @NonNull
    private final TextView hour19TextView;
    @NonNull
    private final TextView hour21TextView;
    @NonNull
    private final TextView hour23TextView;
    /**
     * TextView used only as a click target: executeBindings never sets its text, only binds it to
     * the activity method "jiRiChaXun".
     */
    @NonNull
    private final TextView jiRiChaXunButton;
    /**
     * Left and right arrow images, both click-only, bound to the activity methods "left" and
     * "right".
     */
    @NonNull
    private final ImageView leftButton;
    @NonNull
    private final ImageView rightButton;
    /**
     * Click-only TextView bound to the activity method "jieDu"; its text comes from the layout,
     * not from HuangLi.
     */
    @NonNull
    private final TextView jieDuButton;
    /**
     * Each text view from here to avoidTextView shows one String field of HuangLi with the
     * matching name. For example, dayOfficerView shows huangLi.dayOfficer, observed in slot 25 and
     * refreshed when bit 25, 30 or 31 is set.
     */
    @NonNull
    private final TextView dayOfficerView;
    @NonNull
    private final TextView luckyGodsView;
    @NonNull
    private final TextView unluckyStarsView;
    @NonNull
    private final TextView luckPositionView;
    @NonNull
    private final TextView taiPositionView;
    @NonNull
    private final TextView wealthPositionView;
    @NonNull
    private final TextView joyPositionView;
    @NonNull
    private final TextView yangGuiPositionView;
    /**
     * hourJiView is fed from huangLi.hourJi (slot 24, bit 0x1000000) and hourYiView from
     * huangLi.hourYi (slot 4, bit 0x10); each view has its own flag, so the two refresh
     * separately.
     */
    @NonNull
    private final TextView hourJiView;
    @NonNull
    private final TextView hourYiView;
    /**
     * suitableTextView follows huangLi.suitableText in slot 20 and avoidTextView follows
     * huangLi.avoidText in slot 17; both hold String values, not CharSequence.
     */
    @NonNull
    private final TextView suitableTextView;
    @NonNull
    private final TextView avoidTextView;
    /**
     * Bit layout: bits 0 to 29 match the local field slots in onFieldChange, bit 30 (0x40000000)
     * marks a new HuangLi and bit 31 (0x80000000) a full invalidation. It starts as -1, with all
     * bits set, but the constructor's invalidateAll overwrites it with 0x80000000 before any
     * binding runs. Every read and write happens under synchronized(this).
     */
    private long dirtyFlags = -1L;

    /**
     * Public entry point used when the layout is inflated: it scans the view tree once and hands
     * the resulting array to the private constructor.
     */
    public ActivityHuangLiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 48 is 36 tag-found slots (0 to 35) plus the 12 id-only slots from
        // VIEW_IDS (36 to 47); a layout change that adds a bound view would need this count and
        // the indices below to move together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, INCLUDES, VIEW_IDS));
    }

    /**
     * Takes the already mapped views and casts each slot to its expected type; a slot that holds
     * another view type would fail here with ClassCastException.
     */
    private ActivityHuangLiBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // The 30 is the number of local observable slots, matching the cases 0 to 29 in
        // onFieldChange and the updateRegistration calls in executeBindings. The views listed
        // after it (tagged slots 3, 4, 7, 31 and 32 plus all twelve id-only slots) are stored by
        // the superclass.
        super(bindingComponent, root, 30
                , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7], (androidx.constraintlayout.widget.Guideline) bindings[43]
                , (android.view.View) bindings[36], (android.widget.LinearLayout) bindings[38], (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[47], (android.view.View) bindings[39], (android.view.View) bindings[40], (android.view.View) bindings[41], (android.view.View) bindings[42], (android.view.View) bindings[44], (android.view.View) bindings[45], (android.view.View) bindings[46], (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[31], (android.widget.LinearLayout) bindings[37]
        );
        // Clearing a tag removes the marker mapBindings used to find the view in the layout, so
        // the view's tag is free again once binding starts.
        this.solarDateView.setTag(null);
        this.lunarYearView.setTag(null);
        // Slot 0 is the layout root; its tag is cleared like the others, and setRootTag below then
        // records the binding on the root view passed in.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.finishButton = (android.widget.ImageView) bindings[1];
        this.finishButton.setTag(null);
        this.wealthPositionView = (android.widget.TextView) bindings[10];
        this.wealthPositionView.setTag(null);
        this.joyPositionView = (android.widget.TextView) bindings[11];
        this.joyPositionView.setTag(null);
        this.luckPositionView = (android.widget.TextView) bindings[12];
        this.luckPositionView.setTag(null);
        this.yangGuiPositionView = (android.widget.TextView) bindings[13];
        this.yangGuiPositionView.setTag(null);
        this.luckyGodsView = (android.widget.TextView) bindings[14];
        this.luckyGodsView.setTag(null);
        this.unluckyStarsView = (android.widget.TextView) bindings[15];
        this.unluckyStarsView.setTag(null);
        this.taiPositionView = (android.widget.TextView) bindings[16];
        this.taiPositionView.setTag(null);
        this.dayOfficerView = (android.widget.TextView) bindings[17];
        this.dayOfficerView.setTag(null);
        // The hour views take consecutive slots 18 to 30, in hour order from hour00 to hour23.
        this.hour00TextView = (android.widget.TextView) bindings[18];
        this.hour00TextView.setTag(null);
        this.hour01TextView = (android.widget.TextView) bindings[19];
        this.hour01TextView.setTag(null);
        // The assignments are sorted by slot index read as text (10 to 19 come before 2), so their
        // order carries no meaning; each view is looked up independently.
        this.jiRiChaXunButton = (android.widget.TextView) bindings[2];
        this.jiRiChaXunButton.setTag(null);
        this.hour03TextView = (android.widget.TextView) bindings[20];
        this.hour03TextView.setTag(null);
        this.hour05TextView = (android.widget.TextView) bindings[21];
        this.hour05TextView.setTag(null);
        this.hour07TextView = (android.widget.TextView) bindings[22];
        this.hour07TextView.setTag(null);
        this.hour09TextView = (android.widget.TextView) bindings[23];
        this.hour09TextView.setTag(null);
        this.hour11TextView = (android.widget.TextView) bindings[24];
        this.hour11TextView.setTag(null);
        this.hour13TextView = (android.widget.TextView) bindings[25];
        this.hour13TextView.setTag(null);
        this.hour15TextView = (android.widget.TextView) bindings[26];
        this.hour15TextView.setTag(null);
        this.hour17TextView = (android.widget.TextView) bindings[27];
        this.hour17TextView.setTag(null);
        this.hour19TextView = (android.widget.TextView) bindings[28];
        this.hour19TextView.setTag(null);
        this.hour21TextView = (android.widget.TextView) bindings[29];
        this.hour21TextView.setTag(null);
        this.hour23TextView = (android.widget.TextView) bindings[30];
        this.hour23TextView.setTag(null);
        this.hourYiView = (android.widget.TextView) bindings[33];
        this.hourYiView.setTag(null);
        this.hourJiView = (android.widget.TextView) bindings[34];
        this.hourJiView.setTag(null);
        this.jieDuButton = (android.widget.TextView) bindings[35];
        this.jieDuButton.setTag(null);
        this.leftButton = (android.widget.ImageView) bindings[5];
        this.leftButton.setTag(null);
        this.rightButton = (android.widget.ImageView) bindings[6];
        this.rightButton.setTag(null);
        this.suitableTextView = (android.widget.TextView) bindings[8];
        this.suitableTextView.setTag(null);
        this.avoidTextView = (android.widget.TextView) bindings[9];
        this.avoidTextView.setTag(null);
        // These three views were already stored by the superclass constructor, so only their tags
        // need clearing here.
        this.lunarDateView.setTag(null);
        this.hourDirectionsView.setTag(null);
        this.clashView.setTag(null);
        // Records this binding on the root view so the binding runtime can find it again from that
        // view.
        setRootTag(root);
        // Forces the first executeBindings to read every field, register a listener on each, and
        // write every view and click target, because bit 31 matches every mask there.
        invalidateAll();
    }

    /**
     * Reports whether a rebind is still owed; with INCLUDES null there are no child bindings to
     * ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts: a pending field change, a new HuangLi, or an outstanding
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks everything dirty and asks for a rebind; the constructor calls this once, and callers
     * can call it again to force a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, since bit 31 alone already makes every block in
            // executeBindings run, so per-field bits add nothing.
            dirtyFlags = 0x80000000L;
        }
        // Called outside the lock; executeBindings later takes the same lock to read the flags, so
        // a rebind request made here cannot miss the bit just set.
        requestRebind();
    }

    /**
     * Generic setter used by the binding runtime: variable id 1 is the only id this binding
     * accepts, and any other id returns false so the caller can tell it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // The cast throws ClassCastException if something other than a HuangLi or null is
            // passed for id 1.
            setHuangLi((com.caldetra.image.processing.ui.activities.HuangLi) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new activity object and marks bit 30, which appears in every mask in
     * executeBindings. For example, a flag value of 0x40000000 ANDed with 0xc0000001 is nonzero,
     * so every field is reread and re-registered against the new object. Null is allowed and makes
     * every view's text null.
     */
    @Override
    public void setHuangLi(@Nullable com.caldetra.image.processing.ui.activities.HuangLi huangLi) {
        // The field is written before the flag is set, so when executeBindings sees bit 30 it also
        // reads this object.
        this.huangLi = huangLi;
        synchronized (this) {
            dirtyFlags |= 0x40000000L;
        }
        // Tells observers of this binding that variable 1 changed, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(1);
        // Asks for a rebind so the bit set above is acted on; calling this several times before
        // the pass runs still produces a single executeBindings that sees all the bits.
        super.requestRebind();
    }

    /**
     * Called by the runtime when a registered observable fires. localFieldId is the slot given to
     * updateRegistration in executeBindings, so each case casts the object back to the
     * ObservableField type that slot was registered with.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order, not name order: slots 0 to 29 follow the order of the blocks in
        // executeBindings, and each slot n owns flag bit 1 << n.
        switch (localFieldId) {
            case 0:
                return onHour15TextChanged((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 1:
                return onHour11TextChanged((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 2:
                return onUnluckyStarsChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onTaiPositionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onHourYiChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onHour00TextChanged((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 6:
                return onLunarYearTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onHour03TextChanged((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 8:
                return onHour07TextChanged((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 9:
                return onLuckPositionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10:
                return onSolarDateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11:
                return onHourDirectionsTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12:
                return onWealthPositionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13:
                return onYangGuiPositionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14:
                return onHour19TextChanged((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 15:
                return onHour23TextChanged((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 16:
                return onHour13TextChanged((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 17:
                return onAvoidTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18:
                return onHour09TextChanged((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 19:
                return onHour17TextChanged((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 20:
                return onSuitableTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21:
                return onHour05TextChanged((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 22:
                return onClashTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23:
                return onHour01TextChanged((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 24:
                return onHourJiChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25:
                return onDayOfficerChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26:
                return onJoyPositionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27:
                return onLuckyGodsChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 28:
                return onLunarDateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29:
                return onHour21TextChanged((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
        }
        // A slot outside 0 to 29 is never registered by this class, so it reports no change.
        return false;
    }

    /**
     * Slot 0 handler for huangLi.hour15Text. All thirty handlers below share this shape and differ
     * only in the bit they set.
     */
    private boolean onHour15TextChanged(androidx.databinding.ObservableField<CharSequence> field, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set, so any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // Sets bit 0 (0x1) under the same lock executeBindings uses, so a change that
                // arrives during a pass either lands in the snapshot or stays set for the next
                // pass.
                dirtyFlags |= 0x1L;
            }
            // Returning true tells the binding runtime that a rebind is needed.
            return true;
        }
        return false;
    }

    /**
     * Slot 1, hour11Text: sets bit 1 (0x2), which executeBindings tests with mask 0xc0000002
     * before rereading the field and refreshing hour11TextView.
     */
    private boolean onHour11TextChanged(androidx.databinding.ObservableField<CharSequence> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, unluckyStars: bit 2 (0x4), tested with mask 0xc0000004 for unluckyStarsView.
     */
    private boolean onUnluckyStarsChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, taiPosition: bit 3 (0x8), tested with mask 0xc0000008 for taiPositionView.
     */
    private boolean onTaiPositionChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, hourYi: bit 4 (0x10), tested with mask 0xc0000010 for hourYiView.
     */
    private boolean onHourYiChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, hour00Text: bit 5 (0x20), tested with mask 0xc0000020 for hour00TextView.
     */
    private boolean onHour00TextChanged(androidx.databinding.ObservableField<CharSequence> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, lunarYear: bit 6 (0x40), tested with mask 0xc0000040 for the superclass view
     * lunarYearView.
     */
    private boolean onLunarYearTextChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, hour03Text: bit 7 (0x80), tested with mask 0xc0000080 for hour03TextView.
     */
    private boolean onHour03TextChanged(androidx.databinding.ObservableField<CharSequence> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, hour07Text: bit 8 (0x100), tested with mask 0xc0000100 for hour07TextView.
     */
    private boolean onHour07TextChanged(androidx.databinding.ObservableField<CharSequence> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, luckPosition: bit 9 (0x200), tested with mask 0xc0000200 for luckPositionView.
     */
    private boolean onLuckPositionChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, solarDate: bit 10 (0x400), tested with mask 0xc0000400 for the superclass view
     * solarDateView.
     */
    private boolean onSolarDateChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, hourDirectionsText: bit 11 (0x800), tested with mask 0xc0000800 for the superclass
     * view hourDirectionsView.
     */
    private boolean onHourDirectionsTextChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, wealthPosition: bit 12 (0x1000), tested with mask 0xc0001000 for
     * wealthPositionView.
     */
    private boolean onWealthPositionChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, yangGuiPosition: bit 13 (0x2000), tested with mask 0xc0002000 for
     * yangGuiPositionView.
     */
    private boolean onYangGuiPositionChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, hour19Text: bit 14 (0x4000), tested with mask 0xc0004000 for hour19TextView.
     */
    private boolean onHour19TextChanged(androidx.databinding.ObservableField<CharSequence> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, hour23Text: bit 15 (0x8000), tested with mask 0xc0008000 for hour23TextView.
     */
    private boolean onHour23TextChanged(androidx.databinding.ObservableField<CharSequence> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, hour13Text: bit 16 (0x10000), tested with mask 0xc0010000 for hour13TextView.
     */
    private boolean onHour13TextChanged(androidx.databinding.ObservableField<CharSequence> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17, avoidText: bit 17 (0x20000), tested with mask 0xc0020000 for avoidTextView.
     */
    private boolean onAvoidTextChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18, hour09Text: bit 18 (0x40000), tested with mask 0xc0040000 for hour09TextView.
     */
    private boolean onHour09TextChanged(androidx.databinding.ObservableField<CharSequence> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19, hour17Text: bit 19 (0x80000), tested with mask 0xc0080000 for hour17TextView.
     */
    private boolean onHour17TextChanged(androidx.databinding.ObservableField<CharSequence> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20, suitableText: bit 20 (0x100000), tested with mask 0xc0100000 for suitableTextView.
     */
    private boolean onSuitableTextChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21, hour05Text: bit 21 (0x200000), tested with mask 0xc0200000 for hour05TextView.
     */
    private boolean onHour05TextChanged(androidx.databinding.ObservableField<CharSequence> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22, clashText: bit 22 (0x400000), tested with mask 0xc0400000 for the superclass view
     * clashView.
     */
    private boolean onClashTextChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23, hour01Text: bit 23 (0x800000), tested with mask 0xc0800000 for hour01TextView.
     */
    private boolean onHour01TextChanged(androidx.databinding.ObservableField<CharSequence> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 24, hourJi: bit 24 (0x1000000), tested with mask 0xc1000000 for hourJiView.
     */
    private boolean onHourJiChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 25, dayOfficer: bit 25 (0x2000000), tested with mask 0xc2000000 for dayOfficerView.
     */
    private boolean onDayOfficerChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 26, joyPosition: bit 26 (0x4000000), tested with mask 0xc4000000 for joyPositionView.
     */
    private boolean onJoyPositionChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 27, luckyGods: bit 27 (0x8000000), tested with mask 0xc8000000 for luckyGodsView.
     */
    private boolean onLuckyGodsChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 28, lunarDate: bit 28 (0x10000000); ORed with bits 30 and 31 (0xc0000000) this gives
     * mask 0xd0000000 for the superclass view lunarDateView.
     */
    private boolean onLunarDateChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 29, hour21Text: bit 29 (0x20000000), the highest field bit; with bits 30 and 31 it
     * gives mask 0xe0000000 for hour21TextView.
     */
    private boolean onHour21TextChanged(androidx.databinding.ObservableField<CharSequence> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind the runtime schedules. It first computes every value, then writes the
     * views, and touches only what the snapshot marks. For example, after only hour15Text changes
     * the snapshot is 0x1: just the slot 0 block passes its test, and only hour15TextView is
     * written, while every other view keeps its current text.
     */
    @Override
    protected void executeBindings() {
        // The local copy shadows the field so the rest of the method works on one fixed snapshot.
        long dirtyFlags = 0;
        synchronized (this) {
            // Take and clear in one locked step: a field change that arrives after this point sets
            // a fresh bit and leads to another pass, instead of being wiped by a later reset.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same HuangLi even if setHuangLi runs
        // meanwhile; that call sets bit 30 again and causes a further pass.
        HuangLi huangLi = this.huangLi;
        // The only local with an initializer, because the hour21 block below has no else branches;
        // when that block is skipped or finds no field, null is the value left for hour21TextView.
        CharSequence huangLiHour21TextGet = null;
        CharSequence huangLiHour15TextGet;
        CharSequence huangLiHour11TextGet;
        String huangLiUnluckyStarsGet;
        String huangLiTaiPositionGet;
        String huangLiHourYiGet;
        CharSequence huangLiHour00TextGet;
        String huangLiLunarYearGet;
        CharSequence huangLiHour03TextGet;
        CharSequence huangLiHour07TextGet;
        String huangLiLuckPositionGet;
        String huangLiSolarDateGet;
        String huangLiHourDirectionsTextGet;
        String huangLiWealthPositionGet;
        String huangLiYangGuiPositionGet;
        CharSequence huangLiHour19TextGet;
        CharSequence huangLiHour23TextGet;
        CharSequence huangLiHour13TextGet;
        String huangLiAvoidTextGet;
        CharSequence huangLiHour09TextGet;
        CharSequence huangLiHour17TextGet;
        String huangLiSuitableTextGet;
        CharSequence huangLiHour05TextGet;
        String huangLiClashTextGet;
        CharSequence huangLiHour01TextGet;
        String huangLiHourJiGet;
        String huangLiDayOfficerGet;
        String huangLiJoyPositionGet;
        String huangLiLuckyGodsGet;
        String huangLiLunarDateGet;

        // Masks the low 32 bits, which hold every flag this class uses; when none is set the else
        // branch only gives the locals values, and every write below is skipped by its own mask.
        if ((dirtyFlags & 0xffffffffL) != 0) {
            // 0xc0000001 is bit 0 (hour15Text changed) ORed with bit 30 (new HuangLi) and bit 31
            // (invalidateAll), so this block runs for any of the three.
            if ((dirtyFlags & 0xc0000001L) != 0) {
                ObservableField<CharSequence> huangLiHour15Text;
                // With no HuangLi the field reference is null, which both unregisters slot 0 below
                // and makes the view's text null.
                if (huangLi != null) {
                    huangLiHour15Text = huangLi.hour15Text;
                } else {
                    huangLiHour15Text = null;
                }
                // Points slot 0's listener at the current field, dropping any listener left on a
                // field from an older HuangLi; passing null just unregisters. Later changes to
                // this field reach onFieldChange as slot 0.
                updateRegistration(0, huangLiHour15Text);
                // get is called only after registering, so a value set between the two calls is
                // still reported through the listener.
                if (huangLiHour15Text != null) {
                    huangLiHour15TextGet = huangLiHour15Text.get();
                } else {
                    huangLiHour15TextGet = null;
                }
            } else {
                // This value is never written to a view, because the setText for hour15TextView is
                // guarded by the same 0xc0000001 mask; it exists only to satisfy Java's definite
                // assignment rule.
                huangLiHour15TextGet = null;
            }
            if ((dirtyFlags & 0xc0000002L) != 0) {
                ObservableField<CharSequence> huangLiHour11Text;
                if (huangLi != null) {
                    huangLiHour11Text = huangLi.hour11Text;
                } else {
                    huangLiHour11Text = null;
                }
                updateRegistration(1, huangLiHour11Text);
                if (huangLiHour11Text != null) {
                    huangLiHour11TextGet = huangLiHour11Text.get();
                } else {
                    huangLiHour11TextGet = null;
                }
            } else {
                huangLiHour11TextGet = null;
            }
            if ((dirtyFlags & 0xc0000004L) != 0) {
                ObservableField<String> huangLiUnluckyStars;
                if (huangLi != null) {
                    huangLiUnluckyStars = huangLi.unluckyStars;
                } else {
                    huangLiUnluckyStars = null;
                }
                updateRegistration(2, huangLiUnluckyStars);
                if (huangLiUnluckyStars != null) {
                    huangLiUnluckyStarsGet = huangLiUnluckyStars.get();
                } else {
                    huangLiUnluckyStarsGet = null;
                }
            } else {
                huangLiUnluckyStarsGet = null;
            }
            if ((dirtyFlags & 0xc0000008L) != 0) {
                ObservableField<String> huangLiTaiPosition;
                if (huangLi != null) {
                    huangLiTaiPosition = huangLi.taiPosition;
                } else {
                    huangLiTaiPosition = null;
                }
                updateRegistration(3, huangLiTaiPosition);
                if (huangLiTaiPosition != null) {
                    huangLiTaiPositionGet = huangLiTaiPosition.get();
                } else {
                    huangLiTaiPositionGet = null;
                }
            } else {
                huangLiTaiPositionGet = null;
            }
            if ((dirtyFlags & 0xc0000010L) != 0) {
                ObservableField<String> huangLiHourYi;
                if (huangLi != null) {
                    huangLiHourYi = huangLi.hourYi;
                } else {
                    huangLiHourYi = null;
                }
                updateRegistration(4, huangLiHourYi);
                if (huangLiHourYi != null) {
                    huangLiHourYiGet = huangLiHourYi.get();
                } else {
                    huangLiHourYiGet = null;
                }
            } else {
                huangLiHourYiGet = null;
            }
            if ((dirtyFlags & 0xc0000020L) != 0) {
                ObservableField<CharSequence> huangLiHour00Text;
                if (huangLi != null) {
                    huangLiHour00Text = huangLi.hour00Text;
                } else {
                    huangLiHour00Text = null;
                }
                updateRegistration(5, huangLiHour00Text);
                if (huangLiHour00Text != null) {
                    huangLiHour00TextGet = huangLiHour00Text.get();
                } else {
                    huangLiHour00TextGet = null;
                }
            } else {
                huangLiHour00TextGet = null;
            }
            if ((dirtyFlags & 0xc0000040L) != 0) {
                ObservableField<String> huangLiLunarYear;
                if (huangLi != null) {
                    huangLiLunarYear = huangLi.lunarYear;
                } else {
                    huangLiLunarYear = null;
                }
                updateRegistration(6, huangLiLunarYear);
                if (huangLiLunarYear != null) {
                    huangLiLunarYearGet = huangLiLunarYear.get();
                } else {
                    huangLiLunarYearGet = null;
                }
            } else {
                huangLiLunarYearGet = null;
            }
            if ((dirtyFlags & 0xc0000080L) != 0) {
                ObservableField<CharSequence> huangLiHour03Text;
                if (huangLi != null) {
                    huangLiHour03Text = huangLi.hour03Text;
                } else {
                    huangLiHour03Text = null;
                }
                updateRegistration(7, huangLiHour03Text);
                if (huangLiHour03Text != null) {
                    huangLiHour03TextGet = huangLiHour03Text.get();
                } else {
                    huangLiHour03TextGet = null;
                }
            } else {
                huangLiHour03TextGet = null;
            }
            if ((dirtyFlags & 0xc0000100L) != 0) {
                ObservableField<CharSequence> huangLiHour07Text;
                if (huangLi != null) {
                    huangLiHour07Text = huangLi.hour07Text;
                } else {
                    huangLiHour07Text = null;
                }
                updateRegistration(8, huangLiHour07Text);
                if (huangLiHour07Text != null) {
                    huangLiHour07TextGet = huangLiHour07Text.get();
                } else {
                    huangLiHour07TextGet = null;
                }
            } else {
                huangLiHour07TextGet = null;
            }
            if ((dirtyFlags & 0xc0000200L) != 0) {
                ObservableField<String> huangLiLuckPosition;
                if (huangLi != null) {
                    huangLiLuckPosition = huangLi.luckPosition;
                } else {
                    huangLiLuckPosition = null;
                }
                updateRegistration(9, huangLiLuckPosition);
                if (huangLiLuckPosition != null) {
                    huangLiLuckPositionGet = huangLiLuckPosition.get();
                } else {
                    huangLiLuckPositionGet = null;
                }
            } else {
                huangLiLuckPositionGet = null;
            }
            if ((dirtyFlags & 0xc0000400L) != 0) {
                ObservableField<String> huangLiSolarDate;
                if (huangLi != null) {
                    huangLiSolarDate = huangLi.solarDate;
                } else {
                    huangLiSolarDate = null;
                }
                updateRegistration(10, huangLiSolarDate);
                if (huangLiSolarDate != null) {
                    huangLiSolarDateGet = huangLiSolarDate.get();
                } else {
                    huangLiSolarDateGet = null;
                }
            } else {
                huangLiSolarDateGet = null;
            }
            if ((dirtyFlags & 0xc0000800L) != 0) {
                ObservableField<String> huangLiHourDirectionsText;
                if (huangLi != null) {
                    huangLiHourDirectionsText = huangLi.hourDirectionsText;
                } else {
                    huangLiHourDirectionsText = null;
                }
                updateRegistration(11, huangLiHourDirectionsText);
                if (huangLiHourDirectionsText != null) {
                    huangLiHourDirectionsTextGet = huangLiHourDirectionsText.get();
                } else {
                    huangLiHourDirectionsTextGet = null;
                }
            } else {
                huangLiHourDirectionsTextGet = null;
            }
            if ((dirtyFlags & 0xc0001000L) != 0) {
                ObservableField<String> huangLiWealthPosition;
                if (huangLi != null) {
                    huangLiWealthPosition = huangLi.wealthPosition;
                } else {
                    huangLiWealthPosition = null;
                }
                updateRegistration(12, huangLiWealthPosition);
                if (huangLiWealthPosition != null) {
                    huangLiWealthPositionGet = huangLiWealthPosition.get();
                } else {
                    huangLiWealthPositionGet = null;
                }
            } else {
                huangLiWealthPositionGet = null;
            }
            if ((dirtyFlags & 0xc0002000L) != 0) {
                ObservableField<String> huangLiYangGuiPosition;
                if (huangLi != null) {
                    huangLiYangGuiPosition = huangLi.yangGuiPosition;
                } else {
                    huangLiYangGuiPosition = null;
                }
                updateRegistration(13, huangLiYangGuiPosition);
                if (huangLiYangGuiPosition != null) {
                    huangLiYangGuiPositionGet = huangLiYangGuiPosition.get();
                } else {
                    huangLiYangGuiPositionGet = null;
                }
            } else {
                huangLiYangGuiPositionGet = null;
            }
            if ((dirtyFlags & 0xc0004000L) != 0) {
                ObservableField<CharSequence> huangLiHour19Text;
                if (huangLi != null) {
                    huangLiHour19Text = huangLi.hour19Text;
                } else {
                    huangLiHour19Text = null;
                }
                updateRegistration(14, huangLiHour19Text);
                if (huangLiHour19Text != null) {
                    huangLiHour19TextGet = huangLiHour19Text.get();
                } else {
                    huangLiHour19TextGet = null;
                }
            } else {
                huangLiHour19TextGet = null;
            }
            if ((dirtyFlags & 0xc0008000L) != 0) {
                ObservableField<CharSequence> huangLiHour23Text;
                if (huangLi != null) {
                    huangLiHour23Text = huangLi.hour23Text;
                } else {
                    huangLiHour23Text = null;
                }
                updateRegistration(15, huangLiHour23Text);
                if (huangLiHour23Text != null) {
                    huangLiHour23TextGet = huangLiHour23Text.get();
                } else {
                    huangLiHour23TextGet = null;
                }
            } else {
                huangLiHour23TextGet = null;
            }
            if ((dirtyFlags & 0xc0010000L) != 0) {
                ObservableField<CharSequence> huangLiHour13Text;
                if (huangLi != null) {
                    huangLiHour13Text = huangLi.hour13Text;
                } else {
                    huangLiHour13Text = null;
                }
                updateRegistration(16, huangLiHour13Text);
                if (huangLiHour13Text != null) {
                    huangLiHour13TextGet = huangLiHour13Text.get();
                } else {
                    huangLiHour13TextGet = null;
                }
            } else {
                huangLiHour13TextGet = null;
            }
            if ((dirtyFlags & 0xc0020000L) != 0) {
                ObservableField<String> huangLiAvoidText;
                if (huangLi != null) {
                    huangLiAvoidText = huangLi.avoidText;
                } else {
                    huangLiAvoidText = null;
                }
                updateRegistration(17, huangLiAvoidText);
                if (huangLiAvoidText != null) {
                    huangLiAvoidTextGet = huangLiAvoidText.get();
                } else {
                    huangLiAvoidTextGet = null;
                }
            } else {
                huangLiAvoidTextGet = null;
            }
            if ((dirtyFlags & 0xc0040000L) != 0) {
                ObservableField<CharSequence> huangLiHour09Text;
                if (huangLi != null) {
                    huangLiHour09Text = huangLi.hour09Text;
                } else {
                    huangLiHour09Text = null;
                }
                updateRegistration(18, huangLiHour09Text);
                if (huangLiHour09Text != null) {
                    huangLiHour09TextGet = huangLiHour09Text.get();
                } else {
                    huangLiHour09TextGet = null;
                }
            } else {
                huangLiHour09TextGet = null;
            }
            if ((dirtyFlags & 0xc0080000L) != 0) {
                ObservableField<CharSequence> huangLiHour17Text;
                if (huangLi != null) {
                    huangLiHour17Text = huangLi.hour17Text;
                } else {
                    huangLiHour17Text = null;
                }
                updateRegistration(19, huangLiHour17Text);
                if (huangLiHour17Text != null) {
                    huangLiHour17TextGet = huangLiHour17Text.get();
                } else {
                    huangLiHour17TextGet = null;
                }
            } else {
                huangLiHour17TextGet = null;
            }
            if ((dirtyFlags & 0xc0100000L) != 0) {
                ObservableField<String> huangLiSuitableText;
                if (huangLi != null) {
                    huangLiSuitableText = huangLi.suitableText;
                } else {
                    huangLiSuitableText = null;
                }
                updateRegistration(20, huangLiSuitableText);
                if (huangLiSuitableText != null) {
                    huangLiSuitableTextGet = huangLiSuitableText.get();
                } else {
                    huangLiSuitableTextGet = null;
                }
            } else {
                huangLiSuitableTextGet = null;
            }
            if ((dirtyFlags & 0xc0200000L) != 0) {
                ObservableField<CharSequence> huangLiHour05Text;
                if (huangLi != null) {
                    huangLiHour05Text = huangLi.hour05Text;
                } else {
                    huangLiHour05Text = null;
                }
                updateRegistration(21, huangLiHour05Text);
                if (huangLiHour05Text != null) {
                    huangLiHour05TextGet = huangLiHour05Text.get();
                } else {
                    huangLiHour05TextGet = null;
                }
            } else {
                huangLiHour05TextGet = null;
            }
            if ((dirtyFlags & 0xc0400000L) != 0) {
                ObservableField<String> huangLiClashText;
                if (huangLi != null) {
                    huangLiClashText = huangLi.clashText;
                } else {
                    huangLiClashText = null;
                }
                updateRegistration(22, huangLiClashText);
                if (huangLiClashText != null) {
                    huangLiClashTextGet = huangLiClashText.get();
                } else {
                    huangLiClashTextGet = null;
                }
            } else {
                huangLiClashTextGet = null;
            }
            if ((dirtyFlags & 0xc0800000L) != 0) {
                ObservableField<CharSequence> huangLiHour01Text;
                if (huangLi != null) {
                    huangLiHour01Text = huangLi.hour01Text;
                } else {
                    huangLiHour01Text = null;
                }
                updateRegistration(23, huangLiHour01Text);
                if (huangLiHour01Text != null) {
                    huangLiHour01TextGet = huangLiHour01Text.get();
                } else {
                    huangLiHour01TextGet = null;
                }
            } else {
                huangLiHour01TextGet = null;
            }
            if ((dirtyFlags & 0xc1000000L) != 0) {
                ObservableField<String> huangLiHourJi;
                if (huangLi != null) {
                    huangLiHourJi = huangLi.hourJi;
                } else {
                    huangLiHourJi = null;
                }
                updateRegistration(24, huangLiHourJi);
                if (huangLiHourJi != null) {
                    huangLiHourJiGet = huangLiHourJi.get();
                } else {
                    huangLiHourJiGet = null;
                }
            } else {
                huangLiHourJiGet = null;
            }
            if ((dirtyFlags & 0xc2000000L) != 0) {
                ObservableField<String> huangLiDayOfficer;
                if (huangLi != null) {
                    huangLiDayOfficer = huangLi.dayOfficer;
                } else {
                    huangLiDayOfficer = null;
                }
                updateRegistration(25, huangLiDayOfficer);
                if (huangLiDayOfficer != null) {
                    huangLiDayOfficerGet = huangLiDayOfficer.get();
                } else {
                    huangLiDayOfficerGet = null;
                }
            } else {
                huangLiDayOfficerGet = null;
            }
            if ((dirtyFlags & 0xc4000000L) != 0) {
                ObservableField<String> huangLiJoyPosition;
                if (huangLi != null) {
                    huangLiJoyPosition = huangLi.joyPosition;
                } else {
                    huangLiJoyPosition = null;
                }
                updateRegistration(26, huangLiJoyPosition);
                if (huangLiJoyPosition != null) {
                    huangLiJoyPositionGet = huangLiJoyPosition.get();
                } else {
                    huangLiJoyPositionGet = null;
                }
            } else {
                huangLiJoyPositionGet = null;
            }
            if ((dirtyFlags & 0xc8000000L) != 0) {
                ObservableField<String> huangLiLuckyGods;
                if (huangLi != null) {
                    huangLiLuckyGods = huangLi.luckyGods;
                } else {
                    huangLiLuckyGods = null;
                }
                updateRegistration(27, huangLiLuckyGods);
                if (huangLiLuckyGods != null) {
                    huangLiLuckyGodsGet = huangLiLuckyGods.get();
                } else {
                    huangLiLuckyGodsGet = null;
                }
            } else {
                huangLiLuckyGodsGet = null;
            }
            // 0xd0000000 is bit 28 (0x10000000) plus 0xc0000000; a change to lunarDate alone gives
            // a snapshot of 0x10000000, which passes this test and no other field test.
            if ((dirtyFlags & 0xd0000000L) != 0) {
                ObservableField<String> huangLiLunarDate;
                if (huangLi != null) {
                    huangLiLunarDate = huangLi.lunarDate;
                } else {
                    huangLiLunarDate = null;
                }
                updateRegistration(28, huangLiLunarDate);
                if (huangLiLunarDate != null) {
                    huangLiLunarDateGet = huangLiLunarDate.get();
                } else {
                    huangLiLunarDateGet = null;
                }
            } else {
                huangLiLunarDateGet = null;
            }
            // 0xe0000000 is bit 29 (0x20000000) plus 0xc0000000, so this slot 29 block covers
            // hour21Text.
            if ((dirtyFlags & 0xe0000000L) != 0) {
                ObservableField<CharSequence> huangLiHour21Text;
                if (huangLi != null) {
                    huangLiHour21Text = huangLi.hour21Text;
                } else {
                    huangLiHour21Text = null;
                }
                updateRegistration(29, huangLiHour21Text);
                // When the field is null the local keeps its initial null, so hour21TextView is
                // cleared just as the other views are when HuangLi is null.
                if (huangLiHour21Text != null) {
                    huangLiHour21TextGet = huangLiHour21Text.get();
                }
            }
        } else {
            // Reached only when no flag is set, in which case every write below is skipped too;
            // these assignments exist only for definite assignment.
            huangLiWealthPositionGet = null;
            huangLiSolarDateGet = null;
            huangLiJoyPositionGet = null;
            huangLiLuckPositionGet = null;
            huangLiLunarYearGet = null;
            huangLiYangGuiPositionGet = null;
            huangLiLuckyGodsGet = null;
            huangLiTaiPositionGet = null;
            huangLiDayOfficerGet = null;
            huangLiHour00TextGet = null;
            huangLiUnluckyStarsGet = null;
            huangLiHour01TextGet = null;
            huangLiHour03TextGet = null;
            huangLiHour05TextGet = null;
            huangLiHour07TextGet = null;
            huangLiHour09TextGet = null;
            huangLiHour11TextGet = null;
            huangLiHour13TextGet = null;
            huangLiHour15TextGet = null;
            huangLiHour17TextGet = null;
            huangLiHour19TextGet = null;
            huangLiHour21TextGet = null;
            huangLiHour23TextGet = null;
            huangLiHourYiGet = null;
            huangLiHourJiGet = null;
            huangLiSuitableTextGet = null;
            huangLiAvoidTextGet = null;
            huangLiLunarDateGet = null;
            huangLiHourDirectionsTextGet = null;
            huangLiClashTextGet = null;
        }
        // Each write reuses the mask of its read block, so a view is touched exactly when its
        // value was recomputed; TextViewBindingAdapter.setText also leaves the view alone when the
        // text contents are unchanged.
        if ((dirtyFlags & 0xc0000400L) != 0) {
            TextViewBindingAdapter.setText(this.solarDateView, huangLiSolarDateGet);
        }
        if ((dirtyFlags & 0xc0000040L) != 0) {
            TextViewBindingAdapter.setText(this.lunarYearView, huangLiLunarYearGet);
        }
        // Mask 0xc0000000 has no field bits, so click targets are attached only on a full
        // invalidation or a new HuangLi; a changing ObservableField never rebinds them. With a
        // null HuangLi the calls still run and pass null as the target.
        if ((dirtyFlags & 0xc0000000L) != 0) {
            // click handlers are looked up on the activity by method name
            Util.bindClick(this.finishButton, huangLi, "finish");
            // Each call names an activity method in a string, so renaming a method on HuangLi
            // without changing the matching string here breaks that click target, and the compiler
            // gives no warning.
            Util.bindClick(this.jiRiChaXunButton, huangLi, "jiRiChaXun");
            Util.bindClick(this.jieDuButton, huangLi, "jieDu");
            Util.bindClick(this.leftButton, huangLi, "left");
            Util.bindClick(this.rightButton, huangLi, "right");
        }
        if ((dirtyFlags & 0xc0001000L) != 0) {
            TextViewBindingAdapter.setText(this.wealthPositionView, huangLiWealthPositionGet);
        }
        if ((dirtyFlags & 0xc4000000L) != 0) {
            TextViewBindingAdapter.setText(this.joyPositionView, huangLiJoyPositionGet);
        }
        if ((dirtyFlags & 0xc0000200L) != 0) {
            TextViewBindingAdapter.setText(this.luckPositionView, huangLiLuckPositionGet);
        }
        if ((dirtyFlags & 0xc0002000L) != 0) {
            TextViewBindingAdapter.setText(this.yangGuiPositionView, huangLiYangGuiPositionGet);
        }
        if ((dirtyFlags & 0xc8000000L) != 0) {
            TextViewBindingAdapter.setText(this.luckyGodsView, huangLiLuckyGodsGet);
        }
        if ((dirtyFlags & 0xc0000004L) != 0) {
            TextViewBindingAdapter.setText(this.unluckyStarsView, huangLiUnluckyStarsGet);
        }
        if ((dirtyFlags & 0xc0000008L) != 0) {
            TextViewBindingAdapter.setText(this.taiPositionView, huangLiTaiPositionGet);
        }
        if ((dirtyFlags & 0xc2000000L) != 0) {
            TextViewBindingAdapter.setText(this.dayOfficerView, huangLiDayOfficerGet);
        }
        if ((dirtyFlags & 0xc0000020L) != 0) {
            TextViewBindingAdapter.setText(this.hour00TextView, huangLiHour00TextGet);
        }
        if ((dirtyFlags & 0xc0800000L) != 0) {
            TextViewBindingAdapter.setText(this.hour01TextView, huangLiHour01TextGet);
        }
        if ((dirtyFlags & 0xc0000080L) != 0) {
            TextViewBindingAdapter.setText(this.hour03TextView, huangLiHour03TextGet);
        }
        if ((dirtyFlags & 0xc0200000L) != 0) {
            TextViewBindingAdapter.setText(this.hour05TextView, huangLiHour05TextGet);
        }
        if ((dirtyFlags & 0xc0000100L) != 0) {
            TextViewBindingAdapter.setText(this.hour07TextView, huangLiHour07TextGet);
        }
        if ((dirtyFlags & 0xc0040000L) != 0) {
            TextViewBindingAdapter.setText(this.hour09TextView, huangLiHour09TextGet);
        }
        if ((dirtyFlags & 0xc0000002L) != 0) {
            TextViewBindingAdapter.setText(this.hour11TextView, huangLiHour11TextGet);
        }
        if ((dirtyFlags & 0xc0010000L) != 0) {
            TextViewBindingAdapter.setText(this.hour13TextView, huangLiHour13TextGet);
        }
        // hour15TextView receives the CharSequence read in the slot 0 block, under the same
        // 0xc0000001 mask.
        if ((dirtyFlags & 0xc0000001L) != 0) {
            TextViewBindingAdapter.setText(this.hour15TextView, huangLiHour15TextGet);
        }
        if ((dirtyFlags & 0xc0080000L) != 0) {
            TextViewBindingAdapter.setText(this.hour17TextView, huangLiHour17TextGet);
        }
        if ((dirtyFlags & 0xc0004000L) != 0) {
            TextViewBindingAdapter.setText(this.hour19TextView, huangLiHour19TextGet);
        }
        // Uses the 0xe0000000 mask of the slot 29 block, so hour21TextView is written exactly when
        // that block ran.
        if ((dirtyFlags & 0xe0000000L) != 0) {
            TextViewBindingAdapter.setText(this.hour21TextView, huangLiHour21TextGet);
        }
        if ((dirtyFlags & 0xc0008000L) != 0) {
            TextViewBindingAdapter.setText(this.hour23TextView, huangLiHour23TextGet);
        }
        if ((dirtyFlags & 0xc0000010L) != 0) {
            TextViewBindingAdapter.setText(this.hourYiView, huangLiHourYiGet);
        }
        if ((dirtyFlags & 0xc1000000L) != 0) {
            TextViewBindingAdapter.setText(this.hourJiView, huangLiHourJiGet);
        }
        if ((dirtyFlags & 0xc0100000L) != 0) {
            TextViewBindingAdapter.setText(this.suitableTextView, huangLiSuitableTextGet);
        }
        if ((dirtyFlags & 0xc0020000L) != 0) {
            TextViewBindingAdapter.setText(this.avoidTextView, huangLiAvoidTextGet);
        }
        // Writes the superclass view lunarDateView with the value from slot 28, under the shared
        // 0xd0000000 mask.
        if ((dirtyFlags & 0xd0000000L) != 0) {
            TextViewBindingAdapter.setText(this.lunarDateView, huangLiLunarDateGet);
        }
        if ((dirtyFlags & 0xc0000800L) != 0) {
            TextViewBindingAdapter.setText(this.hourDirectionsView, huangLiHourDirectionsTextGet);
        }
        // Last write of the pass: clashView gets the slot 22 value. Nothing here sets dirtyFlags,
        // so any bit set during the pass is left for the next rebind.
        if ((dirtyFlags & 0xc0400000L) != 0) {
            TextViewBindingAdapter.setText(this.clashView, huangLiClashTextGet);
        }
    }
}
