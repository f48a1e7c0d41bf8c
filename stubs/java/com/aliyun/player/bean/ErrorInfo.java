// Stand-in for the video player SDK's ErrorInfo (a renderer: not rebuilt; not served by the registries here):
// why playback failed. Written for this project; not the SDK's code.
package com.aliyun.player.bean;

public class ErrorInfo {
    private final String msg;

    public ErrorInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ErrorInfo{msg='" + msg + "'}";
    }
}
