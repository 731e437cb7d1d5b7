package dlna.task;

import control.Task;

public class StartTask implements Runnable {

    private Task task;

    public StartTask(final Task task) {
        this.task = task;
    }

    /**
     * When an object implementing interface <code>Runnable</code> is used to create a thread, starting
     * the thread causes the object's
     * <code>run</code> method to be called in that separately executing
     * thread.
     * <p>
     * The general contract of the method <code>run</code> is that it may take any action whatsoever.
     *
     * @see Thread#run()
     */
    @Override
    public void run() {
        // The constructor does not check for null, so a null task throws here when the runnable
        // executes.
        task.start();
    }
}
