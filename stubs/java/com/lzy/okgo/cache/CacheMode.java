// Stand-in for okgo 2.x's CacheMode. The modes are kept on requests but nothing is cached: no caller
// reads a cached result (none overrides a cache callback).
package com.lzy.okgo.cache;

/**
 * Lacks okgo's IF_NONE_CACHE_REQUEST and FIRST_CACHE_THEN_REQUEST modes.
 */
public enum CacheMode {
    DEFAULT,
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE
}
