/*
 * Offers several ways to shrink or read image files. There is a synchronous decode-rotate-save
 * path through BitmapUtils, Luban compression with a size cap that reports to the caller's
 * listener, Base64 encoding of a file's bytes, and plain Bitmap decoding from a File or a path.
 * The methods are independent and keep no state between calls.
 */
package com.elnenix.ok99.ui.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.finalteam.toolsfinal.BitmapUtils;

import com.umeng.socialize.net.utils.Base64;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;
import me.shaohui.advancedluban.OnMultiCompressListener;

/**
 * 图片压缩类，主要用来对文件图片进行压缩
 */
public class ImageModel {

    public interface OnCompressL {
        public void onSuccess(String targetPath);

        public void onStart();

        public void onError(Throwable e);
    }

    public interface OnMultiCompressL {
        public void onSuccess(List<String> fileList);

        public void onStart();

        public void onError(Throwable e);
    }

    /**
     * 压缩图片到指定大小
     */
    public void compressImageTo1M(File fromFile, File toFile) {
        // The rotation degree is read from the source before compressing, so the saved copy is
        // turned upright; the bitmap is recycled after saving and must not be used afterwards.
        int degree = BitmapUtils.getDegress(fromFile.getAbsolutePath());
        Bitmap bitmap = BitmapUtils.compressBitmap(fromFile.getAbsolutePath());
        if (degree > 0) {
            bitmap = BitmapUtils.rotateBitmap(bitmap, degree, true);
        }
        BitmapUtils.saveBitmap(bitmap, toFile);
        bitmap.recycle();
    }


    public void compressImageWithLuban100KB(Context context, File file, OnCompressListener onCompressListener) {
        // The result is delivered through the given listener, and the size cap set here is 40 KB.
        Luban.compress(context, file)
                .setMaxSize(40)                // limit the final image size（unit：Kb）
                .putGear(4)                     // compression gear
                .launch(onCompressListener);
    }

    public void compressImageWithLuban300KB(Context context, File file, OnCompressListener onCompressListener) {
        Luban.compress(context, file)
                .setMaxSize(300)                // limit the final image size（unit：Kb）
                .putGear(4)                     // compression gear
                .launch(onCompressListener);
    }

    /**
     * Uses the same 40 KB cap and gear as the single-file variant, with results reported through
     * the OnMultiCompressListener.
     */
    public void compressImageWithLuban100KB(Context context, List<File> fileList, OnMultiCompressListener onCompressListener) {
        Luban.compress(context, fileList)
                .setMaxSize(40)                // limit the final image size（unit：Kb）
                .putGear(4)                     // compression gear
                .launch(onCompressListener);
    }


    /**
     * 将图片字节流转换为base64字节字符串
     */
    public String getFileBase64(File file) {
        byte[] data = null;
        //读取图片字节数组
        try {
            InputStream in = new FileInputStream(file);
            // The array is sized from available() and filled by one read call; any IOException
            // returns null instead of an encoded string.
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        //对字节数组Base64编码
        return new String(Base64.encodeBase64(data, true));
    }

    public Bitmap getBitmap(File file) {
        if (file == null) {
            return null;
        }
        InputStream in = null;
        Bitmap bitmap;
        // The finally block closes the stream on both the success path and the missing-file path;
        // a file that cannot be decoded yields the null that BitmapFactory returns.
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    public Bitmap getBitmap(String filePath) {
        // Null, empty or all-whitespace paths return null without touching the file system.
        if (isSpace(filePath)) {
            return null;
        }
        return BitmapFactory.decodeFile(filePath);
    }

    private static boolean isSpace(String s) {
        if (s == null)
            return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
