/*
 * Room DAO declaring insert, delete, update, list and lookup by dbId for
 * VideoOneTypeResponse.RowsDTO rows in a table named entity.
 */
package com.mirilin.fog.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.mirilin.fog.bean.VideoOneTypeResponse;

import java.util.List;

@Dao
public interface DemoDao {
    @Insert
    void insertStudent(VideoOneTypeResponse.RowsDTO student);

    @Delete
    void deleteStudent(VideoOneTypeResponse.RowsDTO student);

    @Update
    void upDateStudent(VideoOneTypeResponse.RowsDTO student);

    @Query("SELECT * FROM entity")
    List<VideoOneTypeResponse.RowsDTO> getStudentList();

    /**
     * Gives null when no row has that dbId.
     */
    @Query("SELECT * FROM entity WHERE dbId = :id")
    VideoOneTypeResponse.RowsDTO getStudentById(int id);
}
