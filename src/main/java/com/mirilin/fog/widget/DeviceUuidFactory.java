package com.mirilin.fog.widget;

public class DeviceUuidFactory {
}
