package com.veltanix.youde.app.mvp.common.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the request beans, which serve as cache keys only.
 */
public class CommonRequestBean implements Serializable {

    private String app_key;
    private String method;

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Used as a cache key, so the text holds every field of the request, subclasses included.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                try {
                    sb.append(',').append(field.getName()).append('=').append(field.get(this));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return sb.toString();
    }
}
