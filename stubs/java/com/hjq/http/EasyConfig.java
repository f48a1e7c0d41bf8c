// Stand-in for the EasyHttp library's EasyConfig (not served by the registries here), written for this project
// on OkHttp; not the library's code. The global setup every request reads: client, server, handler,
// interceptor, retry count and global params.
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private static volatile EasyConfig sConfig;

    public static EasyConfig getInstance() {
        if (sConfig == null) {
            throw new IllegalStateException("EasyConfig.with(client)...into() has not been called");
        }
        return sConfig;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestHandler mHandler;
    private IRequestInterceptor mInterceptor;
    private int mRetryCount;
    private final Map<String, Object> mParams = new LinkedHashMap<>();

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    /** How many times a request that failed on the network is sent again. */
    public EasyConfig setRetryCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("The retry count must be at least 0");
        }
        mRetryCount = count;
        return this;
    }

    /** A param every request starts with. */
    public EasyConfig addParam(String key, Object value) {
        if (key != null && value != null) {
            mParams.put(key, value);
        }
        return this;
    }

    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /** Makes this the configuration of every request built from now on. */
    public void into() {
        if (mClient == null) {
            throw new IllegalArgumentException("The OkHttp client must not be null");
        }
        if (mServer == null) {
            throw new IllegalArgumentException("The request server must not be null");
        }
        if (mHandler == null) {
            throw new IllegalArgumentException("The request handler must not be null");
        }
        sConfig = this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public IRequestInterceptor getInterceptor() {
        return mInterceptor;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public Map<String, Object> getParams() {
        return mParams;
    }
}
