// Stand-in for the video player SDK's AliListPlayer (a renderer: not rebuilt; not served by the registries here):
// a player that also keeps a list of URLs, each under a uid, to preload. Written for this project; not the SDK's code.
package com.aliyun.player;

public interface AliListPlayer extends AliPlayer {
    void addUrl(String url, String uid);

    void removeSource(String uid);

    /** How many of the listed URLs are kept loaded ahead. */
    void setPreloadCount(int count);
}
