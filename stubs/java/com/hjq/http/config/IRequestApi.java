// Stand-in for the EasyHttp library's IRequestApi (not served by the registries here), written for this project;
// not the library's code.
package com.hjq.http.config;

/** An API: its path relative to the server host; its fields other than static ones are request params. */
public interface IRequestApi {

    String getApi();
}
