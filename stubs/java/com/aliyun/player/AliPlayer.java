// Stand-in for the video player SDK's AliPlayer (a renderer: not rebuilt; not served by the registries here):
// a player of one URL. Written for this project; not the SDK's code.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource urlSource);
}
