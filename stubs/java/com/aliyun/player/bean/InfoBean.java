// Stand-in for the video player SDK's InfoBean (a renderer: not rebuilt; not served by the registries here):
// a piece of information the player reports while playing. Written for this project; not the SDK's code.
package com.aliyun.player.bean;

public class InfoBean {
    private final InfoCode code;
    private final long extraValue;

    public InfoBean(InfoCode code, long extraValue) {
        this.code = code;
        this.extraValue = extraValue;
    }

    public InfoCode getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }
}
