/*
 * Abstract Room database exposing a single DAO; AppDatabase_Impl supplies the schema and the DAO.
 */
package com.solnotor.rddemos.dal.db;

import app.data.local.AppDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AppDao getLocalFileDao();
}
