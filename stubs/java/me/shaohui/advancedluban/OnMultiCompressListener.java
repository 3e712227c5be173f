/*
 * Stand-in for Advanced Luban's OnMultiCompressListener: the outcome of compressing several images
 * (main thread); the files come back in the order given.
 */
package me.shaohui.advancedluban;

import java.io.File;
import java.util.List;

public interface OnMultiCompressListener {

    void onStart();

    void onSuccess(List<File> fileList);

    void onError(Throwable e);
}
