/*
 * Keeps the add-text dialog's views in step with an AddTextDialog. Three ObservableField strings
 * drive the background swatch, the text colour swatch and the EditText, four views route clicks to
 * the dialog, and an inverse listener writes typed text back into dialog.text. setDialog and the
 * onChange methods set bits in mDirtyFlags and request a rebind. executeBindings takes the bits,
 * re-registers observers for the affected fields, reads their values and writes only the matching
 * views. invalidateAll, called by the constructor, sets bit 0x10, which every mask includes, so
 * the first pass registers all three fields and installs the text watcher.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class DialogAddTextBindingImpl extends DialogAddTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // writes the edited text back into dialog.text
    private InverseBindingListener inputTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText content as a String at the moment of the change.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputText);
            // dialog
            com.caldetra.image.processing.ui.dialogs.AddTextDialog dialog = DialogAddTextBindingImpl.this.dialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.text
            androidx.databinding.ObservableField<java.lang.String> dialogText = null;
            // dialog.text != null
            boolean dialogTextJavaLangObjectNull = false;



            // Each step is null-checked, so with no dialog or no dialog.text the typed text is
            // dropped; setting dialog.text notifies its observer, which sets bit 0x4 and schedules
            // a pass that writes the value back into inputText.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogText = dialog.text;

                dialogTextJavaLangObjectNull = (dialogText) != (null);
                if (dialogTextJavaLangObjectNull) {




                    dialogText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    public DialogAddTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 1 is the EditText and 2 the background label, both passed to the
        // superclass; 0 and 3 to 7 fill the other views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogAddTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives one observer slot per ObservableField: 0 background, 1 text
        // colour, 2 text, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.backgroundText.setTag(null);
        this.inputText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 replaces pending bits and alone passes every mask in executeBindings, so
                // all views, registrations and the watcher are redone.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 belongs to this layout; other ids return false.
        if (3 == variableId) {
            setDialog((com.caldetra.image.processing.ui.dialogs.AddTextDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.caldetra.image.processing.ui.dialogs.AddTextDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x8 is part of the 0x19, 0x1a and 0x1c masks, so a new dialog re-reads and
            // re-registers all three fields and rebinds the clicks, but does not reinstall the
            // text watcher, which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
        // asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogBackground((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogTextColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogBackground(androidx.databinding.ObservableField<java.lang.String> DialogBackground, int fieldId) {
        // ObservableField.set reports fieldId 0, and any other id is ignored without a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 reaches only the 0x19 masks, so just the background swatch is re-read
                    // and repainted.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTextColor(androidx.databinding.ObservableField<java.lang.String> DialogTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 reaches only the 0x1a masks, so just the text colour swatch is re-read
                    // and repainted.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogText(androidx.databinding.ObservableField<java.lang.String> DialogText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 reaches only the 0x1c masks, so a text change refreshes inputText and
                    // nothing else.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes that arrive during the pass set new bits
            // and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> dialogText = null;
        java.lang.String dialogBackgroundGet = null;
        com.caldetra.image.processing.ui.dialogs.AddTextDialog dialog = this.dialog;
        java.lang.String dialogTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTextColor = null;
        androidx.databinding.ObservableField<java.lang.String> dialogBackground = null;
        java.lang.String dialogTextColorGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a background change sets 0x1; 0x1 & 0x19 is nonzero while 0x1 & 0x1a and
            // 0x1 & 0x1c are zero, so only this block runs.
            if((dirtyFlags & 0x19L) != 0) {

                    if (dialog != null) {
                        // read dialog.background
                        dialogBackground = dialog.backgroundColor;
                    }
                    // Points observer slot 0 at the current field, or clears it when the dialog or
                    // the field is null, so a replaced dialog's field stops marking this binding
                    // dirty.
                    updateRegistration(0, dialogBackground);


                    if (dialogBackground != null) {
                        // read dialog.background.get()
                        dialogBackgroundGet = dialogBackground.get();
                    }
            }
            if((dirtyFlags & 0x1aL) != 0) {

                    if (dialog != null) {
                        // read dialog.textColor
                        dialogTextColor = dialog.textColor;
                    }
                    updateRegistration(1, dialogTextColor);


                    if (dialogTextColor != null) {
                        // read dialog.textColor.get()
                        dialogTextColorGet = dialogTextColor.get();
                    }
            }
            if((dirtyFlags & 0x1cL) != 0) {

                    if (dialog != null) {
                        // read dialog.text
                        dialogText = dialog.text;
                    }
                    updateRegistration(2, dialogText);


                    if (dialogText != null) {
                        // read dialog.text.get()
                        dialogTextGet = dialogText.get();
                    }
            }
        }
        // Clicks are bound on a new dialog (0x8) or on invalidateAll (0x10), not on field changes;
        // each view passes its own action name to bindClick.
        if ((dirtyFlags & 0x18L) != 0) {

            com.tortazo.click.Util.bindClick(this.backgroundText, dialog, "backgroundColor");
            com.tortazo.click.Util.bindClick(this.mboundView3, dialog, "textColor");
            com.tortazo.click.Util.bindClick(this.mboundView6, dialog, "confirm");
            com.tortazo.click.Util.bindClick(this.mboundView7, dialog, "cancel");
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs on text, dialog or invalidateAll bits; when the inverse listener caused the
            // change, this writes the same string back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, dialogTextGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only under 0x10, so the watcher is attached after construction and on
            // invalidateAll, not on every dialog change; it reads this.dialog when it fires, so
            // edits still reach a dialog set later.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The background string is null when the dialog or its field is null.
            com.tortazo.databinding.BindData.setBackground(this.mboundView4, dialogBackgroundGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The text colour value is painted onto the second plain View, not onto inputText.
            com.tortazo.databinding.BindData.setBackground(this.mboundView5, dialogTextColorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.background
        flag 1 (0x2L): dialog.textColor
        flag 2 (0x4L): dialog.text
        flag 3 (0x8L): dialog
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
