// Stand-in for androidx.databinding.ObservableField (databinding-runtime, served by no registry):
// a value that tells its callbacks when set() changes it; Serializable, as the real one is.
package androidx.databinding;

public class ObservableField<T> extends BaseObservable implements java.io.Serializable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
