package com.veltanix.youde.app.mvp.api;

import java.util.List;

/**
 * Envelope whose data is a plain list.
 */
public class ListBaseResponse<T> extends BaseResponse<List<T>> {

}
