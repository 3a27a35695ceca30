package com.mirilin.fog.currentFragment;

public class MyFragment {
}
