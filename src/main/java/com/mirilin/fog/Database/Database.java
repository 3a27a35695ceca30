package com.mirilin.fog.Database;

public class Database {
}
