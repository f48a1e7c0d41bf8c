// Stand-in for the video player SDK's InfoCode (a renderer: not rebuilt; not served by the registries here):
// the kind of an InfoBean. Written for this project; not the SDK's code.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentDownloadSpeed
}
