/*
 * Declares the Room database with the wanfa and location tables, builds it lazily once through
 * getInstance, and exposes the DAO for each table.
 */
package com.mirilin.fog.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.mirilin.fog.bean.LocationBean;
import com.mirilin.fog.bean.WanFaBean;
import com.mirilin.fog.db.dao.LocationDao;
import com.mirilin.fog.db.dao.WanFaDao;

/**
 * 玩法与解锁地点的数据库，一个进程一个实例
 */
@Database(entities = {WanFaBean.class, LocationBean.class}, version = 1, exportSchema = false)
public abstract class MyDataBase extends RoomDatabase {
    // Volatile so that a thread skipping the lock in getInstance still sees a fully built
    // database.
    private static volatile MyDataBase instance;

    public static MyDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (MyDataBase.class) {
                if (instance == null) {
                    // The application context keeps an Activity from being held;
                    // allowMainThreadQueries lets DAO calls run on the UI thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), MyDataBase.class, "fog.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract WanFaDao wanfaDao();

    public abstract LocationDao locationDao();
}
