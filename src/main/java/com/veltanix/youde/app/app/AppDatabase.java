/*
 * Keeps a single Room database, stored in the file app_database, for the goods table and hands out
 * its DAO. getInstance builds it on the first call and returns that same object on every later
 * call.
 */
package com.veltanix.youde.app.app;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.mine.model.dao.GoodsBeanDao;

/**
 * The local database of browsed goods (table goods). One instance per process.
 */
@Database(entities = {GoodsBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // Built from the application context so the database never holds on to the Activity or
            // Service that first called it.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database").build();
        }
        return instance;
    }

    public abstract GoodsBeanDao goodsBeanDao();
}
