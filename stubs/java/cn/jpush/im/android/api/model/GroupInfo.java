/*
 * Stand-in for JMessage's GroupInfo: a group of the in-process IM service (LocalImService). The object is the
 * group's record itself, so updateAvatar changes the group.
 */
package cn.jpush.im.android.api.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import cn.jpush.im.api.BasicCallback;

public class GroupInfo {

    private final long groupId;
    private final String groupName;
    private final String groupDescription;
    /** The creator; null for a group this process did not create (see LocalImService). */
    final String owner;
    /** Public groups take an applicant at once; the others only through addGroupMembers. */
    final boolean isPublic;
    /** Member user names; guarded by LocalImService's lock. */
    final Set<String> members = new LinkedHashSet<>();
    private volatile File avatarFile;

    GroupInfo(long groupId, String groupName, String groupDescription, String owner, boolean isPublic) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupDescription = groupDescription;
        this.owner = owner;
        this.isPublic = isPublic;
    }

    public long getGroupID() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    /** The creator's user name, or null for a group this process did not create. */
    public String getGroupOwner() {
        return owner;
    }

    public List<UserInfo> getGroupMembers() {
        return LocalImService.membersOf(this);
    }

    public File getAvatarFile() {
        return avatarFile;
    }

    /**
     * Sets the group's avatar to an existing image file (format, e.g. "png", may be null). Needs a logged-in user.
     */
    public void updateAvatar(File avatar, String format, BasicCallback callback) {
        if (LocalImService.currentUser() == null) {
            LocalImService.answer(callback, LocalImService.ERR_NOT_LOGGED_IN);
        } else if (avatar == null || !avatar.isFile()) {
            LocalImService.answer(callback, LocalImService.ERR_INVALID);
        } else {
            // Only the file reference is kept, so the avatar lives in this process alone; JMessage
            // uploads the image to its server.
            avatarFile = avatar;
            LocalImService.answer(callback, LocalImService.OK);
        }
    }

    List<String> memberNames() {
        return new ArrayList<>(members);
    }
}
