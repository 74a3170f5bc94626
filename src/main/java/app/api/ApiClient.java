/*
 * Keeps one lazily built ApiService with Gson parsing. baseUrl is read only in the constructor, so
 * changing it has no effect until instance is set back to null and getInstance builds a new
 * client.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the sports server. Its callbacks run on the main thread.
 */
public class ApiClient {

    /**
     * Read when the client is first built.
     */
    public static String baseUrl = "https://www.adserver.example/SportsAPI/";
    /**
     * Null until getInstance first runs. Resetting it to null forces the next call to rebuild with
     * the current baseUrl.
     */
    public static ApiClient instance;
    public ApiService service;

    public ApiClient() {
        // Created once per client and captured by the executor below.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Each response callback is posted to the main thread's queue. It runs
                        // after the main-thread work already queued ahead of it.
                        mainHandler.post(command);
                    }
                })
                .build()
                .create(ApiService.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService getService() {
        return service;
    }
}
