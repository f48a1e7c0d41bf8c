// Stand-in for the video player SDK's TrackInfo (a renderer: not rebuilt; not served by the registries here):
// one stream of a media, by index. Written for this project; not the SDK's code.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    private final int index;

    public TrackInfo(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
