/*
 * Room DAO for the location table: insert one LocationBean, delete one matched by primary key, or
 * list every row.
 */
package com.mirilin.fog.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.mirilin.fog.bean.LocationBean;

import java.util.List;

@Dao
public interface LocationDao {
    @Insert
    void insertLocationInfo(LocationBean locationBean);

    @Delete
    void deleteLocationInfo(LocationBean locationBean);

    @Query("SELECT * FROM location")
    List<LocationBean> getLocationBeanList();
}
