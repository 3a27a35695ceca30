package com.mirilin.fog.bean;

public class DianZanBean {
}
