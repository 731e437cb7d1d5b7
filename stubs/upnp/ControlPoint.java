// Stand-in for the control point of the UPnP stacks behind com.syvorix (Cling, CyberGarage), which
// no registry serves: reaches the in-process Renderer by address and runs each action on its own
// thread, as a stack does, reporting success or the device's error.
package upnp;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ControlPoint {

    public interface Callback {
        void success(Map<String, String> out);

        void failure(String error);
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "upnp-control-point");
            thread.setDaemon(true);
            return thread;
        }
    });

    private volatile boolean stopped;

    /** Whether a device answers at this address. */
    public boolean knows(String address) {
        return !stopped && Renderer.find(address) != null;
    }

    public void execute(final String address, final String action, final Map<String, String> arguments,
                        final Callback callback) {
        if (stopped) {
            callback.failure("control point stopped");
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Renderer renderer = Renderer.find(address);
                if (renderer == null) {
                    callback.failure("no device at " + address);
                    return;
                }
                Map<String, String> out;
                try {
                    out = renderer.invoke(action, arguments);
                } catch (RuntimeException e) {
                    callback.failure(e.getMessage());
                    return;
                }
                callback.success(out);
            }
        });
    }

    public void stop() {
        stopped = true;
        executor.shutdownNow();
    }
}
