// Stand-in for androidx.databinding.ObservableLong (databinding-runtime, served by no registry):
// a long that tells its callbacks when set() changes it.
package androidx.databinding;

public class ObservableLong extends BaseObservable {

    private long mValue;

    public ObservableLong(long value) {
        mValue = value;
    }

    public long get() {
        return mValue;
    }

    public void set(long value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
