/*
 * Reports a transport action on success or a rendering-control action on error, each with its
 * task.
 */
package dlna.task;

import dlna.avtransport.AvTransportAction;
import dlna.rendering.RenderingControlAction;
import control.Task;

public interface ActionCallback {

    void onResult(AvTransportAction result, Task task);

    void onError(RenderingControlAction error, Task task);
}
