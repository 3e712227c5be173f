package com.elnenix.ok99.manager.interf.manager;

import com.elnenix.ok99.manager.interf.BaseInterface;

/**
 * @desc 所有Manager层的interface的父类
 *
 */
public interface BaseManagerInterface extends BaseInterface {

}
