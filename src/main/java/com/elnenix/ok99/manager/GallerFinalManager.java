/*
 * Configures the GalleryFinal photo picker once and then forwards open requests to GalleryFinal's
 * static methods. Setup happens in the constructor of the eagerly built singleton, so the library
 * is initialised as soon as this class is loaded. init combines a default theme, a function config
 * with edit, crop, rotate and camera on, forced cropping and no preview, a Glide-backed loader,
 * and the photo and edit-cache folders from CacheManager. Each open method uses a fixed request
 * code and either the defaults from init or a FunctionConfig the caller passes.
 */
package com.elnenix.ok99.manager;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.manager.interf.manager.BaseManagerInterface;
import com.elnenix.ok99.module.gallerfinal.GlideImageLoader;

import java.io.File;

/**
 * 照片选择编辑裁剪组建的管理器
 */
public class GallerFinalManager implements BaseManagerInterface {

    /**
     * Built while the class loads, so GalleryFinal.init has run before getInstance returns and
     * before any open method can be called.
     */
    private static final GallerFinalManager instance = new GallerFinalManager(EApplication.getInstance());

    public static GallerFinalManager getInstance() {
        return instance;
    }

    private final EApplication application;

    private GallerFinalManager(EApplication application) {
        this.application = application;
        this.init();
    }

    /**
     * The FunctionConfig built here becomes the global default that every open method falls back
     * to when its customFunctionConfig is null.
     */
    private void init() {
        ThemeConfig themeConfig = new ThemeConfig.Builder().build();
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setEnableCamera(true)
                .setForceCrop(true)
                .setForceCropEdit(true)
                .setEnablePreview(false)
                .build();
        GlideImageLoader imageLoader = new GlideImageLoader();

        // This call loads CacheManager if it has not been loaded yet, so its disk folders are
        // ready before CoreConfig is built.
        File takePhotoFolder = CacheManager.getInstance().getTakePhotoFolder();
        File editPhotoCacheFolder = CacheManager.getInstance().getEditPhotoCacheFolder();
        CoreConfig config = new CoreConfig.Builder(application, imageLoader, themeConfig)
                .setTakePhotoFolder(takePhotoFolder)
                .setEditPhotoCacheFolder(editPhotoCacheFolder)
                .setFunctionConfig(functionConfig)
                .build();
        GalleryFinal.init(config);
    }

    public void openGallerySingle(FunctionConfig customFunctionConfig, GalleryFinal.OnHanlderResultCallback callback) {
        // Single and multiple selection share this code; camera, crop and edit use 21, 22 and 23.
        int requestCode = 20;
        if (null == customFunctionConfig) {
            GalleryFinal.openGallerySingle(requestCode, callback);
        } else {
            GalleryFinal.openGallerySingle(requestCode, customFunctionConfig, callback);
        }
    }

    public void openGalleryMuti(FunctionConfig customFunctionConfig, GalleryFinal.OnHanlderResultCallback callback) {
        int requestCode = 20;
        // The limit of 8 is passed only on the default path; the custom-config call below does not
        // take maxCanSelect.
        int maxCanSelect = 8;
        if (null == customFunctionConfig) {
            GalleryFinal.openGalleryMuti(requestCode, maxCanSelect, callback);
        } else {
            GalleryFinal.openGalleryMuti(requestCode, customFunctionConfig, callback);
        }
    }

    public void openCamera(FunctionConfig customFunctionConfig, GalleryFinal.OnHanlderResultCallback callback) {
        int requestCode = 21;
        if (null == customFunctionConfig) {
            GalleryFinal.openCamera(requestCode, callback);
        } else {
            GalleryFinal.openCamera(requestCode, customFunctionConfig, callback);
        }
    }

    /**
     * path is the image to crop; with a null config the forced-crop settings from init apply.
     */
    public void openCrop(String path, FunctionConfig customFunctionConfig, GalleryFinal.OnHanlderResultCallback callback) {
        int requestCode = 22;
        if (null == customFunctionConfig) {
            GalleryFinal.openCrop(requestCode, path, callback);
        } else {
            GalleryFinal.openCrop(requestCode, customFunctionConfig, path, callback);
        }
    }

    public void openEdit(String path, FunctionConfig customFunctionConfig, GalleryFinal.OnHanlderResultCallback callback) {
        int requestCode = 23;
        if (null == customFunctionConfig) {
            GalleryFinal.openEdit(requestCode, path, callback);
        } else {
            GalleryFinal.openEdit(requestCode, customFunctionConfig, path, callback);
        }
    }

}
