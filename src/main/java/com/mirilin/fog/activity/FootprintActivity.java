package com.mirilin.fog.activity;

public class FootprintActivity {
}
