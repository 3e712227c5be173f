/*
 * Completes IClassListActivity by setting the activity_i_class_list layout, binding its view
 * fields, attaching click handlers and offering intent builders that launch it. onCreate installs
 * this instance's notifier, registers the activity on it, runs the parent onCreate, then restores
 * the previous notifier. setContentView then fires onViewChanged, which looks up every field and
 * attaches the listeners. It then calls initDrawerView and initViewData, so the parent's code can
 * rely on bound fields only after the layout is set. IntentBuilder_ starts the activity from a
 * Context, a framework Fragment or a support Fragment.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IClassListActivity_ extends IClassListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance: it holds the listener registered in init_ and is fired
     * after each setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one and returns the one it
        // replaced; init_ registers on whichever is current, so this swap must come before init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier stops later registrations elsewhere from landing on this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so the view fields stay null during the
        // parent's onCreate and are bound when the override below notifies.
        setContentView(R.layout.activity_i_class_list);
    }

    private void init_(Bundle savedInstanceState) {
        // The current notifier at this point is onViewChangedNotifier_, so onViewChanged will run
        // on each of its notifications.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super lets onViewChanged find views in the new hierarchy; setting
        // content again re-binds every field and runs initViewData once more.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    /**
     * Binds fields and wires clicks; runs once per setContentView call on this activity.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById gives null when the id is absent from the layout, leaving the field null; a
        // view of another widget type makes the cast throw ClassCastException.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        ob_train = ((OptionBar2) hasViews.findViewById(R.id.ob_train));
        ob_is_end_sign = ((OptionBar2) hasViews.findViewById(R.id.ob_is_end_sign));
        ob_ckstatus = ((OptionBar2) hasViews.findViewById(R.id.ob_ckstatus));
        et_class_name = ((EditText) hasViews.findViewById(R.id.et_class_name));
        ll_sousuo = ((LinearLayout) hasViews.findViewById(R.id.ll_sousuo));
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.lrv_class_list));
        // These views are kept only as locals, because they are needed just to attach listeners.
        View view_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_btn_search = hasViews.findViewById(R.id.btn_search);
        // Each null check lets a layout omit the view; then that item simply gets no listener.
        if (view_layout_drawer_logout!= null) {
            view_layout_drawer_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IClassListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_help!= null) {
            view_layout_drawer_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IClassListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_about!= null) {
            view_layout_drawer_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IClassListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_setting!= null) {
            view_layout_drawer_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IClassListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_home!= null) {
            view_layout_drawer_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IClassListActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // The three option bars and the search button share the OnClick handler, which receives
        // the clicked view and so can tell them apart by it.
        if (ob_train!= null) {
            ob_train.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IClassListActivity_.this.OnClick(view);
                }
            });
        }
        if (ob_is_end_sign!= null) {
            ob_is_end_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IClassListActivity_.this.OnClick(view);
                }
            });
        }
        if (ob_ckstatus!= null) {
            ob_ckstatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IClassListActivity_.this.OnClick(view);
                }
            });
        }
        if (view_btn_search!= null) {
            view_btn_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IClassListActivity_.this.OnClick(view);
                }
            });
        }
        // Both calls come after all fields are bound and listeners attached; the drawer is set up
        // before the list data.
        initDrawerView();
        initViewData();
    }

    /**
     * Holds at most one fragment, chosen by the constructor used; startForResult launches through
     * the first one that is present.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IClassListActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, IClassListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context for building the intent.
            super(fragment.getActivity(), IClassListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), IClassListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order: support fragment first, then framework fragment, then an Activity
            // context; the support path is not handed lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context can't receive results, so the activity is started
                        // normally and requestCode has no effect.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter is bound to the same context used for the launch.
            return new PostActivityStarter(context);
        }

    }

}
