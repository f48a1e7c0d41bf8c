// Stand-in for the video player SDK's MediaInfo (a renderer: not rebuilt; not served by the registries here):
// what a prepared media holds. The stand-in decodes nothing, so it lists no tracks.
// Written for this project; not the SDK's code.
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    private final List<TrackInfo> trackInfos = new ArrayList<>();

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}
