/*
 * Room's concrete database behind AppDatabase: it creates or drops the goods table, ties change
 * tracking to that table, empties the table on request and builds the GoodsBeanDao once.
 * createOpenHelper wraps a schema delegate in the configured open-helper factory. When the file
 * opens, the delegate hands the database to the base class and starts invalidation tracking.
 */
package com.veltanix.youde.app.app;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import com.veltanix.youde.app.mvp.mine.model.dao.GoodsBeanDao;
import com.veltanix.youde.app.mvp.mine.model.dao.GoodsBeanDao_Impl;

/**
 * Room finds this class by name (AppDatabase + "_Impl"). The table holds exactly the columns
 * GoodsBeanDao_Impl reads and writes.
 */
@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that the unlocked check below sees a fully built DAO written by another thread.
   */
  private volatile GoodsBeanDao _goodsBeanDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares this hash with the one stored in an existing file and refuses to open on a
    // mismatch, so a schema change needs a new hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // region_number is INTEGER NOT NULL, so the entity must always supply a value for it;
        // browse_id is generated on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `goods` (`browse_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goods_id` TEXT, `goods_name` TEXT, `goods_thumb` TEXT, `sales_volume` TEXT, `shop_integral` TEXT, `region_number` INTEGER NOT NULL, `warehouse_price` TEXT, `shop_price` TEXT, `show_price` TEXT, `goods_number` TEXT, `browse_time` TEXT)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `goods`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Runs after the mDatabase assignment; the tracker sets itself up on this open database.
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
      }
    }, "8ac50718bcb8635c9dbd45cc1d380909");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "goods");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction; if it throws, setTransactionSuccessful is skipped and
      // endTransaction rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `goods`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public GoodsBeanDao goodsBeanDao() {
    if (_goodsBeanDao != null) {
      return _goodsBeanDao;
    } else {
      synchronized(this) {
        if(_goodsBeanDao == null) {
          _goodsBeanDao = new GoodsBeanDao_Impl(this);
        }
        return _goodsBeanDao;
      }
    }
  }
}
