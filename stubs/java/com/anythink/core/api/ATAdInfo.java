// Stand-in for the ad SDK's ATAdInfo (ads are not rebuilt; not served by the registries here): about a shown ad;
// the stand-in never shows one. Written for this project; not the SDK's code.
package com.anythink.core.api;

public class ATAdInfo {
}
