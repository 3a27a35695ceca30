package com.mirilin.fog.db;

public class MyDataBase {
}
