// Stand-in for the EasyHttp library's PostRequest (not served by the registries here), written for this project
// on OkHttp; not the library's code. An asynchronous POST to the server host + the API's path.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.listener.OnUpdateListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public final class PostRequest extends HttpRequest<PostRequest> {

    private Map<String, ?> mJson;

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public PostRequest api(IRequestApi api) {
        setRequestApi(api);
        return this;
    }

    /** Sends the map as the JSON body instead of the params. */
    public PostRequest json(Map<String, ?> map) {
        mJson = map;
        return this;
    }

    /**
     * Sends the request; the listener hears onStart, then onSucceed with the response turned into
     * its type by the handler or onFail, then onEnd, all on the main thread. An OnUpdateListener
     * also hears the upload progress.
     */
    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        if (!isLifecycleActive()) {
            return;
        }
        OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        Type type = getGenericType(listener);
        Request request;
        try {
            request = createRequest();
        } catch (Exception e) {
            postEnd(() -> {
                callback.onFail(e);
                callback.onEnd(null);
            });
            return;
        }
        if (listener instanceof OnUpdateListener && request.body() != null) {
            request = request.newBuilder()
                    .method(request.method(), new ProgressBody(request.body(), (OnUpdateListener<?>) listener))
                    .build();
        }
        Call call = newCall(request);
        post(() -> callback.onStart(call));
        enqueue(call, new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Object result = EasyConfig.getInstance().getHandler()
                            .requestSucceed(PostRequest.this, interceptResponse(response), type);
                    postEnd(() -> {
                        callback.onSucceed(result);
                        callback.onEnd(call);
                    });
                } catch (Exception e) {
                    postEnd(() -> {
                        callback.onFail(e);
                        callback.onEnd(call);
                    });
                } finally {
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                postEnd(() -> {
                    callback.onFail(e);
                    callback.onEnd(call);
                });
            }
        });
    }

    private Request createRequest() throws IllegalAccessException {
        IRequestApi api = getRequestApi();
        if (api == null) {
            throw new IllegalStateException("The request has no API");
        }
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = createParams(headers);
        RequestBody body = mJson != null ? createJsonBody(mJson) : createBody(params);
        String url = EasyConfig.getInstance().getServer().getHost() + api.getApi();
        return createRequest(new Request.Builder().url(url).post(body), headers);
    }

    /** The type argument that the listener's class gives OnHttpListener, through its superclasses and interfaces. */
    private static Type getGenericType(Object listener) {
        Type type = findListenerType(listener.getClass(), new HashMap<>());
        if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) type).getBounds();
            return bounds.length > 0 ? bounds[0] : Object.class;
        }
        return type != null ? type : Object.class;
    }

    private static Type findListenerType(Type type, Map<TypeVariable<?>, Type> bindings) {
        Class<?> raw;
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            raw = (Class<?>) parameterized.getRawType();
            TypeVariable<?>[] variables = raw.getTypeParameters();
            Type[] arguments = parameterized.getActualTypeArguments();
            for (int i = 0; i < variables.length && i < arguments.length; i++) {
                Type argument = arguments[i];
                bindings.put(variables[i], bindings.getOrDefault(argument, argument));
            }
        } else if (type instanceof Class) {
            raw = (Class<?>) type;
        } else {
            return null;
        }
        if (raw == OnHttpListener.class) {
            TypeVariable<?> variable = raw.getTypeParameters()[0];
            return bindings.getOrDefault(variable, variable);
        }
        for (Type itf : raw.getGenericInterfaces()) {
            Type found = findListenerType(itf, bindings);
            if (found != null) {
                return found;
            }
        }
        Type superclass = raw.getGenericSuperclass();
        return superclass != null ? findListenerType(superclass, bindings) : null;
    }

    /** The request body, telling the listener on the main thread each time the percent sent changes. */
    private final class ProgressBody extends RequestBody {

        private final RequestBody mBody;
        private final OnUpdateListener<?> mListener;

        ProgressBody(RequestBody body, OnUpdateListener<?> listener) {
            mBody = body;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {

                private long mWritten;
                private int mProgress = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    mWritten += byteCount;
                    if (total <= 0) {
                        return;
                    }
                    int progress = (int) (mWritten * 100 / total);
                    if (progress != mProgress) {
                        mProgress = progress;
                        post(() -> mListener.onProgress(progress));
                    }
                }
            });
            mBody.writeTo(counting);
            counting.flush();
        }
    }
}
