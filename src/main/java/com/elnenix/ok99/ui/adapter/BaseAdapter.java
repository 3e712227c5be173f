/*
 * Declares an empty public class with no fields or methods.
 */
package com.elnenix.ok99.ui.adapter;

public class BaseAdapter {

}
