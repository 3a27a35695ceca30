/*
 * Room database whose single entity is the footprint row; Database_Impl supplies the table schema
 * and the one DAO.
 */
package com.mirilin.fog.Database;

import androidx.room.RoomDatabase;

import com.mirilin.fog.db.dao.FootPrintDao;
import com.mirilin.fog.info.FootprintInfo;

/**
 * 足迹数据库，由 App.initDataBase 建在 "android.db"
 */
@androidx.room.Database(entities = {FootprintInfo.class}, version = 1, exportSchema = false)
public abstract class Database extends RoomDatabase {

    public abstract FootPrintDao footPrintDao();
}
