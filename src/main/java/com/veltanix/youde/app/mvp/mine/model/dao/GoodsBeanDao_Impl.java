/*
 * Implements GoodsBeanDao on a RoomDatabase. The constructor builds three reusable statement
 * adapters: an insert over all twelve columns, a delete keyed on browse_id, and an update keyed on
 * browse_id. Each write method runs its adapter inside one transaction, so a whole batch commits
 * or rolls back together. Each read method acquires a pooled RoomSQLiteQuery, resolves column
 * indexes by name, copies every cursor row into a new GoodsBean, and closes the cursor and
 * releases the statement in a finally block.
 */
package com.veltanix.youde.app.mvp.mine.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class GoodsBeanDao_Impl implements GoodsBeanDao {
  /**
   * Database shared by the three adapters and both queries; every write runs inside a transaction
   * opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT statement for each bean passed to insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGoodsBean;

  /**
   * Deletes one row per bean, matched only on browse_id.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGoodsBean;

  /**
   * Rewrites every column of the row whose browse_id matches the bean.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfGoodsBean;

  /**
   * Adapters are created once here and reused on every call, so their SQL and bind code must stay
   * in step with the goods columns.
   */
  public GoodsBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodsBean = new EntityInsertionAdapter<GoodsBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a browse_id of 0 into NULL. A fresh bean whose browse_id is still 0
        // is inserted with a NULL key, while any nonzero id, such as 7, is stored as given. OR
        // ABORT makes a constraint conflict fail the statement with an exception.
        return "INSERT OR ABORT INTO `goods`(`browse_id`,`goods_id`,`goods_name`,`goods_thumb`,`sales_volume`,`shop_integral`,`region_number`,`warehouse_price`,`shop_price`,`show_price`,`goods_number`,`browse_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsBean value) {
        stmt.bindLong(1, value.getBrowse_id());
        if (value.getGoods_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoods_id());
        }
        if (value.getGoods_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGoods_name());
        }
        if (value.getGoods_thumb() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoods_thumb());
        }
        if (value.getSales_volume() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSales_volume());
        }
        if (value.getShop_integral() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShop_integral());
        }
        stmt.bindLong(7, value.getRegion_number());
        if (value.getWarehouse_price() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWarehouse_price());
        }
        if (value.getShop_price() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShop_price());
        }
        if (value.getShow_price() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getShow_price());
        }
        if (value.getGoods_number() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGoods_number());
        }
        if (value.getBrowse_time() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBrowse_time());
        }
      }
    };
    this.__deletionAdapterOfGoodsBean = new EntityDeletionOrUpdateAdapter<GoodsBean>(__db) {
      @Override
      public String createQuery() {
        // Only browse_id identifies the row and the other fields are ignored. A bean with 0 or an
        // unknown id deletes nothing and raises no error.
        return "DELETE FROM `goods` WHERE `browse_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsBean value) {
        stmt.bindLong(1, value.getBrowse_id());
      }
    };
    this.__updateAdapterOfGoodsBean = new EntityDeletionOrUpdateAdapter<GoodsBean>(__db) {
      @Override
      public String createQuery() {
        // The first twelve placeholders mirror the insert binding. The thirteenth is the WHERE
        // key, so a bean with no matching browse_id changes nothing.
        return "UPDATE OR ABORT `goods` SET `browse_id` = ?,`goods_id` = ?,`goods_name` = ?,`goods_thumb` = ?,`sales_volume` = ?,`shop_integral` = ?,`region_number` = ?,`warehouse_price` = ?,`shop_price` = ?,`show_price` = ?,`goods_number` = ?,`browse_time` = ? WHERE `browse_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsBean value) {
        stmt.bindLong(1, value.getBrowse_id());
        if (value.getGoods_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoods_id());
        }
        if (value.getGoods_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGoods_name());
        }
        if (value.getGoods_thumb() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoods_thumb());
        }
        if (value.getSales_volume() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSales_volume());
        }
        if (value.getShop_integral() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShop_integral());
        }
        stmt.bindLong(7, value.getRegion_number());
        if (value.getWarehouse_price() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWarehouse_price());
        }
        if (value.getShop_price() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShop_price());
        }
        if (value.getShow_price() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getShow_price());
        }
        if (value.getGoods_number() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGoods_number());
        }
        if (value.getBrowse_time() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBrowse_time());
        }
        // The WHERE key is the bean's own browse_id, and placeholder 1 writes that same value
        // back, so this statement can never move a row to a new key. For example, a bean with
        // browse_id 7 overwrites all columns of row 7.
        stmt.bindLong(13, value.getBrowse_id());
      }
    };
  }

  @Override
  public void insert(GoodsBean... goodsBeans) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGoodsBean.insert(goodsBeans);
      // Must run before endTransaction and only after every row succeeds. Without it,
      // endTransaction discards the batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(GoodsBean... goodsBeans) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfGoodsBean.handleMultiple(goodsBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<GoodsBean> goodsBeans) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfGoodsBean.handleMultiple(goodsBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(GoodsBean... goodsBeans) {
    __db.beginTransaction();
    try {
      __updateAdapterOfGoodsBean.handleMultiple(goodsBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GoodsBean> getAllBrownseBean() {
    final String _sql = "SELECT * FROM goods order by browse_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBrowseId = _cursor.getColumnIndexOrThrow("browse_id");
      final int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goods_id");
      final int _cursorIndexOfGoodsName = _cursor.getColumnIndexOrThrow("goods_name");
      final int _cursorIndexOfGoodsThumb = _cursor.getColumnIndexOrThrow("goods_thumb");
      final int _cursorIndexOfSalesVolume = _cursor.getColumnIndexOrThrow("sales_volume");
      final int _cursorIndexOfShopIntegral = _cursor.getColumnIndexOrThrow("shop_integral");
      final int _cursorIndexOfRegionNumber = _cursor.getColumnIndexOrThrow("region_number");
      final int _cursorIndexOfWarehousePrice = _cursor.getColumnIndexOrThrow("warehouse_price");
      final int _cursorIndexOfShopPrice = _cursor.getColumnIndexOrThrow("shop_price");
      final int _cursorIndexOfShowPrice = _cursor.getColumnIndexOrThrow("show_price");
      final int _cursorIndexOfGoodsNumber = _cursor.getColumnIndexOrThrow("goods_number");
      final int _cursorIndexOfBrowseTime = _cursor.getColumnIndexOrThrow("browse_time");
      // The list is presized to the cursor's row count, which avoids regrowth while rows are
      // appended in browse_time descending order.
      final List<GoodsBean> _result = new ArrayList<GoodsBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsBean _item;
        _item = new GoodsBean();
        // Integer columns are read with getInt and text columns with getString. A NULL text column
        // comes back as a null field on the bean.
        _item.setBrowse_id(_cursor.getInt(_cursorIndexOfBrowseId));
        _item.setGoods_id(_cursor.getString(_cursorIndexOfGoodsId));
        _item.setGoods_name(_cursor.getString(_cursorIndexOfGoodsName));
        _item.setGoods_thumb(_cursor.getString(_cursorIndexOfGoodsThumb));
        _item.setSales_volume(_cursor.getString(_cursorIndexOfSalesVolume));
        _item.setShop_integral(_cursor.getString(_cursorIndexOfShopIntegral));
        _item.setRegion_number(_cursor.getInt(_cursorIndexOfRegionNumber));
        _item.setWarehouse_price(_cursor.getString(_cursorIndexOfWarehousePrice));
        _item.setShop_price(_cursor.getString(_cursorIndexOfShopPrice));
        _item.setShow_price(_cursor.getString(_cursorIndexOfShowPrice));
        _item.setGoods_number(_cursor.getString(_cursorIndexOfGoodsNumber));
        _item.setBrowse_time(_cursor.getString(_cursorIndexOfBrowseTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception paths. The cursor is closed first, then the statement
      // goes back to the RoomSQLiteQuery pool. Skipping either would leak a cursor or a pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GoodsBean query(String goods_id) {
    final String _sql = "SELECT * FROM goods where goods_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (goods_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goods_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBrowseId = _cursor.getColumnIndexOrThrow("browse_id");
      final int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goods_id");
      final int _cursorIndexOfGoodsName = _cursor.getColumnIndexOrThrow("goods_name");
      final int _cursorIndexOfGoodsThumb = _cursor.getColumnIndexOrThrow("goods_thumb");
      final int _cursorIndexOfSalesVolume = _cursor.getColumnIndexOrThrow("sales_volume");
      final int _cursorIndexOfShopIntegral = _cursor.getColumnIndexOrThrow("shop_integral");
      final int _cursorIndexOfRegionNumber = _cursor.getColumnIndexOrThrow("region_number");
      final int _cursorIndexOfWarehousePrice = _cursor.getColumnIndexOrThrow("warehouse_price");
      final int _cursorIndexOfShopPrice = _cursor.getColumnIndexOrThrow("shop_price");
      final int _cursorIndexOfShowPrice = _cursor.getColumnIndexOrThrow("show_price");
      final int _cursorIndexOfGoodsNumber = _cursor.getColumnIndexOrThrow("goods_number");
      final int _cursorIndexOfBrowseTime = _cursor.getColumnIndexOrThrow("browse_time");
      final GoodsBean _result;
      // Only the first row is read. If several rows share a goods_id, the rest are ignored and
      // which one comes first is unspecified. With no row, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new GoodsBean();
        _result.setBrowse_id(_cursor.getInt(_cursorIndexOfBrowseId));
        _result.setGoods_id(_cursor.getString(_cursorIndexOfGoodsId));
        _result.setGoods_name(_cursor.getString(_cursorIndexOfGoodsName));
        _result.setGoods_thumb(_cursor.getString(_cursorIndexOfGoodsThumb));
        _result.setSales_volume(_cursor.getString(_cursorIndexOfSalesVolume));
        _result.setShop_integral(_cursor.getString(_cursorIndexOfShopIntegral));
        _result.setRegion_number(_cursor.getInt(_cursorIndexOfRegionNumber));
        _result.setWarehouse_price(_cursor.getString(_cursorIndexOfWarehousePrice));
        _result.setShop_price(_cursor.getString(_cursorIndexOfShopPrice));
        _result.setShow_price(_cursor.getString(_cursorIndexOfShowPrice));
        _result.setGoods_number(_cursor.getString(_cursorIndexOfGoodsNumber));
        _result.setBrowse_time(_cursor.getString(_cursorIndexOfBrowseTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released only after the cursor closes, matching the order in
      // getAllBrownseBean.
      _statement.release();
    }
  }
}
