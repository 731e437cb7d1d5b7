/*
 * Declares three GET requests for JSON files under static/processing/ plus one shared client, held
 * in service, that serves all of them. A caller takes ProcessingService.service and calls
 * getUpdate, getBroadcasts or getConfiguration. Each returns a Retrofit Call that sends nothing
 * until it is executed or enqueued. The response body is then turned into the model type by the
 * Gson converter registered on the builder.
 */
package com.caldetra.image.processing;

import androidx.annotation.NonNull;

import com.caldetra.image.processing.models.BroadcastModel;
import com.caldetra.image.processing.models.ConfigurationModel;
import com.caldetra.image.processing.models.UpdateModel;
import com.xh.http.ApiClientBuilder;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Interceptor;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public interface ProcessingService {
    /**
     * Interface fields are implicitly public static final. The client is therefore built once,
     * when the interface is first initialized, and is shared by all callers. The system property
     * processing.base.url points the placeholder host elsewhere (e.g. the stand-in server).
     */
    ProcessingService service = new ApiClientBuilder(System.getProperty("processing.base.url", "http://www.imageapp.example/"))
            .addInterceptor(new Interceptor() {
                // Passes the request on unchanged and returns the response as is, so this
                // interceptor adds no behaviour of its own.
                @NonNull
                @Override
                public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
                    return chain.proceed(chain.request());
                }
            })
            .addConverterFactory(GsonConverterFactory.create())
            .addHeaderName("http://www.imageapp.example/static/processing/app")
            .setHostnameVerifier(new HostnameVerifier() {
                // Hands every check to the platform default HttpsURLConnection verifier, so
                // hostname matching follows the default rules.
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            })
            .create2(ProcessingService.class);

    /**
     * The relative path is joined to the base URL chosen above, so changing processing.base.url
     * moves all three requests together.
     */
    @GET("static/processing/update.json")
    Call<UpdateModel> getUpdate();

    /**
     * The body is a JSON array, so Gson builds one BroadcastModel per element.
     */
    @GET("static/processing/broadcast.json")
    Call<List<BroadcastModel>> getBroadcasts();

    @GET("static/processing/configuration.json")
    Call<ConfigurationModel> getConfiguration();
}
