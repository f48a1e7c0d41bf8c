// Stand-in for the video player SDK's UrlSource (a renderer: not rebuilt; not served by the registries here):
// the URL or file path to play. Written for this project; not the SDK's code.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
