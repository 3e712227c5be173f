/*
 * A mutable holder whose identity in sets and maps is the permission array alone.
 */
package com.elnenix.ok99.ui.bean.local;

import java.util.Arrays;

/**
 * A group of runtime permissions asked for together, with the hint shown to the user. Two groups
 * are equal when they hold the same permissions.
 */
public class EPermission {

    public String[] per;
    public String hint;
    public int requestCode;
    /** How many times the group has been requested. */
    public int requestCount;

    public EPermission(String[] per, String hint) {
        this.per = per;
        this.hint = hint;
    }

    /**
     * Order-sensitive: {A, B} and {B, A} differ, and hint, requestCode and requestCount are
     * ignored; changing per while the object sits in a hash set loses the entry.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof EPermission && Arrays.equals(per, ((EPermission) o).per);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(per);
    }
}
