// Stand-in for GalleryFinal's GalleryFinal (photo picker): there is no picker screen and no camera.
// openGallerySingle/openGalleryMuti hand back the image files found in the device's public Pictures
// folder (newest first; one, or up to the given count) through the callback on the main thread, or
// onHanlderFailure when there is none. openCamera stands in for the device's camera: it "takes" a
// small generated JPEG (a grey 320x240 frame), writes it into the take-photo folder of the
// CoreConfig and hands it back as a PhotoInfo. openCrop and openEdit report failure.
package cn.finalteam.galleryfinal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class GalleryFinal {

    private static CoreConfig coreConfig;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        deliverPictures(requestCode, 1, callback);
    }

    /**
     * The config is ignored here, whereas the library's picker applies its options to the picking
     * screen.
     */
    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        deliverPictures(requestCode, 1, callback);
    }

    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        deliverPictures(requestCode, maxSize, callback);
    }

    /** The config carries no count, so every picture found is handed back. */
    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        deliverPictures(requestCode, Integer.MAX_VALUE, callback);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        takePicture(requestCode, callback);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        takePicture(requestCode, callback);
    }

    /**
     * The photo path and config are not read; the library opens a crop screen for that photo
     * instead of failing.
     */
    public static void openCrop(int requestCode, String photoPath, OnHanlderResultCallback callback) {
        deliverFailure(requestCode, "不支持裁剪", callback);
    }

    public static void openCrop(int requestCode, FunctionConfig config, String photoPath, OnHanlderResultCallback callback) {
        deliverFailure(requestCode, "不支持裁剪", callback);
    }

    public static void openEdit(int requestCode, String photoPath, OnHanlderResultCallback callback) {
        deliverFailure(requestCode, "不支持编辑", callback);
    }

    public static void openEdit(int requestCode, FunctionConfig config, String photoPath, OnHanlderResultCallback callback) {
        deliverFailure(requestCode, "不支持编辑", callback);
    }

    private static void deliverPictures(final int requestCode, int maxSize, final OnHanlderResultCallback callback) {
        final List<PhotoInfo> photos = new ArrayList<>();
        for (File file : pictures()) {
            if (photos.size() >= maxSize) {
                break;
            }
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(file.getAbsolutePath());
            photos.add(info);
        }
        if (photos.isEmpty()) {
            deliverFailure(requestCode, "没有找到图片", callback);
            return;
        }
        deliverSuccess(requestCode, photos, callback);
    }

    private static void takePicture(final int requestCode, final OnHanlderResultCallback callback) {
        File folder = coreConfig == null ? null : coreConfig.getTakePhotoFolder();
        if (folder == null || !(folder.isDirectory() || folder.mkdirs())) {
            deliverFailure(requestCode, "没有可用的相机", callback);
            return;
        }
        File file = new File(folder, "IMG" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            deliverFailure(requestCode, "拍照失败", callback);
            return;
        } finally {
            bitmap.recycle();
        }
        PhotoInfo info = new PhotoInfo();
        info.setPhotoPath(file.getAbsolutePath());
        final List<PhotoInfo> photos = new ArrayList<>();
        photos.add(info);
        deliverSuccess(requestCode, photos, callback);
    }

    private static void deliverSuccess(final int requestCode, final List<PhotoInfo> photos, final OnHanlderResultCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onHanlderSuccess(requestCode, photos);
            }
        });
    }

    private static void deliverFailure(final int requestCode, final String message, final OnHanlderResultCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onHanlderFailure(requestCode, message);
            }
        });
    }

    /** Image files directly in the public Pictures folder, newest first (then by name). */
    private static List<File> pictures() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return Collections.emptyList();
        }
        List<File> images = new ArrayList<>();
        for (File file : Arrays.asList(files)) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp"))) {
                images.add(file);
            }
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
        return images;
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
