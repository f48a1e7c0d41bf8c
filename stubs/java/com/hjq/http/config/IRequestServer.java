// Stand-in for the EasyHttp library's IRequestServer (not served by the registries here), written for this
// project; not the library's code.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestServer {

    /** The base URL that each API's path is appended to. */
    String getHost();

    /** How params are sent when the request sets no body of its own. */
    BodyType getBodyType();
}
