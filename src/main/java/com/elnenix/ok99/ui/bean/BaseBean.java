/*
 * Empty parent whose only role is marking subclasses Serializable.
 */
package com.elnenix.ok99.ui.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
