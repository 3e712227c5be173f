package com.elnenix.ok99.ui.bean.company;

import com.elnenix.ok99.ui.bean.teacher_bean.UserInfo_Teacher;

/**
 * A company account's profile: the same server record and JSON keys as UserInfo_Teacher.
 */
public class UserInfo_Company extends UserInfo_Teacher {
}
