// Stand-in for the video player SDK's PlayerConfig (a renderer: not rebuilt; not served by the registries here):
// buffering and network settings; the stand-in player loads nothing, so they are kept but change nothing.
// Written for this project; not the SDK's code.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mClearFrameWhenStop;
    public boolean mEnableLocalCache;
    public int mNetworkRetryCount;
    public int mNetworkTimeout;
    public int mMaxDelayTime;
    public int mMaxBufferDuration;
    public int mHighBufferDuration;
    public int mStartBufferDuration;
    public long mMaxBackwardBufferDurationMs;
}
