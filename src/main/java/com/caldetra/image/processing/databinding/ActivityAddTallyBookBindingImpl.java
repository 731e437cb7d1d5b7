/*
 * Binds the add-tally-book layout. Three EditTexts stay in two-way sync with the activity's title,
 * money and description ObservableFields, and the finish and save buttons are tied to the
 * activity. Setters and observable callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose mask
 * matches. Typing goes back through three InverseBindingListeners, which write the text into the
 * matching field; that field's change then sets a bit for the next pass. After construction, every
 * access to dirtyFlags is inside synchronized(this).
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortazo.click.Util;

public class ActivityAddTallyBookBindingImpl extends ActivityAddTallyBookBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One view id is mapped to slot 6, which the constructor casts to contentFrame.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296896, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Only executeBindings uses these private views: the two buttons get click bindings and
     * titleInput is two-way bound to activity.title.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView finishButton;
    @NonNull
    private final android.widget.TextView saveButton;
    @NonNull
    private final android.widget.EditText titleInput;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener noteInputListener = new androidx.databinding.InverseBindingListener() {
        // Writes noteInput text into activity.description.
        @Override
        public void onChange() {
            // Inverse of activity.description.get()
            //         is activity.description.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteInput);
            // localize variables for thread safety
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity.description != null
            boolean activityNoteJavaLangObjectNull = false;
            // activity
            com.caldetra.image.processing.ui.activities.AddTallyBookActivity activity = ActivityAddTallyBookBindingImpl.this.activity;



            activityJavaLangObjectNull = (activity) != (null);
            // If the activity or its description field is null, the typed text is dropped and
            // nothing is kept to write later.
            if (activityJavaLangObjectNull) {


                activityNoteJavaLangObjectNull = (((activity).description) != (null));
                if (activityNoteJavaLangObjectNull) {




                    (((activity).description)).set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Installed only on a full rebind, yet it reads this.activity on each change, so it follows
     * later setActivity calls without being reinstalled.
     */
    private androidx.databinding.InverseBindingListener titleInputListener = new androidx.databinding.InverseBindingListener() {
        // Writes titleInput text into activity.title.
        @Override
        public void onChange() {
            // Inverse of activity.title.get()
            //         is activity.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleInput);
            // localize variables for thread safety
            // activity.title != null
            boolean activityDescriptionJavaLangObjectNull = false;
            // activity
            com.caldetra.image.processing.ui.activities.AddTallyBookActivity activity = ActivityAddTallyBookBindingImpl.this.activity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            // A null activity or title field means the edit is not stored anywhere.
            if (activityJavaLangObjectNull) {


                activityDescriptionJavaLangObjectNull = (((activity).title) != (null));
                if (activityDescriptionJavaLangObjectNull) {




                    (((activity).title)).set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The amount text is copied as a String with no parsing or checks, so an empty or non-numeric
     * entry reaches activity.money exactly as typed.
     */
    private androidx.databinding.InverseBindingListener amountInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.money.get()
            //         is activity.money.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountInput);
            // localize variables for thread safety
            // activity.money != null
            boolean activityMoneyJavaLangObjectNull = false;
            // activity
            com.caldetra.image.processing.ui.activities.AddTallyBookActivity activity = ActivityAddTallyBookBindingImpl.this.activity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activityMoneyJavaLangObjectNull = (((activity).money) != (null));
                // money.set fires onFieldChange for slot 1, which sets bit 0x2 so the next pass
                // writes the same text back through setText.
                if (activityMoneyJavaLangObjectNull) {




                    (((activity).money)).set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long dirtyFlags = -1L;

    /**
     * Seven slots: the root in 0, the five views the binding drives in 1 to 5, and contentFrame in
     * 6.
     */
    public ActivityAddTallyBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAddTallyBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching updateRegistration calls 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            );
        // The tags used while mapping are cleared on each view the binding drives.
        this.noteInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.finishButton = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.finishButton.setTag(null);
        this.saveButton = (android.widget.TextView) bindings[2];
        this.saveButton.setTag(null);
        this.titleInput = (android.widget.EditText) bindings[5];
        this.titleInput.setTag(null);
        this.amountInput.setTag(null);
        setRootTag(root);
        // Starts with only the full-rebind bit, so the first pass reads every field, registers the
        // observables and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 alone passes every mask in executeBindings, so
                // any earlier bits add nothing.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after any later
            // change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the only variable id this layout takes; any other id returns false and leaves the
        // binding unchanged.
        if (1 == variableId) {
            setActivity((com.caldetra.image.processing.ui.activities.AddTallyBookActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.AddTallyBookActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x8 is in every mask below except the watcher check, so all text and click
            // bindings refresh but the watchers are not reinstalled.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds activity.title, 1 activity.money and 2 activity.description,
                // matching the updateRegistration calls.
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so the change is ignored.
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * As with title, only a whole-field change (field id 0) marks the money bit 0x2.
     */
    private boolean onChangeAmount(androidx.databinding.ObservableField<java.lang.String> amount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 marks the description bit 0x4; other ids return false.
     */
    private boolean onChangeNote(androidx.databinding.ObservableField<java.lang.String> note, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each value keeps its null default when its branch is skipped; it reaches setText only
        // under the same mask that filled it, so a skipped branch never blanks a view.
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        com.caldetra.image.processing.ui.activities.AddTallyBookActivity activity = this.activity;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> amount = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxNoteGet = null;
        androidx.databinding.ObservableField<java.lang.String> note = null;

        // 0x1f covers all five bits. Example: setActivity sets 0x8, which is nonzero against 0x19,
        // 0x1a, 0x1c and 0x18 but zero against 0x10, so every field is reread and the clicks are
        // rebound while the watchers stay.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = full rebind 0x10 | activity 0x8 | title 0x1.
            if ((dirtyFlags & 0x19L) != 0) {

                    // With a null activity, title stays null, and the updateRegistration below
                    // then drops any title observable from an earlier activity.
                    if (activity != null) {
                        // read activity.title
                        title = activity.title;
                    }
                    updateRegistration(0, title);


                    if (title != null) {
                        // read activity.title.get()
                        androidxDatabindingViewDataBindingSafeUnboxTitleGet = title.get();
                    }
            }
            // 0x1a = full rebind 0x10 | activity 0x8 | money 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (activity != null) {
                        // read activity.money
                        amount = activity.money;
                    }
                    // Passing null here unregisters slot 1, so an old money field stops marking
                    // this binding.
                    updateRegistration(1, amount);


                    if (amount != null) {
                        // read activity.money.get()
                        androidxDatabindingViewDataBindingSafeUnboxAmountGet = amount.get();
                    }
            }
            // 0x1c = 0x10 | 0x8 | description 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (activity != null) {
                        // read activity.description
                        note = activity.description;
                    }
                    // Slot 2 follows whichever description field the current activity holds, or
                    // none if it is null.
                    updateRegistration(2, note);


                    if (note != null) {
                        // read activity.description.get()
                        androidxDatabindingViewDataBindingSafeUnboxNoteGet = note.get();
                    }
            }
        }
        // noteInput shows activity.description, the same field its listener writes.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteInput, androidxDatabindingViewDataBindingSafeUnboxNoteGet);
        }
        // Runs only on a full rebind; the listeners are fields and look up the activity when
        // called, so a new activity needs no new watchers.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountInputListener);
        }
        // 0x18 = full rebind | activity: the click bindings depend on the activity object alone,
        // not on any field change.
        if ((dirtyFlags & 0x18L) != 0) {

            Util.bindClick(this.finishButton, activity, "finish");
            Util.bindClick(this.saveButton, activity, "save");
        }
        // Example: typing a title calls title.set, which marks 0x1; 0x1 & 0x19 is nonzero, so
        // titleInput is set again, while 0x1 & 0x1a, 0x1c, 0x10 and 0x18 are all zero.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleInput, androidxDatabindingViewDataBindingSafeUnboxTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null activity or money field passes null, which leaves amountInput empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, androidxDatabindingViewDataBindingSafeUnboxAmountGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity.title
        flag 1 (0x2L): activity.money
        flag 2 (0x4L): activity.description
        flag 3 (0x8L): activity
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
