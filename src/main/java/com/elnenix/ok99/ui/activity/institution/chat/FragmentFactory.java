/*
 * Returns the fragment for a tab position and a type in the chat screen, and records it in a
 * static map keyed by position. Position 0 gives a message page and position 1 a contact page,
 * each chosen by type 1 or 3. Position 2 gives the zone page whatever the type.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.support.v4.app.Fragment;

import com.elnenix.ok99.ui.activity.student.chat.ContactFragment1;
import com.elnenix.ok99.ui.activity.student.chat.MessageFragment1;

import java.util.HashMap;

public class FragmentFactory {
    private static HashMap<Integer,Fragment> fragments;

    //获得定制 Fragment
    public static Fragment createFragment(int pos,int type) {
        fragments = new HashMap<Integer, Fragment>();
        Fragment fragment = fragments.get(pos);
        if (fragment == null) {
            switch (pos) {
                case 0:
                    // A type other than 1 or 3 leaves fragment null for positions 0 and 1, and the
                    // same happens for any position outside 0 to 2; the method then returns null.
                    if (type == 1){
                        fragment = new MessageFragment1();
                    }else if (type == 3){
                        fragment = new MessageFragment3();
                    }
                    break;
                case 1:
                    if (type == 1){
                        fragment = new ContactFragment1();
                    }else if (type == 3){
                        fragment = new ContactFragment3();
                    }
                    break;
                case 2:
                    fragment = new QZoneFragment();
                    break;
            }
            // A null result is stored under its position as well.
            fragments.put(pos, fragment);
        }
        return fragment;
    }
}
