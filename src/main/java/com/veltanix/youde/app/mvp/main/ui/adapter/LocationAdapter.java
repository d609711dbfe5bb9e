package com.veltanix.youde.app.mvp.main.ui.adapter;

/**
 * Only the type of LocationActivity's unused adapter field; nothing creates or calls it.
 */
public class LocationAdapter {
}
