/*
 * Subclass that AndroidAnnotations uses as the runnable form of CourseChaptersFragment. In
 * onCreate it registers itself for view-change events and copies the three arguments from the
 * Bundle into their fields. After the view is created, it binds refreshLayout and calls initView
 * and then initViewData. Its builder writes the arguments into the Bundle under the same key
 * constants the fragment reads back.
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

/**
 * 课程-课程章节列表
 */
public final class CourseChaptersFragment_ extends CourseChaptersFragment implements HasViews, OnViewChangedListener {

    /**
     * The builder and injectFragmentArguments_ both use these keys, so renaming one side would
     * leave the field unset.
     */
    public static final String M_TYPE_ARG = "mType";
    public static final String M_USER_CLASS_ARG = "mUserClass";
    public static final String M_USER_COURSE_ARG = "mUserCourse";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is active only while init_ runs, so the registration goes to this
        // fragment's notifier. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected before super.onCreate, so the parent's onCreate already sees
        // mType, mUserClass and mUserCourse.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null until onCreateView has produced a view, and again after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the fragment's list layout when the parent class returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.layout_refresh_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets a later onCreateView bind a new view and refresh layout.
        contentView_ = null;
        refreshLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds views and runs the @AfterViews method.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binding happens before initView and initViewData, because both may use refreshLayout.
        refreshLayout = ((PullToRefreshRecyclerView) hasViews.findViewById(R.id.swipe_refresh_layout));
        initView();
        initViewData();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A key that is missing leaves its field as it was, for example null for mUserClass.
        if (args_ != null) {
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
            extends FragmentBuilder<FragmentBuilder_, CourseChaptersFragment> {


        @Override
        public CourseChaptersFragment build() {
            CourseChaptersFragment_ fragment_ = new CourseChaptersFragment_();
            // The Bundle filled by the setters below becomes the fragment's arguments and is read
            // back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mType(String mType) {
            args.putString(M_TYPE_ARG, mType);
            return this;
        }

        public FragmentBuilder_ mUserClass(UserClass mUserClass) {
            args.putSerializable(M_USER_CLASS_ARG, mUserClass);
            return this;
        }

        public FragmentBuilder_ mUserCourse(UserCourse mUserCourse) {
            args.putSerializable(M_USER_COURSE_ARG, mUserCourse);
            return this;
        }
    }
}
