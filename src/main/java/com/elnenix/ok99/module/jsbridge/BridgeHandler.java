package com.elnenix.ok99.module.jsbridge;

/**
 * <p>网页部与 java间交互</p>
 * <p>运行于java 层。</p>
 */
public interface BridgeHandler {
    /**
     * data comes from the page; the reply goes back through function.
     */
    void handler(String data, CallBackFunction function);
}
