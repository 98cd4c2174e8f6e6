package com.sysalio.connected.socialsettings;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.socialsettings.db.DaoManager;
import com.sysalio.connected.socialsettings.db.DbHelper;

/**
 * This class creates the DaoManager instance (database)
 * and also acts as a holder to transfer objects between activities. Use this
 * singleton to access the database on a static plane.
 * 
 */
public class ManagerHolder {

    private static ManagerHolder instance;
    private final DaoManager daoManager;
    /**
     * The icon starts as a default drawable, so getCallerIcon never returns zero before
     * setCallerIcon is called.
     */
    private int callerIcon = R.drawable.Q;
    /**
     * Stays null until setCallerClass is called, so readers must handle a null result.
     */
    private Class<?> callerClass;

    private ManagerHolder(Context context) {
        DbHelper dbHelper = new DbHelper(context);
        // Opens the writable database once, when the singleton is created; the DaoManager keeps
        // this handle for the life of the process.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        this.daoManager = new DaoManager(db);
    }

    /**
     * Get an instance of this class. Singleton.
     * 
     * @param context
     *            Application context.
     * @return Instance of this class.
     */
    public static synchronized ManagerHolder getInstance(Context context) {
        // The first context passed in builds the database for good; later contexts are ignored, so
        // callers should pass the application context.
        if (instance == null) {
            instance = new ManagerHolder(context);
        }
        return instance;
    }

    /**
     *@return the daoManager 
     */
    public DaoManager getDaoManager() {
        return daoManager;
    }

    /**
     * Sets the caller icon.
     * 
     */
    public void setCallerIcon(int id) {
        callerIcon = id;
    }
    
    /**
     * Sets the caller class.
     */
    public void setCallerClass(Class<?> clazz) {
        callerClass = clazz;
    }


    /**
     * Returns the caller icon.
     */
    public int getCallerIcon() {
        return callerIcon;
    }

    /**
     * Returns the caller class.
     */
    public Class<?> getCallerClass() {
        return callerClass;
    }

}
