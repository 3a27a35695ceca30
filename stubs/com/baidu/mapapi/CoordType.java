package com.baidu.mapapi;

public class CoordType {
}
