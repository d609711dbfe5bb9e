/*
 * Data access interface for the goods table: adds, removes and rewrites GoodsBean rows, lists
 * every row ordered by browse_time descending, and fetches one row by goods_id, returning null
 * when none matches.
 */
package com.veltanix.youde.app.mvp.mine.model.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;

import java.util.List;

@Dao
public interface GoodsBeanDao {

    @Insert
    void insert(GoodsBean... goodsBeans);

    @Delete
    void delete(GoodsBean... goodsBeans);

    @Delete
    void delete(List<GoodsBean> goodsBeans);

    @Update
    void update(GoodsBean... goodsBeans);

    /*倒序*/
    @Query("SELECT * FROM goods order by browse_time desc")
    List<GoodsBean> getAllBrownseBean();

    @Query("SELECT * FROM goods where goods_id =:goods_id")
    GoodsBean query(String goods_id);

}
