/*
 * Forwards fragment lifecycle and visibility-hint events to a FragmentVisibleModel, which owns the
 * visible-to-user state and answers the visibility queries here. Subclasses react by overriding
 * onVisibleToUserChanged.
 */
package com.elnenix.ok99.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.elnenix.ok99.ui.model.FragmentVisibleModel;

public class BaseInnerFragment extends BaseFragment implements FragmentVisibleModel.UserVisibleCallback {

    /**
     * The fragment itself is passed as both arguments to the model.
     */
    private FragmentVisibleModel userVisible = new FragmentVisibleModel(this, this);

    public BaseInnerFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each hook runs the base fragment first and then informs the model.
        userVisible.activityCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        userVisible.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        userVisible.pause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
    }

    @Override
    public void setWaitingShowToUser(boolean waitingShowToUser) {
        userVisible.setWaitingShowToUser(waitingShowToUser);
    }

    @Override
    public boolean isWaitingShowToUser() {
        return userVisible.isWaitingShowToUser();
    }

    @Override
    public boolean isVisibleToUser() {
        return userVisible.isVisibleToUser();
    }

    @Override
    public void callSuperSetUserVisibleHint(boolean isVisibleToUser) {
        // Calls Fragment's own setUserVisibleHint, skipping this class's override, which would
        // forward to the model again.
        super.setUserVisibleHint(isVisibleToUser);
    }
}
