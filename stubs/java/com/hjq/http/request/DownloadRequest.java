// Stand-in for the EasyHttp library's DownloadRequest (not served by the registries here), written for this
// project on OkHttp; not the library's code. Downloads a URL into a file, telling the listener the progress.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.FileContentResolver;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.model.HttpParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadRequest extends HttpRequest<DownloadRequest> {

    private HttpMethod mMethod = HttpMethod.GET;
    private File mFile;
    private String mUrl;
    private OnDownloadListener mListener;

    public DownloadRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    /** The full URL of the file; the server host is not put before it. */
    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Starts the download; the listener hears onStart, onProgress, then onComplete or onError,
     * then onEnd, all on the main thread.
     */
    public DownloadRequest start() {
        if (!isLifecycleActive()) {
            return this;
        }
        File file = mFile;
        OnDownloadListener listener = mListener;
        Request request;
        try {
            request = createRequest();
        } catch (Exception e) {
            postError(listener, file, e);
            return this;
        }
        Call call = newCall(request);
        if (listener != null) {
            post(() -> listener.onStart(file));
        }
        enqueue(call, new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Response intercepted = interceptResponse(response);
                    if (!intercepted.isSuccessful()) {
                        throw new IOException("HTTP " + intercepted.code() + " " + intercepted.message());
                    }
                    write(intercepted.body(), file, listener);
                    postEnd(() -> {
                        if (listener != null) {
                            listener.onComplete(file);
                            listener.onEnd(file);
                        }
                    });
                } catch (Exception e) {
                    postError(listener, file, e);
                } finally {
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                postError(listener, file, e);
            }
        });
        return this;
    }

    private Request createRequest() throws IllegalAccessException {
        if (mFile == null) {
            throw new IllegalStateException("The download has no file");
        }
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = createParams(headers);
        Request.Builder builder = new Request.Builder();
        if (mMethod == HttpMethod.GET) {
            HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            builder.url(url.build()).get();
        } else {
            builder.url(mUrl).post(createBody(params));
        }
        return createRequest(builder, headers);
    }

    private void write(ResponseBody body, File file, OnDownloadListener listener) throws IOException {
        long total = body.contentLength();
        OutputStream output;
        if (file instanceof FileContentResolver) {
            output = ((FileContentResolver) file).openOutputStream();
        } else {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            output = new FileOutputStream(file);
        }
        try (InputStream input = body.byteStream(); OutputStream out = output) {
            byte[] buffer = new byte[8192];
            long received = 0;
            int last = -1;
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                received += read;
                if (total > 0 && listener != null) {
                    int progress = (int) (received * 100 / total);
                    if (progress != last) {
                        last = progress;
                        post(() -> listener.onProgress(file, progress));
                    }
                }
            }
            out.flush();
        }
    }

    private void postError(OnDownloadListener listener, File file, Exception e) {
        postEnd(() -> {
            if (listener != null) {
                listener.onError(file, e);
                listener.onEnd(file);
            }
        });
    }
}
