package com.elnenix.ok99.manager.interf.ui;

import com.elnenix.ok99.manager.interf.BaseInterface;

/**
 * @desc UI接口的父类
 *
 */
public interface BaseUIListener extends BaseInterface {

}
