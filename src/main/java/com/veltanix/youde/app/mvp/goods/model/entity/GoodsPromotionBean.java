package com.veltanix.youde.app.mvp.goods.model.entity;

/**
 * A promotion of a goods.
 */
public class GoodsPromotionBean {

}
