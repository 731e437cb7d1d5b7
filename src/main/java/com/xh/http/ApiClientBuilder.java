/*
 * Collects Retrofit and OkHttp settings through chained setters and turns them into Retrofit
 * service instances in create2. create2 builds a fresh OkHttpClient from the current fields,
 * adding application interceptors in a fixed order and then the caller's network interceptors, and
 * hands it to a Retrofit based on baseUrl. Built services live in a static map shared by every
 * builder, and disk caches live in a second static map keyed by directory, so both outlive any one
 * builder. Setters have no effect on a service class that create2 has already returned.
 */
package com.xh.http;

import android.content.Context;

import java.io.File;
import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class ApiClientBuilder {
    /**
     * Keyed only by the service class, so once any builder has created a class, later create2
     * calls for it from any builder return that first instance whatever their own settings are.
     */
    private static final Map<Class, Object> serviceCache = new ConcurrentHashMap<>();

    /**
     * One disk cache per directory, shared by all services built with that directory.
     */
    private static final Map<File, okhttp3.Cache> diskCaches = new HashMap<>();

    /**
     * the base url for retrofit
     */
    public String baseUrl;

    /**
     * adds a {@link HeaderInterceptor} built from {@link #headerNames}
     * enabled by default
     */
    public boolean headerInterceptorEnabled = true;

    /**
     * adds a {@link RedirectInterceptor}
     * enabled by default
     */
    public boolean followRedirects = true;

    //interceptor
    private List<Interceptor> interceptors = new ArrayList<>();
    private List<Interceptor> networkInterceptors = new ArrayList<>();

    private List<Converter.Factory> converterFactories = new ArrayList<>();
    /**
     * Timeouts are in seconds; create2 applies them with TimeUnit.SECONDS.
     */
    private long connectTimeout = 8;
    private long readTimeout = 8;
    private long writeTimeout = 8;

    /**
     * Zero or less leaves out RetryInterceptor; a value of 2 allows up to three attempts per call.
     */
    private int retryCount = 0;
    private List<String> headerNames = new ArrayList<>();

    //cache
    private File cacheDir;
    private Context context;
    /**
     * Passed straight to OkHttpClient.Builder.dns; it stays Dns.SYSTEM unless setCachePolicy
     * replaces it.
     */
    private Dns cachePolicy = Dns.SYSTEM;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; it is only used when a context is set.
     */
    private long cacheSize = 10 * 1024 * 1024;
    private ErrorListener errorListener;
    private HostnameVerifier hostnameVerifier;
    private SSLSocketFactory sslSocketFactory;
    private boolean useProxy = false;

    private List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();

    public ApiClientBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ApiClientBuilder addConverterFactory(Converter.Factory factory) {
        converterFactories.add(factory);
        return this;
    }

    /**
     * Null or empty names are dropped, so the header interceptor never receives them.
     */
    public ApiClientBuilder addHeaderName(String headerName) {
        if (headerName != null && !headerName.isEmpty()) {
            headerNames.add(headerName);
        }
        return this;
    }

    public ApiClientBuilder addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public ApiClientBuilder addNetworkInterceptor(Interceptor interceptor) {
        networkInterceptors.add(interceptor);
        return this;
    }

    /**
     * 内部缓存具体的service
     */
    public <T> T create2(Class<T> serviceClass) {
        // This is the fast path without locking; the second check inside the lock covers two
        // threads that both miss here at once.
        if (serviceCache.containsKey(serviceClass)) {
            return (T) serviceCache.get(serviceClass);
        }
        Retrofit.Builder builder;
        // Locks on the Class object, so different service classes can be built concurrently.
        synchronized (serviceClass) {
            if (serviceCache.containsKey(serviceClass)) {
                return (T) serviceCache.get(serviceClass);
            }

            builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);

            for (Converter.Factory factory : converterFactories) {
                builder.addConverterFactory(factory);
            }
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

            clientBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS);

            // Unless setUseProxy(true) was called, the client bypasses any system proxy.
            if (!useProxy) {
                clientBuilder.proxy(Proxy.NO_PROXY);
            }
            clientBuilder.dns(cachePolicy);
            if(sslSocketFactory != null){
                // OkHttp's sslSocketFactory overload also needs a trust manager, so the platform
                // default one is supplied alongside the custom factory.
                clientBuilder.sslSocketFactory(sslSocketFactory, systemTrustManager());
            }
            if(hostnameVerifier != null){
                clientBuilder.hostnameVerifier(hostnameVerifier);
            }
            // Application interceptors run in the order added, so RedirectInterceptor is
            // outermost, followed by the caller's interceptors, the error callback, the headers
            // and retry, with connectivity innermost. ErrorCallbackInterceptor therefore sees only
            // the result after all retries, and every retry re-checks connectivity.
            if (followRedirects){
                clientBuilder.addInterceptor(new RedirectInterceptor());
            }
            for (Interceptor interceptor : interceptors) {
                clientBuilder.addInterceptor(interceptor);
            }
            if (errorListener != null) {
                clientBuilder.addInterceptor(new ErrorCallbackInterceptor(errorListener));
            }
            if (headerInterceptorEnabled) {
                HeaderInterceptor headerInterceptor = new HeaderInterceptor();
                clientBuilder.addInterceptor(headerInterceptor.headerNames(headerNames));
            }
            if (retryCount > 0) {
                clientBuilder.addInterceptor(new RetryInterceptor(retryCount));
            }

            if (context != null) {
                if (cacheDir == null) {
                    // Written back to the field, so later create2 calls on this builder reuse the
                    // same directory.
                    cacheDir = new File(context.getCacheDir(), "okhttp");
                }

                // The first size registered for a directory wins; sharedCache ignores later sizes
                // for the same directory.
                okhttp3.Cache cache = sharedCache(cacheDir, cacheSize);
                clientBuilder.cache(cache);

                clientBuilder.addInterceptor(new ConnectivityInterceptor(context));
            }

            // Network interceptors run below OkHttp's cache, so they see only requests that
            // actually go to the network.
            for (Interceptor interceptor : networkInterceptors) {
                clientBuilder.addNetworkInterceptor(interceptor);
            }

            builder.client(clientBuilder.build());

            for (CallAdapter.Factory factory : callAdapterFactories) {
                builder.addCallAdapterFactory(factory);
            }

            T result = builder.build().create(serviceClass);
            // The put happens inside the lock, so a thread waiting on the lock finds the instance
            // in its second check.
            serviceCache.put(serviceClass, result);
            return result;
        }
    }

    /**
     * The platform's default trust manager.
     */
    private static X509TrustManager systemTrustManager() {
        try {
            // Initializing with a null KeyStore loads the platform's default trusted certificates;
            // the first X509TrustManager returned is the one used.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapped as unchecked, so create2 needs no throws clause.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * Returns the disk cache already open on this directory, or opens one.
     */
    private static okhttp3.Cache sharedCache(File dir, long size) {
        synchronized (diskCaches) {
            // Using the absolute path as the key makes the relative and absolute forms of one
            // directory map to the same Cache.
            File key = dir.getAbsoluteFile();
            okhttp3.Cache cache = diskCaches.get(key);
            if (cache == null) {
                cache = new okhttp3.Cache(key, size);
                diskCaches.put(key, cache);
            }
            return cache;
        }
    }

    public ApiClientBuilder disableRedirects() {
        followRedirects = false;
        return this;
    }

    public ApiClientBuilder disableHeaderInterceptor() {
        this.headerInterceptorEnabled = false;
        return this;
    }

    public ApiClientBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Setting a context, with or without a directory, is what turns on the disk cache and
     * ConnectivityInterceptor in create2; a null cacheDir falls back to an "okhttp" folder in the
     * context's cache directory.
     */
    public ApiClientBuilder setCache(File cacheDir, Context context) {
        this.cacheDir = cacheDir;
        this.context = context;
        return this;
    }

    public ApiClientBuilder setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
        return this;
    }

    public ApiClientBuilder addCallAdapterFactory(CallAdapter.Factory factory) {
        callAdapterFactories.add(factory);
        return this;
    }

    public ApiClientBuilder setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    /**
     * Null is ignored, so the client always gets a non-null Dns.
     */
    public ApiClientBuilder setCachePolicy(Dns cachePolicy) {
        if (cachePolicy == null) {
            return this;
        }
        this.cachePolicy = cachePolicy;
        return this;
    }

    public ApiClientBuilder setHostnameVerifier(HostnameVerifier v){
        this.hostnameVerifier = v;
        return this;
    }

    public ApiClientBuilder setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public ApiClientBuilder setUseProxy(boolean useProxy){
        this.useProxy = useProxy;
        return this;
    }

    public ApiClientBuilder setReadTimeout(long timeout) {
        this.readTimeout = timeout;
        return this;
    }

    public ApiClientBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public ApiClientBuilder setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
        return this;
    }

    public ApiClientBuilder setWriteTimeout(long timeout) {
        this.writeTimeout = timeout;
        return this;
    }
}
