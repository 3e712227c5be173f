package com.elnenix.ok99.ui.model;

/**
 * 封装所有model的基类
 */
public class BaseModel {

}
