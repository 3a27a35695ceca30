package com.galrera.framework.base;

import com.galrera.framework.util.BaseStatusBarUtil;

/**
 * The framework's status bar helper; the work is done by BaseStatusBarUtil.
 */
public class StatusBarBaseUtil extends BaseStatusBarUtil {
}
