package com.mirilin.fog.activity;

public class SearchActivity {
}
