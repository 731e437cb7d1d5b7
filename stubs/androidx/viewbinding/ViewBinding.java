// Stand-in for androidx.viewbinding.ViewBinding (viewbinding, served by no registry): the type the
// generated view-binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
