package callback;

/**
 * A screen that can be closed by its owner.
 */
public interface ViewContract {

    void finish();
}
