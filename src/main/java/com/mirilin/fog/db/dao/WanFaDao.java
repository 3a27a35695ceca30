/*
 * Room DAO for the wanfa table: insert, delete and update one WanFaBean, list every row, or fetch
 * one by id.
 */
package com.mirilin.fog.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.mirilin.fog.bean.WanFaBean;

import java.util.List;

@Dao
public interface WanFaDao {
    @Insert
    void insertWanFaBean(WanFaBean wanFaBean);

    @Delete
    void deleteWanFaBean(WanFaBean wanFaBean);

    @Update
    void upDateWanFaBean(WanFaBean wanFaBean);

    @Query("SELECT * FROM wanfa")
    List<WanFaBean> getWanFaBeanList();

    /**
     * Gives null when no row has that id.
     */
    @Query("SELECT * FROM wanfa WHERE id  = :id")
    WanFaBean getWanFaBeanById(int id);
}
