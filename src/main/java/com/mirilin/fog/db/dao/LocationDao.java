package com.mirilin.fog.db.dao;

public interface LocationDao {
}
