/*
 * defaultWriteObject stores the three list counts, then a reflective walk stores each non-static
 * field declared on TrainClassBean, and readObject restores them in the same walk. On reading,
 * TrainClassBean's no-argument constructor runs first, as for any non-serializable superclass, and
 * the walk then overwrites its defaults.
 */
package com.elnenix.ok99.ui.bean.institution;

import com.elnenix.ok99.ui.bean.TrainClassBean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A class in the institution's class list (class_list_get @U3): TrainClassBean's record and JSON
 * keys plus the list's counts. It travels as an Intent extra; TrainClassBean is not Serializable,
 * so its fields are written and read here.
 */
public class IClassListBean extends TrainClassBean implements Serializable {

    /**
     * Fixed rather than computed, so recompiling alone does not make older streams unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String coursecount;
    private String revcount;
    private String paymoney;

    public String getCoursecount() {
        return coursecount;
    }

    public String getRevcount() {
        return revcount;
    }

    public String getPaymoney() {
        return paymoney;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        try {
            // Only fields declared on TrainClassBean itself are covered, transient ones included;
            // the read loop must visit them in this same order.
            for (Field field : TrainClassBean.class.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    // Primitive values are boxed here and unboxed by field.set on reading; each
                    // value must be serializable or writing fails.
                    out.writeObject(field.get(this));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        try {
            for (Field field : TrainClassBean.class.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(this, in.readObject());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IOException(e);
        }
    }
}
