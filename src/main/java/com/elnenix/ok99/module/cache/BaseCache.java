/*
 * Marker interface for caches that carries the shared preference file name.
 */
package com.elnenix.ok99.module.cache;

/**
 * @desc 通用的缓存类
 *
 */
public interface BaseCache {

	public static final String CACHE_PREFRENCE_CONFIG = "config";
}
