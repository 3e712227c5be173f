/*
 * Subclass that binds the layout's views, wires their clicks and supplies an intent builder for
 * starting this screen. onCreate swaps in its own view-change notifier while the base onCreate
 * runs, so the registration done in init_ attaches to that notifier. It then restores the previous
 * notifier and sets the layout. Each setContentView overload fires the notifier, which calls
 * onViewChanged. That method looks up the drawer and option-bar views, attaches click listeners,
 * and then runs initDrawerView followed by initViewData.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.OptionBar;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
  * 描述:    待办事宜
  */
public final class TodoListActivity_ extends TodoListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; it only holds listeners registered while it is the active notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active before, so it can be restored once
        // this screen has registered.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs while onViewChangedNotifier_ is the active notifier, so this instance is registered
        // on that notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so registrations made outside this onCreate do not go to
        // this screen's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored, and setContentView is what triggers
        // onViewChanged.
        setContentView(R.layout.activity_todo);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload fires the notifier after the content is set, so views are
        // looked up again whenever the content changes.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry points that return a builder; the fragment overloads take their context from the
     * fragment's activity.
     */
    public static TodoListActivity_.IntentBuilder_ intent(Context context) {
        return new TodoListActivity_.IntentBuilder_(context);
    }

    public static TodoListActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new TodoListActivity_.IntentBuilder_(fragment);
    }

    public static TodoListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new TodoListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The drawer and title fields belong to the base drawer activity; any id missing from the
        // layout leaves its field null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mTodoInvoice = ((OptionBar) hasViews.findViewById(R.id.ob_todo_invoice));
        mTodoQuestion = ((OptionBar) hasViews.findViewById(R.id.ob_todo_question));
        mTodoStudent = ((OptionBar) hasViews.findViewById(R.id.ob_todo_student));
        mTodoPhone = ((OptionBar) hasViews.findViewById(R.id.ob_todo_phone));
        View view_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        // A drawer entry missing from the layout is skipped here instead of failing when its
        // listener is set.
        if (view_layout_drawer_logout!= null) {
            view_layout_drawer_logout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // All five drawer entries share onDrawerMenuClick, which has to tell them
                    // apart by view id.
                    TodoListActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_layout_drawer_help!= null) {
            view_layout_drawer_help.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TodoListActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_layout_drawer_about!= null) {
            view_layout_drawer_about.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TodoListActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_layout_drawer_setting!= null) {
            view_layout_drawer_setting.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TodoListActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_layout_drawer_home!= null) {
            view_layout_drawer_home.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TodoListActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        // All four option bars send clicks to onMatterTodoClick, which switches on the view id.
        if (mTodoInvoice != null) {
            mTodoInvoice.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TodoListActivity_.this.onMatterTodoClick(view);
                }

            });
        }
        if (mTodoQuestion != null) {
            mTodoQuestion.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TodoListActivity_.this.onMatterTodoClick(view);
                }

            });
        }
        if (mTodoStudent != null) {
            mTodoStudent.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TodoListActivity_.this.onMatterTodoClick(view);
                }

            });
        }
        if (mTodoPhone != null) {
            mTodoPhone.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TodoListActivity_.this.onMatterTodoClick(view);
                }

            });
        }
        // Runs only after every field above is assigned. initViewData calls setSubText on all four
        // bars without a null check, so each of those ids must exist in the layout.
        initDrawerView();
        initViewData();
    }

    /**
     * Builds the intent for this screen and remembers which fragment, if any, should receive the
     * result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<TodoListActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TodoListActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // getActivity() is used as the context, so the fragment has to be attached when the
            // builder is created.
            super(fragment.getActivity(), TodoListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TodoListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is checked first, then the framework fragment, then an Activity
            // context. A plain context falls back to startActivity, which drops the requestCode.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The starter wraps the same context the intent was started from.
            return new PostActivityStarter(context);
        }

    }

}
