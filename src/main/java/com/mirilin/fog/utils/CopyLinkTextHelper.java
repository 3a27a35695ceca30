package com.mirilin.fog.utils;

public class CopyLinkTextHelper {
}
