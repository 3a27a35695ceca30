/*
 * Room DAO for footprint rows: inserts one FootprintInfo and reads the rows oldest first, their
 * count, the count of distinct cities, or the distinct cities themselves.
 */
package com.mirilin.fog.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.mirilin.fog.info.FootprintInfo;

import java.util.List;

@Dao
public interface FootPrintDao {
    @Insert
    void insertFootprint(FootprintInfo footprintInfo);

    /** 按记录时间从早到晚 */
    @Query("SELECT * FROM footprint ORDER BY data ASC")
    List<FootprintInfo> queryByData();

    @Query("SELECT COUNT(*) FROM footprint")
    int queryCount();

    /** 去过的城市数 */
    @Query("SELECT COUNT(DISTINCT city) FROM footprint")
    int queryCityCount();

    @Query("SELECT DISTINCT city FROM footprint")
    List<String> queryCity();
}
