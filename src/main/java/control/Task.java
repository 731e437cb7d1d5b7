package control;

/**
 * One step of a play control: started when the device has carried out its action, finished when
 * the action failed or the chain ends there.
 */
public interface Task {

    void start();

    void finish();
}
