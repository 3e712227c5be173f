/*
 * Subclass of QaListActivity that binds its view fields and click handlers and offers a builder
 * for intents that start it. onCreate installs this instance's OnViewChangedNotifier while the
 * parent's onCreate runs, then sets the layout; every setContentView override fires that notifier,
 * whose callback onViewChanged looks up each view by id, attaches listeners that forward to
 * onDrawerMenuClick or onClick, and then runs initDrawerView and initViewData. Other screens start
 * it through the static intent methods, each returning an IntentBuilder_ tied to a context, a
 * framework fragment or a support fragment.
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
import android.widget.ScrollView;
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

public final class QaListActivity_
    extends QaListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance; init_ registers this activity into it so that setContentView can
     * call onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current first means the registration done in init_ lands in it; the
        // previous notifier is restored after the parent's onCreate, and the layout is set last so
        // view binding follows the parent's setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_qa_list);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers into whichever notifier is current, which at this point is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the parent call lets the lookups see the new hierarchy; each
        // setContentView call therefore rebinds every field, reattaches listeners and reruns
        // initViewData.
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
     * Entry point for starting this screen from a Context, for example
     * QaListActivity_.intent(this).start().
     */
    public static QaListActivity_ .IntentBuilder_ intent(Context context) {
        return new QaListActivity_ .IntentBuilder_(context);
    }

    public static QaListActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new QaListActivity_ .IntentBuilder_(fragment);
    }

    public static QaListActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport) {
        return new QaListActivity_ .IntentBuilder_(fragmentSupport);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are set straight from findViewById, so an id absent from the layout leaves its
        // field null; listeners below are attached only to views that were found.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        // Drawer views declared in the base activity are bound here too, before initDrawerView
        // uses them.
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        ob_train = ((OptionBar2) hasViews.findViewById(R.id.ob_train));
        ob_reply_status = ((OptionBar2) hasViews.findViewById(R.id.ob_reply_status));
        ob_ckstatus = ((OptionBar2) hasViews.findViewById(R.id.ob_ckstatus));
        ob_typeid = ((OptionBar2) hasViews.findViewById(R.id.ob_typeid));
        ob_start_time = ((OptionBar2) hasViews.findViewById(R.id.ob_start_time));
        ob_end_time = ((OptionBar2) hasViews.findViewById(R.id.ob_end_time));
        et_title = ((EditText) hasViews.findViewById(R.id.et_title));
        et_stu_name = ((EditText) hasViews.findViewById(R.id.et_stu_name));
        sv_sousuo = ((ScrollView) hasViews.findViewById(R.id.sv_sousuo));
        mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.rv_qa_list));
        View view_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_btn_search = hasViews.findViewById(R.id.btn_search);
        // All five drawer entries route to the same onDrawerMenuClick, which tells them apart by
        // the view passed in.
        if (view_layout_drawer_logout!= null) {
            view_layout_drawer_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QaListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_help!= null) {
            view_layout_drawer_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QaListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_about!= null) {
            view_layout_drawer_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QaListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_setting!= null) {
            view_layout_drawer_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QaListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_drawer_home!= null) {
            view_layout_drawer_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QaListActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // The six option bars and the search button all forward to QaListActivity.onClick, which
        // switches on the view id.
        if (ob_train!= null) {
            ob_train.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QaListActivity_.this.onClick(view);
                }

            }
            );
        }
        if (ob_reply_status!= null) {
            ob_reply_status.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QaListActivity_.this.onClick(view);
                }

            }
            );
        }
        if (ob_ckstatus!= null) {
            ob_ckstatus.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QaListActivity_.this.onClick(view);
                }

            }
            );
        }
        if (ob_typeid!= null) {
            ob_typeid.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QaListActivity_.this.onClick(view);
                }

            }
            );
        }
        if (ob_start_time!= null) {
            ob_start_time.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QaListActivity_.this.onClick(view);
                }

            }
            );
        }
        if (ob_end_time!= null) {
            ob_end_time.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QaListActivity_.this.onClick(view);
                }

            }
            );
        }
        if (view_btn_search!= null) {
            view_btn_search.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QaListActivity_.this.onClick(view);
                }

            }
            );
        }
        // Runs after every field above is set, since initViewData uses titleBar and initDrawerView
        // uses the drawer views.
        initDrawerView();
        initViewData();
    }

    /**
     * Builds the intent for this activity and chooses how to start it based on what it was created
     * from.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<QaListActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, QaListActivity_.class);
        }

        /**
         * Fragment constructors take their context from fragment.getActivity() and keep the
         * fragment so results return to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), QaListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), QaListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference: support fragment, then framework fragment, then an Activity
            // context; each of these receives the result for requestCode.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the intent
                        // is started plainly and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so callers can chain actions after the start, using the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
