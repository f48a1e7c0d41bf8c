// Stand-in for the ad SDK's ATSplashAdExtraInfo (ads are not rebuilt; not served by the registries here):
// how a shown splash ad was closed. Written for this project; not the SDK's code.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
