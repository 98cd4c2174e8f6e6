/*
 * Builds each DAO once on the database it is given and returns that same instance on every
 * request.
 */
package com.sysalio.connected.socialsettings.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the DAOs of the social settings database.
 */
public class DaoManager {

    private final PostTemplateDao postTemplateDao;

    public DaoManager(SQLiteDatabase database) {
        this.postTemplateDao = new PostTemplateDao(database);
    }

    public PostTemplateDao getPostTemplateDao() {
        return postTemplateDao;
    }
}
