/*
 * Subclass of Add_New_Edit_Company that binds the form's views, wires its clicks and builds launch
 * intents. onCreate makes its own OnViewChangedNotifier current while the parent onCreate runs,
 * then sets the layout. Each setContentView overload fires the notifier, which calls
 * onViewChanged. onViewChanged fills the drawer fields, the two date rows and the two text fields,
 * then attaches the drawer, submit and date click listeners and calls initDrawerView.
 * IntentBuilder_ starts the screen from a Context or either kind of Fragment.
 */
package com.elnenix.ok99.ui.activity.company;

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
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Add_New_Edit_Company_
        extends Add_New_Edit_Company
        implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier holding this activity as its only registered listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with the current notifier, so this swap must come first. Putting the old
        // notifier back afterwards leaves the shared static slot unchanged for other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so the form fields are null during the parent's onCreate
        // and are set only once this call fires the notifier.
        setContentView(R.layout.add_new_edit__company);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Fires the notifier only after the parent has set the content, so onViewChanged finds the new
     * views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The overload used decides which object startForResult sends the result back to.
     */
    public static Add_New_Edit_Company_.IntentBuilder_ intent(Context context) {
        return new Add_New_Edit_Company_.IntentBuilder_(context);
    }

    public static Add_New_Edit_Company_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new Add_New_Edit_Company_.IntentBuilder_(fragment);
    }

    public static Add_New_Edit_Company_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new Add_New_Edit_Company_.IntentBuilder_(supportFragment);
    }

    /**
     * Each findViewById may return null if the layout lacks that id, and listeners are attached
     * only to views that exist. A cast to the wrong widget type would throw ClassCastException at
     * this point.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        // The date rows are assigned before the null checks below, which attach their click
        // handlers to these same fields.
        start_date = (OptionBar2) hasViews.findViewById(R.id.start_date);
        end_date = (OptionBar2) hasViews.findViewById(R.id.end_date);
        edit_number = (ClearEditText) hasViews.findViewById(R.id.edit_number);
        edit_qualifications = (ClearEditText) hasViews.findViewById(R.id.edit_qualifications);
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // text_btn is the form's submit button and is routed to onText_BtnClick.
        View view_text = hasViews.findViewById(R.id.text_btn);
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }
            });
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }
            });
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }
            });
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }
            });
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }
            });
        }
        if (view_text!= null) {
            view_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onText_BtnClick(view);
                }
            });
        }
        // Each date row opens its own picker and writes only its own date, so the two dates are
        // set independently and in any order.
        if (start_date!= null) {
            start_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onStart_DateClick(view);
                }
            });
        }
        if (end_date!= null) {
            end_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEnd_DateClick(view);
                }
            });
        }
        // Runs after every field is set; unlike the list screen, nothing after it calls initView.
        initDrawerView();
    }

    /**
     * Records the launching fragment, if any, so startForResult can send the result back to that
     * fragment.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<Add_New_Edit_Company_.IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, Add_New_Edit_Company_.class);
        }

        /**
         * fragment.getActivity() becomes the context, so the fragment must be attached when the
         * builder is made.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), Add_New_Edit_Company_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), Add_New_Edit_Company_.class);
            fragmentSupport = fragment;
        }

        /**
         * Tries the support fragment first, then the framework fragment, then an Activity context.
         * Any other context uses plain startActivity with no request code, so no result comes
         * back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The starter wraps the context even when a fragment started the screen.
            return new PostActivityStarter(context);
        }

    }

}
