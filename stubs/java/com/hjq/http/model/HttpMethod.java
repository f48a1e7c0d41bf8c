// Stand-in for the EasyHttp library's HttpMethod (not served by the registries here), written for this project;
// not the library's code.
package com.hjq.http.model;

public enum HttpMethod {
    GET,
    POST
}
