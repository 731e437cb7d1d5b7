package control;

/**
 * Listener a {@link dlna.task.ServiceSession} keeps for its devices.
 */
public interface Listener {
}
