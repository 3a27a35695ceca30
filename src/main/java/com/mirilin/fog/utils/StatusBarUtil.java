package com.mirilin.fog.utils;

import com.galrera.framework.util.BaseStatusBarUtil;

/**
 * The app's status bar helper; the work is done by the framework's BaseStatusBarUtil.
 */
public class StatusBarUtil extends BaseStatusBarUtil {
}
