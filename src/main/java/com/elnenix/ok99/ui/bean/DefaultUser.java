/*
 * Holds the chat author for the UI library's IUser interface. The three constructor values are
 * never changed and are returned as they are: id, display name and avatar file path.
 */
package com.elnenix.ok99.ui.bean;

import cn.jiguang.imui.commons.models.IUser;

/**
 * The author of a chat bubble. The chat screens pass the user id (or the IM user name for their own sends), the
 * display name and an avatar path or URL, which may be the literal "R.drawable.icon_user".
 */
public class DefaultUser implements IUser {

    private String id;
    private String displayName;
    private String avatar;

    public DefaultUser(String id, String displayName, String avatar) {
        this.id = id;
        this.displayName = displayName;
        this.avatar = avatar;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getAvatarFilePath() {
        return avatar;
    }
}
