/*
 * Stand-in for Aurora IMUI's ImageLoader: the app's loader of avatars and message images, given to MsgListAdapter.
 */
package cn.jiguang.imui.commons;

import android.widget.ImageView;

public interface ImageLoader {

    void loadAvatarImage(ImageView avatarImageView, String path);

    void loadImage(ImageView imageView, String path);
}
