package com.galrera.framework.ad.kuaishou;

public class KSInScreenAdUtils {
}
