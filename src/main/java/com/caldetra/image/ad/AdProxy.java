/*
 * Decorates a loaded AdItem with the slot id it was requested under and logs each of its
 * callbacks. show chooses a wrapper by ad kind: NativeAdBase ads get a NativeAdCallbackWrapper and
 * all others an AdShowCallbackWrapper. In both cases the wrapped callback is a dynamic proxy that
 * logs the method with ad type, slot, source and price, then forwards the call. Type, price and
 * source come from the inner ad, and getId gives the slot id.
 */
package com.caldetra.image.ad;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

class AdProxy implements AdItem {
    private static final String LOG_TAG = "ProxyAd";
    /**
     * Only show checks this field for null, while logCall and the getters assume it is set.
     */
    AdItem ad;
    String codeId;

    AdProxy(AdItem ad, String id) {
        this.ad = ad;
        this.codeId = id;
    }

    private void logCall(String funName) {
        // Reads type, source and price from the inner ad on every call, so it runs only after
        // show's null check.
        Log.e(LOG_TAG, String.format("%s,%s,%s,%s,%s", funName, this.ad.getType(), this.codeId, this.ad.getSource(), this.ad.getPrice()));
    }

    @Override
    public void show(AdCallback callback) {
        Log.e(LOG_TAG, "show fun invoke");
        if (this.ad == null) {
            Log.e(LOG_TAG, "ad is null");
            if (callback != null)
                callback.onError();
            return;
        }
        // The callback proxy implements the subinterface, so the wrapper's instanceof check passes
        // and onAdViewShown or onAdShowed reach the logging handler. Each call is logged, then
        // forwarded to the caller's callback when that callback declares the method.
        if (this.ad instanceof NativeAdBase) {
            // The wrapper is given AdProxy.this as its ad, not the inner ad.
            this.ad.show(new NativeAdCallbackWrapper((AdCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[]{NativeAdCallback.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    Log.e(LOG_TAG,
                            String.format("广告平台：%s，广告类型：%s,%s fun invoke", getSource(), getType(), method.getName()));
                    logCall(method.getName());
                    return forward(callback, method, args);
                }
            }), AdProxy.this));
        } else {
            this.ad.show(new AdShowCallbackWrapper((AdCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[]{AdShowCallback.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    logCall(method.getName());
                    Log.e(LOG_TAG,
                            String.format("广告平台：%s，广告类型：%s,%s fun invoke", getSource(), getType(), method.getName()));
                    return forward(callback, method, args);
                }
            }), AdProxy.this));
        }

    }

    /**
     * Calls the method on the caller's callback. A plain AdCallback lacks the subinterface's own
     * methods, which are skipped; onSuccess, declared again by NativeAdCallback, still reaches it.
     */
    private static Object forward(AdCallback callback, Method method, Object[] args) throws Throwable {
        // A null callback still has the call logged, but the call goes nowhere.
        if (callback == null) return null;
        if (!method.getDeclaringClass().isInstance(callback)) {
            try {
                method = AdCallback.class.getMethod(method.getName(), method.getParameterTypes());
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
        // An exception thrown by the callback comes back wrapped in an InvocationTargetException.
        return method.invoke(callback, args);
    }

    @Override
    public String getType() {
        return ad.getType();
    }

    @Override
    public double getPrice() {
        return ad.getPrice();
    }

    @Override
    public String getId() {
        // The slot id this ad was requested with, not the inner ad's own id.
        return this.codeId;
    }

    @Override
    public String getSource() {
        return ad.getSource();
    }
}
