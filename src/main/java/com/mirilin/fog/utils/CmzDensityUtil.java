package com.mirilin.fog.utils;

public class CmzDensityUtil {
}
