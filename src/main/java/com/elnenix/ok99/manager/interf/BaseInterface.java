package com.elnenix.ok99.manager.interf;

/**
 * @desc 所有接口的基类
 *
 */
public interface BaseInterface {

}
