// Stand-in for androidx.databinding.ObservableInt (databinding-runtime, served by no registry):
// an int that tells its callbacks when set() changes it.
package androidx.databinding;

public class ObservableInt extends BaseObservable {

    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
