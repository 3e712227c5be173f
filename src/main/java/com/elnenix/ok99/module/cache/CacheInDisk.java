/*
 * Resolves app-specific directories for images, APKs and downloads. Each kind has a cache variant
 * under getCacheDir and a save variant under getOwnCacheDir, and both roots use the folder name
 * NAME_APP. The private helpers append the kind's subfolder and ask FileUtils to create it before
 * returning the path.
 */
package com.elnenix.ok99.module.cache;

import android.app.Application;

import cn.finalteam.toolsfinal.StorageUtils;
import cn.finalteam.toolsfinal.io.FileUtils;

import java.io.File;

/**
 * @desc 文件缓存类
 *
 */
public class CacheInDisk implements BaseCache {

    public static final String NAME_APP = "ok99";
    public static final String NAME_IAMGE = "image";
    public static final String NAME_APK = "apk";
    public static final String NAME_DOWNLOAD = "download";

    /**
     * Context passed to StorageUtils for every directory lookup; it is set once in the
     * constructor.
     */
    public final Application application;

    public CacheInDisk(final Application application) {
        this.application = application;
    }

    /**
     * 获得外部缓存目录
     *
     * @return
     */
    protected File getOwnCacheDir() {
        return StorageUtils.getOwnCacheDirectory(application, NAME_APP);
    }

    /**
     * 获得语外部缓存目录对应的Cache目录
     *
     * @return
     */
    protected File getCacheDir() {
        return StorageUtils.getCacheDirectory(application, true, NAME_APP);
    }

    /**
     * 获得imageLoader默认的缓存的图片的文件夹
     *
     * @return
     */
    public File getImageCacheDir() {
        return getSubCacheDir(NAME_IAMGE);
    }

    /**
     * 获得默认的用来存在图片的文件夹的
     */
    public File getImageSaveDir() {
        return getSubSaveDir(NAME_IAMGE);
    }

    /**
     * 获得版本更新的apk的缓存文件夹
     */
    public File getApkCacheDir() {
        return getSubCacheDir(NAME_APK);
    }

    /**
     * 获得apk更新的外部目中的文件夹
     */
    public File getApkSaveDir() {
        return getSubSaveDir(NAME_APK);
    }

    /**
     * 获得APKDownloadCache的文件夹
     */
    public File getDownloadCacheDir() {
        return getSubCacheDir(NAME_DOWNLOAD);
    }

    /**
     * 获得默认的下载文件夹
     *
     * @return 默认的下载文件夹路径
     */
    public File getDownloadSaveDir() {
        return getSubSaveDir(NAME_DOWNLOAD);
    }

    /**
     * 获得宿主目录的缓存子目录信息
     *
     * @param dirName 子目录的文件夹
     * @return 子文件夹的信息
     */
    private File getSubCacheDir(final String dirName) {
        // Example: getApkCacheDir gives new File(getCacheDir(), "apk"). The parent is looked up
        // again on every call; nothing is cached.
        final File file = new File(getCacheDir(), dirName);
        // Runs on every call, so a directory deleted between calls is created again. The File is
        // returned whether or not creation succeeded.
        FileUtils.mkdirs(file);
        return file;
    }

    /**
     * 获得外部目录的文件夹
     *
     * @param dirName 子目录的文件夹
     * @return 子目录的文件夹
     */
    private File getSubSaveDir(final String dirName) {
        // Works like getSubCacheDir but is rooted at getOwnCacheDir; for example, getImageSaveDir
        // gives new File(getOwnCacheDir(), "image").
        final File file = new File(getOwnCacheDir(), dirName);
        FileUtils.mkdirs(file);
        return file;
    }

}
