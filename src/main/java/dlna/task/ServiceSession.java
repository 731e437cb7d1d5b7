/*
 * Creates an ActionCallback per URL, accepts a Listener, and supports cancel.
 */
package dlna.task;

import control.Listener;

public interface ServiceSession {

    ActionCallback createCallback(final String url);

    void setListener(final Listener listener);

    void cancel();
}
