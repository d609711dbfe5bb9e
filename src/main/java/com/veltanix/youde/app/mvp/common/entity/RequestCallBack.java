package com.veltanix.youde.app.mvp.common.entity;

/**
 * is used to deal with request response data
 */
public interface RequestCallBack {
    /**
     * responseData is untyped, so each implementation must know and cast the concrete response
     * type.
     */
    void callBack(Object responseData);
}
