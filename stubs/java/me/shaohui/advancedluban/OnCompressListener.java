/*
 * Stand-in for Advanced Luban's OnCompressListener: the outcome of compressing one image (main thread).
 */
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
