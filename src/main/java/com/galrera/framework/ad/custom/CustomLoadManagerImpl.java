/*
 * CustomLoadManager declares only nested listener types, so nothing needs implementing.
 */
package com.galrera.framework.ad.custom;

public class CustomLoadManagerImpl implements CustomLoadManager {
}
