package com.mirilin.fog.utils;

/**
 * The app's empty checks; the work is done by the framework's EmptyUtils.
 */
public class EmptyUtils extends com.galrera.framework.util.EmptyUtils {
}
