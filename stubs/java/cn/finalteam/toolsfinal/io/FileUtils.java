/*
 * Stand-in for toolsfinal's io.FileUtils: creates a folder with its parents when it is missing.
 */
package cn.finalteam.toolsfinal.io;

import java.io.File;

public class FileUtils {

    /** True when the folder exists afterwards. */
    public static boolean mkdirs(File directory) {
        if (directory == null) {
            return false;
        }
        return directory.isDirectory() || directory.mkdirs();
    }
}
