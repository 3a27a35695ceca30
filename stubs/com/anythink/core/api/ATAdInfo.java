/*
 * Plain stand-in for the TopOn ad SDK (com.anythink): ad services are not rebuilt; see
 * ads.PlaceholderAd.
 */
package com.anythink.core.api;

public class ATAdInfo {
}
