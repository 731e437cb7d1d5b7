/*
 * Receives a task's begin, end and cancel events plus single values (flag, message, code, index,
 * name), each paired with the task.
 */
package dlna.task;

import control.Task;

public interface ResultListener {

    void onFlag(boolean flag, Task task);

    void onBegin(Task task);

    void onMessage(String message, Task task);

    void onCode(int code, Task task);

    void onEnd(Task task);

    void onIndex(int index, Task task);

    void onName(String name, Task task);

    void onCancel(Task task);
}
