package com.mirilin.fog.frament;

public class MapFragment {
}
