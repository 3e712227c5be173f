/*
 * Lets GalleryFinal load its images through Glide. displayImage wraps the GFImageView in a Glide
 * target and passes it, with the path, placeholder and size, to ImageLoaderManager.
 */
package com.elnenix.ok99.module.gallerfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.ImageLoaderManager;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        ImageViewTarget<GlideDrawable> target = new ImageViewTarget<GlideDrawable>(imageView) {
            @Override
            protected void setResource(GlideDrawable resource) {
                imageView.setImageDrawable(resource);
            }

            @Override
            public void setRequest(Request request) {
                // The request is kept under a keyed tag, which leaves the view's plain tag free.
                // Glide reads it back through getRequest to cancel an older load when the same
                // view is reused.
                imageView.setTag(R.id.adapter_item_tag_key, request);
            }

            @Override
            public Request getRequest() {
                return (Request) imageView.getTag(R.id.adapter_item_tag_key);
            }
        };
        ImageLoaderManager.getInstance().displayGallerFinal(activity, target, path, defaultDrawable, width, height);
    }

    @Override
    public void clearMemoryCache() {
    }
}
