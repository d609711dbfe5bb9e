/*
 * Holder for a single warehouse_id string, exposed through a plain getter and setter with no
 * checks.
 */
package com.veltanix.youde.app.mvp.goods.model.entity;

public class WarehouseBean {
    private String warehouse_id;

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }
}
