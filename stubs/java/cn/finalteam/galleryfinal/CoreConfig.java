// Stand-in for GalleryFinal's CoreConfig: context, image loader, theme, folders and the default
// FunctionConfig given to GalleryFinal.init.
package cn.finalteam.galleryfinal;

import android.content.Context;

import java.io.File;

public class CoreConfig {

    private final Context context;
    private final ImageLoader imageLoader;
    private final ThemeConfig themeConfig;
    private final File takePhotoFolder;
    private final File editPhotoCacheFolder;
    private final FunctionConfig functionConfig;

    private CoreConfig(Builder b) {
        context = b.context;
        imageLoader = b.imageLoader;
        themeConfig = b.themeConfig;
        takePhotoFolder = b.takePhotoFolder;
        editPhotoCacheFolder = b.editPhotoCacheFolder;
        functionConfig = b.functionConfig;
    }

    /**
     * The only getter, package-private, which the stub camera reads; the library's CoreConfig also
     * gives back its context, image loader, theme and function config.
     */
    File getTakePhotoFolder() {
        return takePhotoFolder;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig themeConfig;
        private File takePhotoFolder;
        private File editPhotoCacheFolder;
        private FunctionConfig functionConfig;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        public Builder setTakePhotoFolder(File folder) {
            takePhotoFolder = folder;
            return this;
        }

        public Builder setEditPhotoCacheFolder(File folder) {
            editPhotoCacheFolder = folder;
            return this;
        }

        public Builder setFunctionConfig(FunctionConfig config) {
            functionConfig = config;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
