package com.mirilin.fog.view;

public class MyItemDecoration {
}
