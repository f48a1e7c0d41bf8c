// Stand-in for the EasyHttp library's HttpRequest (not served by the registries here), written for this project
// on OkHttp; not the library's code. What every request shares: the owner it is bound to, its API and tag,
// the params and headers, the interceptor hooks, sending with retries, and delivery on the main thread.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class HttpRequest<T extends HttpRequest<?>> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.get("application/octet-stream");

    private final LifecycleOwner mLifecycleOwner;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IRequestApi mRequestApi;
    private String mTag;

    /** The call in flight; a retry replaces it. Cancelled when the owner is destroyed. */
    private volatile Call mCall;
    private LifecycleEventObserver mObserver;

    protected HttpRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    @SuppressWarnings("unchecked")
    public T tag(String tag) {
        mTag = tag;
        return (T) this;
    }

    public String getTag() {
        return mTag;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    void setRequestApi(IRequestApi api) {
        mRequestApi = api;
    }

    /** False once the owner is destroyed: such a request is not sent and its callbacks are dropped. */
    final boolean isLifecycleActive() {
        return mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /** The global params, then the API object's fields, then whatever the interceptor adds. */
    final HttpParams createParams(HttpHeaders headers) throws IllegalAccessException {
        EasyConfig config = EasyConfig.getInstance();
        HttpParams params = new HttpParams();
        for (Map.Entry<String, Object> entry : config.getParams().entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        if (mRequestApi != null) {
            for (Field field : mRequestApi.getClass().getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                params.put(field.getName(), field.get(mRequestApi));
            }
        }
        IRequestInterceptor interceptor = config.getInterceptor();
        if (interceptor != null) {
            interceptor.interceptArguments(this, params, headers);
        }
        return params;
    }

    /** The body for params when the request sets none: multipart with a File among them, else per the server's body type. */
    final RequestBody createBody(HttpParams params) {
        if (params.isMultipart()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                Object value = entry.getValue();
                if (value instanceof File) {
                    File file = (File) value;
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = type != null ? MediaType.parse(type) : STREAM;
                    builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(file, mediaType));
                } else {
                    builder.addFormDataPart(entry.getKey(), String.valueOf(value));
                }
            }
            return builder.build();
        }
        if (EasyConfig.getInstance().getServer().getBodyType() == BodyType.JSON) {
            return createJsonBody(params.getParams());
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
            builder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build();
    }

    /** A JSON object of the map; nested maps, lists and JSONObjects stay JSON. */
    static RequestBody createJsonBody(Map<String, ?> map) {
        return RequestBody.create(new JSONObject(map).toString(), JSON);
    }

    /** Adds the headers and passes the request through the interceptor. */
    final Request createRequest(Request.Builder builder, HttpHeaders headers) {
        for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        Request request = builder.build();
        IRequestInterceptor interceptor = EasyConfig.getInstance().getInterceptor();
        return interceptor != null ? interceptor.interceptRequest(this, request) : request;
    }

    final Response interceptResponse(Response response) {
        IRequestInterceptor interceptor = EasyConfig.getInstance().getInterceptor();
        return interceptor != null ? interceptor.interceptResponse(this, response) : response;
    }

    /** A call of the request, cancelled if the owner is destroyed before it ends. */
    final Call newCall(Request request) {
        Call call = EasyConfig.getInstance().getClient().newCall(request);
        mCall = call;
        runOnMain(() -> {
            if (!isLifecycleActive()) {
                cancel();
                return;
            }
            mObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    cancel();
                    unbindLifecycle();
                }
            };
            mLifecycleOwner.getLifecycle().addObserver(mObserver);
        });
        return call;
    }

    /** Sends the call on OkHttp's threads; a network failure is sent again up to the retry count. */
    final void enqueue(Call call, Callback callback) {
        call.enqueue(new Callback() {

            private int mRetried;

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled() && isLifecycleActive()
                        && mRetried < EasyConfig.getInstance().getRetryCount()) {
                    mRetried++;
                    Call retry = call.clone();
                    mCall = retry;
                    retry.enqueue(this);
                    return;
                }
                callback.onFailure(call, e);
            }
        });
    }

    /** Runs the callback on the main thread, unless the owner is destroyed by then. */
    final void post(Runnable runnable) {
        mMainHandler.post(() -> {
            if (isLifecycleActive()) {
                runnable.run();
            }
        });
    }

    /** The last callback of a request: runs it on the main thread and lets go of the owner. */
    final void postEnd(Runnable runnable) {
        post(runnable);
        mMainHandler.post(this::unbindLifecycle);
    }

    private void cancel() {
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    private void unbindLifecycle() {
        if (mObserver != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mObserver);
            mObserver = null;
        }
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }
}
