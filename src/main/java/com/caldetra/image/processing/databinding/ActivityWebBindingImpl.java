/*
 * Binds the web screen to a `Web` object. The object sets the back button's click handler and the
 * web view's load listener, its `title` field fills the title text, and its `url` field is loaded
 * into the web view. `mDirtyFlags` records what changed: 0x1 for a `url` field change, 0x2 for a
 * `title` field change, 0x4 when the `Web` object is replaced, and 0x8 for a full invalidation.
 * `setWeb` and the field-change callbacks set bits and request a rebind. `executeBindings` takes
 * and clears the bits, then updates only the views whose masks match.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWebBindingImpl extends ActivityWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The `content` view has no binding tag, so it is given fixed slot 4 in the bindings
        // array; that slot is handed to the superclass as the `FrameLayout`.
        sViewsWithIds.put(com.caldetra.image.processing.R.id.content, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.TextView titleText;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, slots 0 to 4. The tagged views fill 0 to 3 and `content`
        // fills 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields. It matches registration slots 0 (url) and 1
        // (title) used in `executeBindings`.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (com.tortazo.webview.android.WebView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once `mapBindings` has found the views by their layout tags, the tags are cleared.
        // `setRootTag` then ties the root view to this binding.
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first `executeBindings` runs every block.
        invalidateAll();
    }

    /**
     * Starts with all bits set until the constructor's `invalidateAll` replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            // Only variable id 1 (`web`) is accepted. Any other id returns false so the caller
            // knows nothing was set.
            if (1 == variableId) {
                setWeb((com.caldetra.image.processing.ui.activities.Web) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setWeb(@Nullable com.caldetra.image.processing.ui.activities.Web Web) {
        this.web = Web;
        synchronized(this) {
            // 0x4 is part of masks 0xd, 0xe and 0xc. A new `Web` therefore re-reads url and title
            // and rebinds the click handler and load listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // `localFieldId` is the registration slot given to `updateRegistration`: 0 for the
                // url field, 1 for the title field.
                return onChangeWebUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeWebTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWebUrl(androidx.databinding.ObservableField<java.lang.String> webUrl, int fieldId) {
        // Only `fieldId` 0, the observable's general change notice, marks the url dirty and
        // returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWebTitle(androidx.databinding.ObservableField<java.lang.String> webTitle, int fieldId) {
        // Same rule as for the url: `fieldId` 0 sets bit 0x2 so only the title text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String webUrlGet = null;
        com.caldetra.image.processing.ui.activities.Web web = this.web;
        java.lang.String webTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> webUrl = null;
        androidx.databinding.ObservableField<java.lang.String> webTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is 0x8, 0x4 and 0x1 combined: a full invalidation, a new `Web`, or a url
                // field change.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (web != null) {
                        // read web.url
                        webUrl = web.url;
                    }
                    // Moves slot 0's listener to the current url field. When `web` is null, null
                    // is registered and the old listener is dropped.
                    updateRegistration(0, webUrl);

                    if (webUrl != null) {
                        // read web.url.get()
                        webUrlGet = webUrl.get();
                    }
                }

                // 0xe is 0x8, 0x4 and 0x2 combined, the title counterpart of the url block.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (web != null) {
                        // read web.title
                        webTitle = web.title;
                    }
                    updateRegistration(1, webTitle);

                    if (webTitle != null) {
                        // read web.title.get()
                        webTitleGet = webTitle.get();
                    }
                }
        }
        // 0xc covers only a full invalidation or a new `Web`. A url or title field change never
        // rebinds the click handler or load listener.
        if ((dirtyFlags & 0xcL) != 0) {

            com.tortazo.click.Util.bindClick(this.backButton, web, "back");
            this.webView.setWebLoadListener(web);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when `web` or its title field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, webTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when `web` or its url field is null.
            com.tortazo.webview.android.AndroidDataBinding.loadUrl(this.webView, webUrlGet);
        }
    }
}
