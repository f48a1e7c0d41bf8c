// Stand-in for the EasyHttp library's IRequestHandler (not served by the registries here), written for this
// project; not the library's code.
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    /**
     * Turns the response into an object of the listener's type (the type argument of its
     * OnHttpListener), or throws; what it throws reaches the listener's onFail.
     */
    Object requestSucceed(HttpRequest<?> httpRequest, Response response, Type type) throws Exception;
}
