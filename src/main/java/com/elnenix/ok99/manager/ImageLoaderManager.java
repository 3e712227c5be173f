/*
 * Keeps the app's Glide calls in one place: each display method builds a request from a context
 * and a source (a URL string, a local path, a File or a drawable resource id) with its own options
 * and delivers the result to an ImageView or a view target. The circle and rounded variants decode
 * to a Bitmap and override the bitmap target's setResource so that the bitmap is wrapped in a
 * RoundedBitmapDrawable before it is shown. The singleton is handed to the application through
 * addManager and clears Glide's memory cache on the low-memory and unload callbacks.
 */
package com.elnenix.ok99.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.manager.interf.manager.OnLowMemoryListener;
import com.elnenix.ok99.manager.interf.manager.OnUnLoadListener;
import com.elnenix.ok99.utils.SizeUtils;

import java.io.File;

/**
 * 图片加载工具管理类
 * 1.对接Glide框架
 */
public class ImageLoaderManager implements OnLowMemoryListener, OnUnLoadListener {

    private static final ImageLoaderManager instance = new ImageLoaderManager(EApplication.getInstance());

    static {
        EApplication.getInstance().addManager(instance);
    }

    private final EApplication application;

    private ImageLoaderManager(EApplication application) {
        this.application = application;
    }

    public static ImageLoaderManager getInstance() {
        return instance;
    }

    /**
     * 加载Banner图片
     *
     * @param context     上下文对象
     * @param imageView   图片显示的ImageView
     * @param url         图片的url
     * @param errorResDrawable 占位图
     */
    public void displayBanner(Context context, ImageView imageView, String url, int errorResDrawable) {
        // The drawable passed as errorResDrawable is used only as the placeholder while loading;
        // no error image is set.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(errorResDrawable)
                .into(imageView);
    }

    /**
     * 加载选择的照片图片
     */
    public void displayGallerFinal(Context context, ViewTarget viewTarget,
                                   String path, Drawable drawableEnpty, int width, int height) {
        Glide.with(context)
                .load("file://" + path)
                .placeholder(drawableEnpty)
                .error(drawableEnpty)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(viewTarget);
    }

    /**
     * 加载圆形图片
     */
    public void displayCircle(Context context, final ImageView iv, File path, int errorResDrawable) {
        // Same as the URL overload below but loads from a File; centerCrop fills the bitmap before
        // it is drawn as a circle.
        Glide.with(context)
                .load(path)
                .asBitmap()
                .centerCrop()
                .error(errorResDrawable)
                .into(new BitmapImageViewTarget(iv) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Instead of setting the bitmap directly, it is wrapped so that
                        // setCircular can clip it to a circle before it reaches the view.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        iv.setImageDrawable(circularBitmapDrawable);
                    }
                });

    }

    /**
     * 加载圆形图片
     *
     * @param context     上下文对象
     * @param imageView   图片显示的ImageView
     * @param url         图片的url
     * @param errorResDrawable 加载失败显示的图片
     */
    public void displayCircle(Context context, final ImageView imageView, String url, int errorResDrawable) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .error(errorResDrawable)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载圆角图片
     *
     * @param context  应用程序上下文
     * @param imageView
     * @param path     图片路径
     */
    public void displayRound(Context context, final ImageView imageView, String path) {
        // No placeholder or error image, so the view keeps its previous content until the bitmap
        // arrives.
        Glide.with(context)
                .load(path)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The corner radius is 6 dp converted to pixels for this context, so
                        // corners look the same size across screen densities.
                        circularBitmapDrawable.setCornerRadius(SizeUtils.dp2px(context, 6.0F));
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 显示图片
     *
     * @param context     应用程序上下文
     * @param photoView   图片资源ImageView
     * @param imageUrl    网路图片地址
     */
    public void displayImage(Context context, ImageView photoView, String imageUrl) {
        // Cross-fades in the network image with no placeholder and no scaling option.
        Glide.with(context).load(imageUrl).crossFade().into(photoView);
    }

    public void displayImage(Context context, ImageView photoView, Integer imageResId) {
        // A boxed Integer is treated by Glide as a drawable resource id; centerCrop is applied and
        // the fade animation is turned off.
        Glide.with(context).load(imageResId).centerCrop().dontAnimate().into(photoView);
    }

    /**
     * 显示图片
     *
     * @param context          应用程序上下文
     * @param photoView         图片资源ImageView
     * @param imageUrl          网路图片地址
     * @param errorResDrawable 占位图
     */
    public void displayImage(Context context, ImageView photoView, String imageUrl, int errorResDrawable) {
        Glide.with(context)
                .load(imageUrl)
                .placeholder(errorResDrawable)
                .centerCrop()
                .crossFade()
                .into(photoView);
    }

    /**
     * 显示图片
     *
     * @param context     应用程序上下文
     * @param imageView    图片资源ImageView
     * @param file        图片文件
     * @param errorResDrawable 错误显示的背景图
     */
    public void displayImage(Context context, ImageView imageView, File file, int errorResDrawable) {
        // The same drawable serves as both placeholder and error image, so a missing file leaves
        // that drawable in place.
        Glide.with(context)
                .load(file)
                .centerCrop()
                .error(errorResDrawable)
                .placeholder(errorResDrawable)
                .crossFade()
                .into(imageView);
    }

    /**
     * 显示网络图片,无动画等额外设置
     *
     * @param context   应用程序上下文
     * @param imageView  图片资源ImageView
     * @param imageUrl  网路图片地址
     */
    public void displayImageNone(Context context, ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .into(imageView);
    }

    /**
     * 显示资源图片
     *
     * @param context          应用程序上下文
     * @param photoView         图片资源ImageView
     * @param emptyResDrawableId 图片的资源id
     */
    public void displayImageNone(Context context, ImageView photoView, @DrawableRes int emptyResDrawableId) {
        Glide.with(context)
                .load(Integer.valueOf(emptyResDrawableId))
                .into(photoView);
    }

    @Override
    public void onLowMemory() {
        // Both callbacks clear only Glide's memory cache; images on disk stay cached.
        Glide.get(application).clearMemory();
    }

    @Override
    public void onUnload() {
        Glide.get(application).clearMemory();
    }
}
