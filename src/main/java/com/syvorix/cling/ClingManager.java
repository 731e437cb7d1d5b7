package com.syvorix.cling;

import android.content.Context;
import android.os.Handler;

import com.syvorix.action.BaseAction;

import java.util.Map;

import control.Listener;
import control.Task;
import dlna.avtransport.AvTransportAction;
import dlna.rendering.RenderingControlAction;
import dlna.task.ActionCallback;
import dlna.task.FinishTask;
import dlna.task.ServiceSession;
import dlna.task.StartTask;
import upnp.ControlPoint;

/**
 * Session over the Cling UPnP stack: commands the renderer at an address it can reach and hands
 * each step's outcome back on the main thread (start when carried out, finish when it failed).
 */
public class ClingManager implements ServiceSession {

    private final Handler handler;

    private final ControlPoint controlPoint = new ControlPoint();

    private Listener listener;

    public ClingManager(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    @Override
    public ActionCallback createCallback(final String url) {
        if (!controlPoint.knows(url)) return null;
        return new ActionCallback() {
            @Override
            public void onResult(AvTransportAction result, Task task) {
                execute(url, result, task);
            }

            @Override
            public void onError(RenderingControlAction error, Task task) {
                execute(url, error, task);
            }
        };
    }

    private void execute(String url, BaseAction action, final Task task) {
        controlPoint.execute(url, action.getName(), action.getArguments(), new ControlPoint.Callback() {
            @Override
            public void success(Map<String, String> out) {
                if (task != null) handler.post(new StartTask(task));
            }

            @Override
            public void failure(String error) {
                if (task != null) handler.post(new FinishTask(task));
            }
        });
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void cancel() {
        controlPoint.stop();
    }
}
