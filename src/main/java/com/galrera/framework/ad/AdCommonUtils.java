package com.galrera.framework.ad;

public class AdCommonUtils {
}
