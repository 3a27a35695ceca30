package com.mirilin.fog.component;

public class JustifyTextView {
}
