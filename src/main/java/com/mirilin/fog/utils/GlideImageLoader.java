/*
 * Adds no members; inherits everything from ImageLoader.
 */
package com.mirilin.fog.utils;

import com.kwad.sdk.core.imageloader.core.ImageLoader;

public class GlideImageLoader extends ImageLoader {
}
