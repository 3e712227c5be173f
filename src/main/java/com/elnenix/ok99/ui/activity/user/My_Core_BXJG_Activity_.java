/*
 * Subclass of My_Core_BXJG_Activity that binds its views and click listeners once content is set,
 * and offers builders for starting it. onCreate registers this activity with its own
 * OnViewChangedNotifier. setContentView then calls notifyViewChanged, which leads to
 * onViewChanged: every view is looked up, listeners are attached, and initDrawerView and
 * initViewData run last. Five drawer entries go to onDrawerMenuClick and twenty menu entries go to
 * OnClick. IntentBuilder_ builds the launch Intent from a Context or either kind of Fragment, and
 * startForResult chooses which of them starts the activity.
 */
package com.elnenix.ok99.ui.activity.user;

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
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class My_Core_BXJG_Activity_
    extends My_Core_BXJG_Activity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that holds this activity as its listener; each setContentView overload
     * tells it the views have changed.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this one around init_ and super.onCreate, so
        // the registration in init_ lands on onViewChangedNotifier_. The previous notifier is
        // restored right after, before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, and the override below triggers onViewChanged, so the view
        // fields are filled only after super.onCreate has run.
        setContentView(R.layout.my_core_bxjg);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current; onCreate has just made that
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * All three overloads notify, so onViewChanged runs again and rebinds fields and listeners
     * whenever the content is replaced.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for callers, e.g. My_Core_BXJG_Activity_.intent(this).start() from an activity.
     */
    public static My_Core_BXJG_Activity_.IntentBuilder_ intent(Context context) {
        return new My_Core_BXJG_Activity_.IntentBuilder_(context);
    }

    /**
     * The Fragment variants take the launching context from getActivity() and keep the fragment so
     * startForResult can use it.
     */
    public static My_Core_BXJG_Activity_.IntentBuilder_ intent(Fragment fragment) {
        return new My_Core_BXJG_Activity_.IntentBuilder_(fragment);
    }

    public static My_Core_BXJG_Activity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new My_Core_BXJG_Activity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mMainUserImg = ((ImageView) hasViews.findViewById(R.id.iv_main_user_img));
        my_name = ((TextView) hasViews.findViewById(R.id.my_name));
        // view_ through view_3 and view_3's home entry are the five drawer items handled by
        // onDrawerMenuClick. view_4 through view_23 are the twenty ids in OnClick's @Click list.
        View view_ = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_0 = hasViews.findViewById(R.id.layout_drawer_help);
        View view_1 = hasViews.findViewById(R.id.layout_drawer_about);
        View view_2 = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_3 = hasViews.findViewById(R.id.layout_drawer_home);
        View view_4 = hasViews.findViewById(R.id.text_menu_todo);
        View view_5 = hasViews.findViewById(R.id.text_menu_user);
        View view_6 = hasViews.findViewById(R.id.text_menu_modify_pwd);
        View view_7 = hasViews.findViewById(R.id.text_my_class);
        View view_8 = hasViews.findViewById(R.id.test_student_list);
        View view_9 = hasViews.findViewById(R.id.test_menu_invigilator_video);
        View view_10 = hasViews.findViewById(R.id.test_menu_transfering_class);
        View view_11 = hasViews.findViewById(R.id.text_class_list);
        View view_12 = hasViews.findViewById(R.id.text_menu_qualified_student);
        View view_13 = hasViews.findViewById(R.id.text_payment_details);
        View view_14 = hasViews.findViewById(R.id.text_invoice_issuing);
        View view_15 = hasViews.findViewById(R.id.text_my_unit);
        View view_16 = hasViews.findViewById(R.id.text_question_want);
        View view_17 = hasViews.findViewById(R.id.text_notice_received);
        View view_18 = hasViews.findViewById(R.id.text_question_mine);
        View view_19 = hasViews.findViewById(R.id.text_notice);
        View view_20 = hasViews.findViewById(R.id.linear_main);
        View view_21 = hasViews.findViewById(R.id.layout_chat_);
        View view_22 = hasViews.findViewById(R.id.communication);
        View view_23 = hasViews.findViewById(R.id.image_my_set_up);
        // A view missing from the layout is skipped, so it simply gets no listener instead of
        // causing a failure here.
        if (view_ != null) {
            view_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Drawer entries are sent to the inherited onDrawerMenuClick, not to OnClick,
                    // so they bypass the isUserLogin() check there.
                    My_Core_BXJG_Activity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_0 != null) {
            view_0.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_1 != null) {
            view_1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_2 != null) {
            view_2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_3 != null) {
            view_3.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.onDrawerMenuClick(view);
                }

            });
        }
        // From here on, each menu view passes the tapped view to OnClick, which switches on its
        // id; the order of these blocks does not affect which screen opens.
        if (view_4 != null) {
            view_4.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_5 != null) {
            view_5.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_6 != null) {
            view_6.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_7 != null) {
            view_7.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_8 != null) {
            view_8.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_9 != null) {
            view_9.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_10 != null) {
            view_10.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_11 != null) {
            view_11.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_12 != null) {
            view_12.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_13 != null) {
            view_13.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_14 != null) {
            view_14.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_15 != null) {
            view_15.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_16 != null) {
            view_16.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_17 != null) {
            view_17.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_18 != null) {
            view_18.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_19 != null) {
            view_19.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_20 != null) {
            view_20.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_21 != null) {
            view_21.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_22 != null) {
            view_22.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        if (view_23 != null) {
            view_23.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_BXJG_Activity_.this.OnClick(view);
                }

            });
        }
        // Runs only after every field and listener is in place, so initDrawerView and initViewData
        // can use the views. The drawer setup runs before the user name is cached.
        initDrawerView();
        initViewData();
    }
    /**
     * Builder for the launch Intent. The intent, context and lastOptions fields it uses are held
     * by ActivityIntentBuilder, and start() or startForResult() sends it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<My_Core_BXJG_Activity_.IntentBuilder_>
    {

        /**
         * The matching constructor sets at most one of these two fields; both stay null when the
         * builder is made from a plain Context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, My_Core_BXJG_Activity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), My_Core_BXJG_Activity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), My_Core_BXJG_Activity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // Unlike the other branches, this one passes no options bundle.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity Context cannot receive results, so the request code is
                        // dropped and a plain start is made with the options.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the launching context so callers can chain follow-up calls after the start.
            return new PostActivityStarter(context);
        }

    }

}
