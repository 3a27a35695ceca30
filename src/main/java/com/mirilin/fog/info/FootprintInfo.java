package com.mirilin.fog.info;

public class FootprintInfo {
}
