/*
 * Subclass that wires up CameraWatchFragment: onCreate copies the fragment arguments into its
 * fields, and onCreateView inflates the list layout if the base returns no view. onViewCreated
 * then notifies the registered listener, which binds refreshLayout and calls initView.
 * FragmentBuilder_ puts class, course and type into a Bundle and attaches it to a new instance, so
 * the fields are set when onCreate runs.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourse;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CameraWatchFragment_
    extends CameraWatchFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String M_USER_CLASS_ARG = "mUserClass";
    public final static String M_USER_COURSE_ARG = "mUserCourse";
    public final static String M_TYPE_ARG = "mType";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while init_ runs, so the registration in init_ lands on
        // this fragment's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView, or after onDestroyView, there is no root view, so every lookup
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class returns no view, the list layout is inflated without attaching it,
        // because the framework adds the returned view to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.layout_refresh_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing refreshLayout drops the reference to the destroyed view; onViewChanged binds it
        // again when a new view is created.
        refreshLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CameraWatchFragment_.FragmentBuilder_ builder() {
        return new CameraWatchFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs from onViewCreated, after contentView_ is set, so findViewById finds the refresh
        // view in the inflated root.
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        initView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing bundle or key leaves the field unchanged, which is null on first creation.
        if (args_!= null) {
            if (args_.containsKey(M_TYPE_ARG)) {
                mType = args_.getString(M_TYPE_ARG);
            }
            if (args_.containsKey(M_USER_CLASS_ARG)) {
                mUserClass = ((UserClass) args_.getSerializable(M_USER_CLASS_ARG));
            }
            if (args_.containsKey(M_USER_COURSE_ARG)) {
                mUserCourse = ((UserCourse) args_.getSerializable(M_USER_COURSE_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CameraWatchFragment_.FragmentBuilder_, CameraWatchFragment>
    {


        @Override
        public CameraWatchFragment build() {
            // Creating the subclass, not the base class, makes sure the argument injection and
            // view binding above run.
            CameraWatchFragment_ fragment_ = new CameraWatchFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CameraWatchFragment_.FragmentBuilder_ mType(String mType) {
            args.putString(M_TYPE_ARG, mType);
            return this;
        }

        public CameraWatchFragment_.FragmentBuilder_ mUserClass(UserClass mUserClass) {
            args.putSerializable(M_USER_CLASS_ARG, mUserClass);
            return this;
        }

        public CameraWatchFragment_.FragmentBuilder_ mUserCourse(UserCourse mUserCourse) {
            args.putSerializable(M_USER_COURSE_ARG, mUserCourse);
            return this;
        }

    }

}
