/*
 * Concrete activity for UserInfoChange_Company. It inflates the user_info_change_company layout,
 * binds the views into the inherited fields, and routes clicks to the parent's handlers. onCreate
 * makes this instance's OnViewChangedNotifier current only long enough to register itself as a
 * listener. After that, each setContentView call notifies it, so onViewChanged runs once per
 * content change. onViewChanged looks up every view, attaches listeners only to views that exist,
 * and then calls initDrawerView and initViewData, so both can rely on the bound fields.
 * IntentBuilder_ builds the launch intent from a Context or either kind of Fragment and chooses
 * how to start it.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoChange_Company_
    extends UserInfoChange_Company
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Only listeners registered while it is the current notifier, which
     * happens in init_, receive its notifyViewChanged calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the global current one, so the registration in init_ and anything
        // registered during super.onCreate attach to this activity. The previous notifier is
        // restored right after, so other instances are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout after super.onCreate goes through the overridden setContentView,
        // which notifies listeners and so runs onViewChanged to bind the views.
        setContentView(R.layout.user_info_change_company);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each setContentView overload notifies after the content is set, so views are rebound from
     * the new hierarchy whenever it changes, not only on the first inflate.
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
     * Entry points for starting this activity. The Fragment overloads make a result started with a
     * request code come back to that fragment.
     */
    public static UserInfoChange_Company_ .IntentBuilder_ intent(Context context) {
        return new UserInfoChange_Company_ .IntentBuilder_(context);
    }

    public static UserInfoChange_Company_ .IntentBuilder_ intent(Fragment fragment) {
        return new UserInfoChange_Company_ .IntentBuilder_(fragment);
    }

    public static UserInfoChange_Company_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new UserInfoChange_Company_ .IntentBuilder_(supportFragment);
    }

    /**
     * Runs through the notifier once content is set. If findViewById does not find an id it
     * returns null, and the casts accept null, so a field simply stays null when its id is missing
     * from the layout.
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
        oldPwd = ((EditText) hasViews.findViewById(R.id.cet_change_pwd_old));
        newPwd = ((EditText) hasViews.findViewById(R.id.cet_change_pwd_new));
        confirmPwd = ((EditText) hasViews.findViewById(R.id.cet_change_pwd_new_confirm));
        // All five drawer entries forward the clicked view to the same onDrawerMenuClick handler.
        final View view_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        final View view_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        final View view_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        final View view_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        final View view_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        final View view_submit = hasViews.findViewById(R.id.btn_submit);
        // A listener is attached only when its view exists, so a layout without one of these ids
        // does not throw.
        if (view_drawer_logout!= null) {
            view_drawer_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoChange_Company_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_drawer_help!= null) {
            view_drawer_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoChange_Company_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_drawer_about!= null) {
            view_drawer_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoChange_Company_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_drawer_setting!= null) {
            view_drawer_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoChange_Company_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        if (view_drawer_home!= null) {
            view_drawer_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoChange_Company_.this.onDrawerMenuClick(view);
                }
            }
            );
        }
        // The submit button calls onConfirmClick with no arguments; the clicked view is not passed
        // on.
        if (view_submit!= null) {
            view_submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserInfoChange_Company_.this.onConfirmClick();
                }
            }
            );
        }
        // Runs last so both setup methods see every bound field and listener. Called earlier, they
        // would find the fields still null.
        initDrawerView();
        initViewData();
    }

    /**
     * Holds at most one of the two fragment references, depending on which constructor was used.
     * startForResult checks them to pick which caller receives the result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserInfoChange_Company_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UserInfoChange_Company_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment must already be
            // attached when the builder is created.
            super(fragment.getActivity(), UserInfoChange_Company_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoChange_Company_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Choice order is support fragment, then platform fragment, then an Activity context.
            // The support-fragment call passes no options bundle. A plain Context cannot receive
            // results, so it falls back to startActivity and the requestCode is dropped.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned for chaining after the start, bound to the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
