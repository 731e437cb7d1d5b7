/*
 * Static front for threading. It holds a single-thread, a cpu and an io pool from
 * CreateThreadPool, a scheduled pool, a main-thread HandlerScheduledExecutor and a background
 * HandlerThread used for timed hand-offs. Each group of methods submits to or removes from one of
 * these, and the collection overloads loop over the items. The invoke methods find work by
 * reflection, either building a companion Invoke from a class name or caching a ParsClass per
 * class.
 */
package com.tortazo.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.tortazo.thread.invoke.ParsClass;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PoolManager {

    /**
     * One thread with a 2000-slot queue runs tasks one at a time in submission order; once 2000
     * are waiting, later tasks are dropped by the default discard handler.
     */
    private final static ThreadPoolExecutor singleThread = new CreateThreadPool()
            .setCorePoolSize(1)
            .setMaxPoolSize(1)
            .setKeepAliveSeconds(0)
            .setFactory(new ThreadFactory("single"))
            .setQueueCapacity(2000).create();
    /**
     * Extra threads start only when the queue is full; with 4 processors and all threads busy, 4
     * threads run, 2000 tasks wait, a fifth thread starts, and later tasks are dropped.
     */
    private final static ThreadPoolExecutor cpu =
            new CreateThreadPool()
                    .setCorePoolSize(ThreadConstant.CPU_POOL_SIZE)
                    .setMaxPoolSize(ThreadConstant.CPU_POOL_SIZE + 1)
                    .setKeepAliveSeconds(60)
                    .setQueueCapacity(2000)
                    .setFactory(new ThreadFactory("cpu"))
                    .create();
    /**
     * Can grow to ten times the core count, but again only after the 2000-slot queue fills.
     */
    private final static ThreadPoolExecutor io = new CreateThreadPool()
            .setCorePoolSize(ThreadConstant.CPU_POOL_SIZE)
            .setMaxPoolSize(ThreadConstant.CPU_POOL_SIZE * 10)
            .setKeepAliveSeconds(60)
            .setQueueCapacity(2000)
            .setFactory(new ThreadFactory("io"))
            .create();
    private final static ScheduledThreadPoolExecutor scheduledThread = new ScheduledThreadPoolExecutor(ThreadConstant.CPU_POOL_SIZE, new ThreadFactory("scheduled"));
    private final static HandlerScheduledExecutor handler = new HandlerScheduledExecutor();
    public static Map<Class, ParsClass> parsClassMap = new ConcurrentHashMap<Class, ParsClass>();
    /**
     * Handler on a dedicated work thread; the Invoke classes post here first and hand the task to
     * a pool only when the delay expires.
     */
    private static final Handler work;

    static {
        HandlerThread thread = new HandlerThread("work");
        thread.start();
        work = new Handler(thread.getLooper());
    }

    /**
     * Delay is in milliseconds, and removeWork matches by identity, so callers must keep the same
     * Runnable instance.
     */
    public static void work(Runnable runnable, long delay) {
        work.postDelayed(runnable, delay);
    }

    public static void removeWork(Runnable runnable) {
        work.removeCallbacks(runnable);
    }

    public static Future cpu(Runnable runnable) {
        return cpu.submit(runnable);
    }

    /**
     * Returns null, not an empty list, for a null or empty collection; futures come back in
     * iteration order.
     */
    public static List<Future> cpu(Collection<Runnable> runnables) {
        if (runnables != null && runnables.size() > 0) {
            List<Future> list = new ArrayList<>(runnables.size());
            for (Runnable runnable : runnables) {
                list.add(cpu(runnable));
            }
            return list;
        }
        return null;
    }

    /**
     * Finds queued submissions by the caller's Runnable through the pool's remove override; a task
     * already running keeps running.
     */
    public static void cpuRemove(Runnable runnable) {
        cpu.remove(runnable);
    }

    public static void cpuRemove(Collection<Runnable> runnables) {
        if (runnables != null && runnables.size() > 0) {
            for (Runnable runnable : runnables) {
                cpu.remove(runnable);
            }
        }
    }

    public static Future io(Runnable runnable) {
        return io.submit(runnable);
    }

    public static List<Future> io(Collection<Runnable> runnables) {
        if (runnables != null && runnables.size() > 0) {
            List<Future> list = new ArrayList<>(runnables.size());
            for (Runnable runnable : runnables) {
                list.add(io(runnable));
            }
            return list;
        }
        return null;
    }

    public static void ioRemove(Runnable runnable) {
        io.remove(runnable);
    }

    public static void ioRemove(Collection<Runnable> runnables) {
        if (runnables != null && runnables.size() > 0) {
            for (Runnable runnable : runnables) {
                io.remove(runnable);
            }
        }
    }

    public static Future single(Runnable runnable) {
        return singleThread.submit(runnable);
    }

    public static List<Future> single(Collection<Runnable> runnables) {
        if (runnables != null && runnables.size() > 0) {
            List<Future> list = new ArrayList<>(runnables.size());
            for (Runnable runnable : runnables) {
                list.add(single(runnable));
            }
            return list;
        }
        return null;
    }

    public static void singleRemove(Runnable runnable) {
        singleThread.remove(runnable);
    }

    public static void singleRemove(Collection<Runnable> runnables) {
        if (runnables == null || runnables.size() <= 0) {
            return;
        }
        for (Runnable runnable : runnables) {
            singleRemove(runnable);
        }
    }

    public static Future scheduled(Runnable runnable, long delay) {
        // The shorter overloads fill in a period of 0 and a count of -1.
        return scheduled(runnable, delay, 0L);
    }

    public static Future scheduled(Runnable runnable, long delay, long period) {
        return scheduled(runnable, delay, period, -1);
    }

    /**
     * 执行结束后延时
     */
    public static Future scheduledEnd(Runnable runnable, long delay, long period) {
        return scheduledEnd(runnable, delay, period, -1);
    }

    public static Future scheduled(Runnable runnable, long delay, long period, int count) {
        return new TimesRunnable(scheduledThread, count, runnable, delay, period, false).future;
    }

    public static Future scheduledEnd(Runnable runnable, long delay, long period, int count) {
        return new TimesRunnable(scheduledThread, count, runnable, delay, period, true).future;
    }

    public static void scheduledRemove(Runnable runnable) {
        scheduledThread.remove(runnable);
    }

    public static void scheduledRemove(Collection<Runnable> runnables) {
        if (runnables != null && runnables.size() > 0) {
            for (Runnable runnable : runnables) {
                scheduledThread.remove(runnable);
            }
        }
    }

    public static void runUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once and unwrapped, so its exceptions reach the
        // caller; on other threads it is posted and errors are only printed.
        if (isMain()) {
            runnable.run();
            return;
        }
        handler.execute(runnable);
    }

    public static void runUiThread(Collection<Runnable> runnables) {
        if (runnables != null && runnables.size() > 0) {
            for (Runnable runnable : runnables) {
                runUiThread(runnable);
            }
        }
    }

    public static void runUiThread(Runnable runnable, long delay) {
        // Always posts, even with zero delay or on the main thread; delay is in milliseconds, and
        // the post is recorded so removeUi can cancel it.
        handler.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    public static void runUiThread(Collection<Runnable> runnables, long delay) {
        // A delay of zero or less takes the immediate path, which runs each item on the spot when
        // already on the main thread.
        if (delay <= 0) {
            runUiThread(runnables);
            return;
        }

        if (runnables != null && runnables.size() > 0) {
            for (Runnable runnable : runnables) {
                runUiThread(runnable, delay);
            }
        }
    }

    public static void runUiThreadAtFixedRate(Runnable runnable, long initialDelay, long period, int times) {
        // times caps the number of runs; a negative value means no limit.
        handler.scheduleAtFixedRate(runnable, initialDelay, period, TimeUnit.MILLISECONDS, times);
    }

    public static void runUiThreadWithFixedDelay(Runnable runnable, long initialDelay, long delay, int times) {
        handler.scheduleWithFixedDelay(runnable, initialDelay, delay, TimeUnit.MILLISECONDS, times);
    }

    public static void removeUi(Runnable runnable) {
        handler.remove(runnable);
    }

    public static void removeUi(Collection<Runnable> runnables) {
        if (runnables != null && runnables.size() > 0) {
            for (Runnable runnable : runnables) {
                handler.remove(runnable);
            }
        }
    }

    /**
     * Shuts the shared main-thread executor down for good, so every later post through it is
     * ignored; runUiThread still runs directly when called on the main thread.
     */
    public static void clearUi() {
        handler.shutdown();
    }


    /**
     * method 方法名
     * object 类实例/类
     */
    public static Invoke invoke(String method, Object object) {
        if (object == null) {
            return new Invoke.DefaultInvoke();
        }
        Class args = object.getClass();
        // For example, method "load" on an instance of a.b.Foo gives a.b.FooThreadLoad; this line
        // runs outside the try, so an empty or null method throws to the caller.
        String className = object.getClass().getName() + "Thread" + method.substring(0, 1).toUpperCase() + method.substring(1, method.length());
        try {
            @SuppressWarnings("unchecked")
            Class cls = Class.forName(className);
            // The constructor must take exactly the object's runtime class; any lookup, access or
            // cast failure is printed and falls back to DefaultInvoke.
            Constructor constructor = cls.getDeclaredConstructor(args);
            // The Invoke is only created, not started, so the caller must call invoke() on it.
            return (Invoke) constructor.newInstance(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Invoke.DefaultInvoke();
    }

    public static void invoke(String method, Object object, Object... args) {
        Class cls;
        // A Class argument targets that class itself, otherwise the instance's class is used; a
        // null object throws NullPointerException here.
        if (object instanceof Class) {
            cls = (Class) object;
        } else {
            cls = object.getClass();
        }
        ParsClass parsClass = parsClassMap.get(cls);
        // Double-checked lookup: the ConcurrentHashMap read needs no lock, and the second read
        // under the class lock stops two racing callers from both building a ParsClass.
        if (parsClass == null) {
            synchronized (cls) {
                parsClass = parsClassMap.get(cls);
                if (parsClass == null) {
                    parsClass = new ParsClass(cls);
                    parsClassMap.put(cls, parsClass);
                }
            }
        }
        parsClass.invoke(method, object, args);
    }

    public static boolean isMain() {
        // Compares thread identity, so it works from any thread, with or without its own Looper.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
}
