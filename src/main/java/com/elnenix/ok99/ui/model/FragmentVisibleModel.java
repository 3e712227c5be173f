/*
 * The owning fragment forwards activity creation, resume, pause and hint changes here, and the
 * model answers through UserVisibleCallback. Deferral works by clearing a child's framework hint
 * and marking it waiting; the parent's next true hint re-shows only the waiting children.
 */
package com.elnenix.ok99.ui.model;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Tells a fragment when it becomes visible to, or hidden from, the user, also for fragments nested
 * in a ViewPager page: a child stays hidden while its parent fragment is hidden (it waits, and is
 * shown when the parent is), and hiding a parent hides its visible children.
 */
public class FragmentVisibleModel {

    /**
     * What the fragment gives the model; BaseInnerFragment implements it.
     */
    public interface UserVisibleCallback {

        void setWaitingShowToUser(boolean waitingShowToUser);

        boolean isWaitingShowToUser();

        boolean isVisibleToUser();

        /** The framework's setUserVisibleHint, without going through the model again. */
        void callSuperSetUserVisibleHint(boolean isVisibleToUser);

        /**
         * @param invokeInResumeOrPause true when the change comes from onResume/onPause, false when
         *                              it comes from setUserVisibleHint
         */
        void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause);
    }

    private final Fragment fragment;
    private final UserVisibleCallback callback;
    /**
     * Touched only by its own setter and getter; the model reads and writes its fragment's waiting
     * state through the callback instead.
     */
    private boolean waitingShowToUser;

    public FragmentVisibleModel(Fragment fragment, UserVisibleCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * A fragment marked visible inside a hidden parent is held back until the parent is shown.
     */
    public void activityCreated() {
        // callSuperSetUserVisibleHint clears the hint without going back through the model, so the
        // deferral does not run twice.
        if (fragment.getUserVisibleHint() && parentHidden()) {
            callback.setWaitingShowToUser(true);
            callback.callSuperSetUserVisibleHint(false);
        }
    }

    public void resume() {
        // A fragment whose hint is false, such as an off-screen pager page, gets no callback on
        // resume or pause.
        if (fragment.getUserVisibleHint()) {
            callback.onVisibleToUserChanged(true, true);
        }
    }

    public void pause() {
        if (fragment.getUserVisibleHint()) {
            callback.onVisibleToUserChanged(false, true);
        }
    }

    /**
     * Called after the fragment's own setUserVisibleHint.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Returns before any callback or child pass, so a deferred fragment reports nothing until
        // its parent shows it.
        if (isVisibleToUser && parentHidden()) {
            callback.setWaitingShowToUser(true);
            callback.callSuperSetUserVisibleHint(false);
            return;
        }
        // Before onResume nothing is reported; resume() reports the change once the fragment is
        // resumed.
        if (fragment.isResumed()) {
            callback.onVisibleToUserChanged(isVisibleToUser, false);
        }
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        List<Fragment> children = fragment.getChildFragmentManager().getFragments();
        for (Fragment child : children) {
            if (!(child instanceof UserVisibleCallback)) {
                continue;
            }
            UserVisibleCallback childCallback = (UserVisibleCallback) child;
            if (isVisibleToUser) {
                // Example: when the parent's hint turns true it is already set, so a waiting
                // child's own parentHidden check passes and the child is shown.
                if (childCallback.isWaitingShowToUser()) {
                    childCallback.setWaitingShowToUser(false);
                    child.setUserVisibleHint(true);
                }
            } else if (child.getUserVisibleHint()) {
                childCallback.setWaitingShowToUser(true);
                child.setUserVisibleHint(false);
            }
        }
    }

    private boolean parentHidden() {
        Fragment parent = fragment.getParentFragment();
        return parent != null && !parent.getUserVisibleHint();
    }

    public void setWaitingShowToUser(boolean waitingShowToUser) {
        this.waitingShowToUser = waitingShowToUser;
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }

    public boolean isVisibleToUser() {
        // A resumed page with a false hint counts as not visible.
        return fragment.isResumed() && fragment.getUserVisibleHint();
    }
}
