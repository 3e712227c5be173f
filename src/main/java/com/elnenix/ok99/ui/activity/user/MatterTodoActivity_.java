/*
 * Extends MatterTodoActivity to bind its views, attach its click handlers and build intents that
 * start it. onCreate registers this activity on its own OnViewChangedNotifier and then sets the
 * layout. Each setContentView variant then notifies, which calls onViewChanged. That method looks
 * up every view, hooks the drawer menu items to onDrawerMenuClick and the four option bars to
 * onMatterTodoClick, and finally runs initDrawerView and initViewData. IntentBuilder_, reached
 * through the static intent methods, starts the activity from a Context or from either kind of
 * Fragment.
 */
package com.elnenix.ok99.ui.activity.user;

import android.app.Activity;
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

public final class MatterTodoActivity_
    extends MatterTodoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered for this instance; calling notifyViewChanged on it is what
     * drives onViewChanged after each content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration in init_ attaches to whichever notifier is current, so this
        // instance's notifier is swapped in first and the previous one is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate returns, so onViewChanged, and with it
        // initViewData, runs at this point.
        setContentView(R.layout.activity_matter_todo);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each setContentView overload notifies only after the content is in place, so findViewById in
     * onViewChanged sees the new views; calling any overload again rebinds every field and reruns
     * initViewData.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
     * The three intent overloads differ only in which launch path startForResult later takes.
     */
    public static MatterTodoActivity_.IntentBuilder_ intent(Context context) {
        return new MatterTodoActivity_.IntentBuilder_(context);
    }

    public static MatterTodoActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MatterTodoActivity_.IntentBuilder_(fragment);
    }

    public static MatterTodoActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MatterTodoActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields of the drawer base class are assigned here too, because its views live in this
        // same layout; each lookup yields null when the layout lacks that id.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mMatterTodoClass = ((OptionBar) hasViews.findViewById(R.id.ob_matter_todo_class));
        mMatterTodoinvoice = ((OptionBar) hasViews.findViewById(R.id.ob_matter_todo_invoice));
        mMatterTodoQuestion = ((OptionBar) hasViews.findViewById(R.id.ob_matter_todo_question));
        mMatterTodoBind = ((OptionBar) hasViews.findViewById(R.id.ob_matter_todo_bind));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // Listeners are attached only to views that were found, so a layout without a menu item
        // simply gets no handler for it.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MatterTodoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MatterTodoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MatterTodoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MatterTodoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MatterTodoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // All four option bars share onMatterTodoClick, which tells them apart by view id.
        if (mMatterTodoClass!= null) {
            mMatterTodoClass.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MatterTodoActivity_.this.onMatterTodoClick(view);
                }
            });
        }
        if (mMatterTodoinvoice!= null) {
            mMatterTodoinvoice.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MatterTodoActivity_.this.onMatterTodoClick(view);
                }
            });
        }
        if (mMatterTodoQuestion!= null) {
            mMatterTodoQuestion.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MatterTodoActivity_.this.onMatterTodoClick(view);
                }
            });
        }
        if (mMatterTodoBind!= null) {
            mMatterTodoBind.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MatterTodoActivity_.this.onMatterTodoClick(view);
                }
            });
        }
        // Runs last so that every field above is already set; initViewData calls setSubText on all
        // four option bars without a null check, so the layout must contain each of them.
        initDrawerView();
        initViewData();
    }

    /**
     * Collects extras into intent through ActivityIntentBuilder and records which Fragment, if
     * any, should receive a result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<MatterTodoActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MatterTodoActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity serves as the context here; fragment.getActivity()
            // returns null before the fragment is attached.
            super(fragment.getActivity(), MatterTodoActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MatterTodoActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch path is chosen in this order: support fragment, framework fragment,
            // Activity context, then any other Context. Only the first three can deliver a result
            // for requestCode, and the support fragment path does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity Context has no way to receive a result, so requestCode is
                        // dropped and a plain start is made.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter is built from the builder's context whichever launch path was
            // taken.
            return new PostActivityStarter(context);
        }

    }

}
