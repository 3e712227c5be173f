/*
 * Screen built on My_Core_CompanyActivity that inflates my_core_company and assigns the title bar,
 * drawer and drawer user widgets, plus the main user image and name views. It attaches click
 * listeners to seventeen views: five drawer items share onDrawerMenuClick, and each of the other
 * twelve calls one handler declared in My_Core_CompanyActivity. onCreate limits listener
 * registration to this instance's notifier, and the final setContentView then fires onViewChanged.
 * onViewChanged binds everything before it calls initDrawerView and initViewData. The nested
 * IntentBuilder_ creates intents aimed at this class and picks a launch path in startForResult.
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
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Callers launch this final class through intent(...), because the parent's view fields and click
 * handlers are connected only in this class's onViewChanged.
 */
public final class My_Core_CompanyActivity_
    extends My_Core_CompanyActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier fired by the setContentView overloads; this activity is registered on it by init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier and keeps the old one to put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ performs a static registration that attaches to whichever notifier is current, so
        // it has to run between the swap above and the restore below.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before onCreate, so registration done during
        // this activity's creation does not leak to other code.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires onViewChanged through the override below; before this call
        // mMainUserImg and my_name are still unassigned, so setUserViewInfo could not run any
        // earlier.
        setContentView(R.layout.my_core_company);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // super runs first so that lookups in onViewChanged find views in the layout just set.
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
     * Each intent overload wraps its caller in a new builder; the builder's start or
     * startForResult performs the launch.
     */
    public static My_Core_CompanyActivity_ .IntentBuilder_ intent(Context context) {
        return new My_Core_CompanyActivity_ .IntentBuilder_(context);
    }

    public static My_Core_CompanyActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new My_Core_CompanyActivity_ .IntentBuilder_(fragment);
    }

    public static My_Core_CompanyActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new My_Core_CompanyActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These drawer fields are not declared in My_Core_CompanyActivity and come from further up
        // its class chain; drawer setup depends on them.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        // These two fields belong to My_Core_CompanyActivity and are the ones setUserViewInfo
        // writes into, so they must be set before initViewData is called.
        mMainUserImg = ((ImageView) hasViews.findViewById(R.id.iv_main_user_img));
        my_name = ((TextView) hasViews.findViewById(R.id.my_name));
        // These views are looked up only to attach listeners and are not kept; an id that is
        // missing from the layout gives null, and its guard then skips it.
        View view_ = hasViews.findViewById(R.id.layout_drawer_logout);
        View view__ = hasViews.findViewById(R.id.layout_drawer_help);
        View view___ = hasViews.findViewById(R.id.layout_drawer_about);
        View view____ = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_____ = hasViews.findViewById(R.id.layout_drawer_home);
        View view______ = hasViews.findViewById(R.id.image_my_set_up);
        View view_______ = hasViews.findViewById(R.id.text_menu_todo);
        View view________ = hasViews.findViewById(R.id.linear_main);
        View view_________ = hasViews.findViewById(R.id.text_menu_user);
        View view__________ = hasViews.findViewById(R.id.text_menu_modify_pwd);
        View view___________ = hasViews.findViewById(R.id.text_my_student);
        View view____________ = hasViews.findViewById(R.id.text_my_binding);
        View view_____________ = hasViews.findViewById(R.id.text_my_student_add);
        View view______________ = hasViews.findViewById(R.id.text_pay_invoice);
        View view_______________ = hasViews.findViewById(R.id.text_invoice_template);
        View view________________ = hasViews.findViewById(R.id.layout_chat_);
        View view_________________ = hasViews.findViewById(R.id.communication);
        // The first five views are the drawer items, and each hands the clicked view to the shared
        // onDrawerMenuClick.
        if (view_ != null) {
            view_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_CompanyActivity_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view__ != null) {
            view__.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_CompanyActivity_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view___ != null) {
            view___.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_CompanyActivity_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view____ != null) {
            view____.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_CompanyActivity_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_____ != null) {
            view_____.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_CompanyActivity_ .this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // Each of the remaining twelve views calls the handler whose @Click id in the parent
        // matches it. For example, text_my_student leads to onStudentClick, which starts
        // Student_List_Company_.
        if (view______ != null) {
            view______.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_CompanyActivity_ .this.My_Set_Up_Click(view);
                }

            }
            );
        }
        if (view_______ != null) {
            view_______.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_CompanyActivity_ .this.onMenuTodoClick(view);
                }

            }
            );
        }
        if (view________ != null) {
            view________.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_CompanyActivity_ .this.MainStudentClick(view);
                }

            }
            );
        }
        if (view_________ != null) {
            view_________.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_CompanyActivity_ .this.onMenuUserClick(view);
                }

            }
            );
        }
        if (view__________ != null) {
            view__________.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_CompanyActivity_ .this.onModifyClick(view);
                }

            }
            );
        }
        if (view___________ != null) {
            view___________.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_CompanyActivity_ .this.onStudentClick(view);
                }

            }
            );
        }
        if (view____________ != null) {
            view____________.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_CompanyActivity_ .this.onBindingClick(view);
                }

            }
            );
        }
        if (view_____________ != null) {
            view_____________.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_CompanyActivity_ .this.onStudent_AddClick(view);
                }

            }
            );
        }
        if (view______________ != null) {
            view______________.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_CompanyActivity_ .this.onPayOnlineClick(view);
                }

            }
            );
        }
        if (view_______________ != null) {
            view_______________.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_CompanyActivity_ .this.onInvoiceClick(view);
                }

            }
            );
        }
        // layout_chat_ is wired near the end although its handler is declared first in the parent;
        // the order of attachment has no effect, since every view has its own listener.
        if (view________________ != null) {
            view________________.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_CompanyActivity_ .this.onLayoutChatClick(view);
                }

            }
            );
        }
        if (view_________________ != null) {
            view_________________.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    My_Core_CompanyActivity_ .this.CommuniCationChatClick(view);
                }

            }
            );
        }
        // initDrawerView runs before initViewData, and both come after every assignment above;
        // this screen has no initView call.
        initDrawerView();
        initViewData();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, My_Core_CompanyActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The platform fragment's host activity is used as the context, so the fragment must
            // be attached here; the fragment is kept so startForResult can launch through it.
            super(fragment.getActivity(), My_Core_CompanyActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), My_Core_CompanyActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
            // The starter is built from the builder's context whichever branch launched the
            // intent.
            return new PostActivityStarter(context);
        }

    }

}
