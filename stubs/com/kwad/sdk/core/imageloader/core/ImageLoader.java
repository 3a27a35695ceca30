package com.kwad.sdk.core.imageloader.core;

public class ImageLoader {
}
