/*
 * Stand-in for Advanced Luban's Luban: re-compresses images to JPEG files in the app's cache folder.
 * Each image is decoded at most 1280 px on its longer side, turned upright by its EXIF rotation, and
 * written at the highest JPEG quality (90 down to 10) that fits setMaxSize KB, shrinking it further
 * when even that is too big. The work runs on a background thread; onStart is called at launch and
 * onSuccess/onError on the main thread. The gear is kept; the size limit drives the compression.
 * A file that is no image is handed back unchanged; a missing file is an error.
 */
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final String CACHE_DIR = "luban_disk_cache";

    private final File mCacheDir;
    private final List<File> mFiles;
    private int mMaxSizeKb;
    private int mGear;

    private Luban(Context context, List<File> files) {
        File base = context.getCacheDir();
        this.mCacheDir = new File(base, CACHE_DIR);
        this.mFiles = files;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, Collections.singletonList(file));
    }

    public static Luban compress(Context context, List<File> files) {
        return new Luban(context, new ArrayList<>(files));
    }

    /** Largest size of each result in KB (0: no limit). */
    public Luban setMaxSize(int maxSizeKb) {
        this.mMaxSizeKb = maxSizeKb;
        return this;
    }

    /**
     * The gear is only stored and nothing here reads mGear, while in Advanced Luban the gear
     * selects how images are compressed.
     */
    public Luban putGear(int gear) {
        this.mGear = gear;
        return this;
    }

    public void launch(final OnCompressListener listener) {
        listener.onStart();
        run(new Result() {
            @Override
            public void success(List<File> files) {
                listener.onSuccess(files.get(0));
            }

            @Override
            public void error(Throwable e) {
                listener.onError(e);
            }
        });
    }

    public void launch(final OnMultiCompressListener listener) {
        listener.onStart();
        run(new Result() {
            @Override
            public void success(List<File> files) {
                listener.onSuccess(files);
            }

            @Override
            public void error(Throwable e) {
                listener.onError(e);
            }
        });
    }

    private interface Result {
        void success(List<File> files);

        void error(Throwable e);
    }

    private void run(final Result result) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<File> out = new ArrayList<>();
                    for (File file : mFiles) {
                        out.add(compressOne(file));
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            result.success(out);
                        }
                    });
                } catch (final Throwable e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            result.error(e);
                        }
                    });
                }
            }
        }, "luban").start();
    }

    private File compressOne(File file) throws IOException {
        if (file == null || !file.isFile()) {
            throw new IOException("no image file: " + file);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            // Not an image (the app passes its voice clips through here too): handed back as it is.
            return file;
        }
        bitmap = upright(bitmap, rotation(file));

        long limit = mMaxSizeKb > 0 ? mMaxSizeKb * 1024L : Long.MAX_VALUE;
        byte[] jpeg = encode(bitmap, limit);
        while (jpeg.length > limit && bitmap.getWidth() > 16 && bitmap.getHeight() > 16) {
            Bitmap smaller = Bitmap.createScaledBitmap(bitmap,
                    bitmap.getWidth() * 3 / 4, bitmap.getHeight() * 3 / 4, true);
            if (smaller != bitmap) {
                bitmap.recycle();
            }
            bitmap = smaller;
            jpeg = encode(bitmap, limit);
        }
        bitmap.recycle();

        if (!mCacheDir.isDirectory() && !mCacheDir.mkdirs()) {
            throw new IOException("cannot create " + mCacheDir);
        }
        File target = File.createTempFile("luban_", ".jpg", mCacheDir);
        FileOutputStream out = new FileOutputStream(target);
        try {
            out.write(jpeg);
        } finally {
            out.close();
        }
        return target;
    }

    /** The JPEG at the highest quality from 90 down to 10 that fits the limit, else at quality 10. */
    private static byte[] encode(Bitmap bitmap, long limit) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int quality = 90;
        while (true) {
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            if (stream.size() <= limit || quality <= 10) {
                return stream.toByteArray();
            }
            quality -= 10;
        }
    }

    private static int rotation(File file) {
        try {
            switch (new ExifInterface(file.getAbsolutePath()).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap upright(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
