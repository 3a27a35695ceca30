package com.galrera.framework.ad.pangle;

public class CSJInScreenNewAdUtils {
}
