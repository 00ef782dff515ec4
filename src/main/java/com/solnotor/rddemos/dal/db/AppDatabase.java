package com.solnotor.rddemos.dal.db;

import app.data.local.AppDao;

import l.r.h;

/**
 * Abstract database type; the concrete subclass supplies the schema, the open helper and the DAO.
 */
public abstract class AppDatabase extends h {
    public abstract AppDao getLocalFileDao();
}
