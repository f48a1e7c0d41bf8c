// Stand-in for the EasyHttp library's BodyType (not served by the registries here), written for this project;
// not the library's code.
package com.hjq.http.model;

/** How params are sent: as a JSON object or as a url-encoded form. */
public enum BodyType {
    JSON,
    FORM
}
