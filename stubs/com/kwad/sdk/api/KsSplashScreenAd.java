/*
 * Plain stand-in for the Kuaishou ad SDK (com.kwad.sdk): ad services are not rebuilt; see
 * ads.PlaceholderAd.
 */
package com.kwad.sdk.api;

public class KsSplashScreenAd {
}
