package com.elnenix.ok99.ui.activity.institution.chat;

import android.support.v4.app.Fragment;

/**
 * The third tab of the chat hubs (FragmentFactory position 2), which has no content.
 */
public class QZoneFragment extends Fragment {
}
