/*
 * Displays and submits the unbind form of User_Unbind_WX_Fragment by binding its views and click
 * handlers and by moving avatar uploads onto a background task. In onCreate this instance
 * registers itself with its own OnViewChangedNotifier. onCreateView supplies the content view.
 * onViewCreated then fires the notifier, so onViewChanged looks up every field, attaches the
 * submit and avatar listeners and finally calls initViewData. onDestroyView drops the view
 * references again, so findViewById returns null until the next onCreateView.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.ClearEditText;

import java.io.File;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class User_Unbind_WX_Fragment_ extends User_Unbind_WX_Fragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; only listeners registered while it is the current notifier during
     * onCreate are told when this fragment's view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public User_Unbind_WX_Fragment_()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The swap makes registerOnViewChangedListener in init_ attach to this fragment's
        // notifier, and restoring the previous one afterwards keeps other components'
        // registrations untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id)
    {
        // Before onCreateView or after onDestroyView there is no content view, so lookups yield
        // null rather than throwing.
        if (contentView_ == null) {
            return null;
        } else {
            return contentView_.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A view returned by the superclass takes precedence; only when it returns null is
        // fragment_user_unbind inflated, with attachToRoot false because the fragment manager adds
        // the view to container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null){
            contentView_ = inflater.inflate(R.layout.fragment_user_unbind, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clearing the content view and every bound widget lets the destroyed hierarchy be
        // released while the fragment instance lives on, for example in the back stack.
        contentView_ = null;
        cet_realiname = null;
        cet_idcode = null;
        cet_username = null;
        cet_number = null;
        cet_remarks = null;
        mViewAvatar = null;
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Must run after onCreateView has stored contentView_, because onViewChanged resolves
        // every field through findViewById above.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Each cast assumes the layout uses that widget type for the id; a missing id just leaves
        // the field null.
        cet_realiname = ((ClearEditText) hasViews.findViewById(R.id.cet_realname));
        cet_idcode = ((ClearEditText) hasViews.findViewById(R.id.cet_idcode));
        cet_username = ((ClearEditText) hasViews.findViewById(R.id.cet_username));
        cet_number = ((ClearEditText) hasViews.findViewById(R.id.edit_number));
        cet_remarks = ((ClearEditText) hasViews.findViewById(R.id.edit_remarks));
        mViewAvatar = ((ImageView) hasViews.findViewById(R.id.iv_account_avatar));
        View view_btn_submit = hasViews.findViewById(R.id.btn_submit);
        // Null checks let a layout without the submit button or avatar still bind without a crash.
        if (view_btn_submit != null) {
            view_btn_submit.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    onSubmitClick(view);
                }
            });
        }
        if (mViewAvatar!= null) {
            mViewAvatar.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    onChoiceAvatarClick(view);
                }
            });
        }
        // Runs last, so initViewData can rely on all fields and listeners being in place.
        initViewData();
    }

    @Override
    void uploadAvatar(final File avatarFile)
    {
        // The parent's upload runs inside a BackgroundExecutor task instead of on the caller's
        // thread, so callers on the UI thread are not blocked.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    User_Unbind_WX_Fragment_.super.uploadAvatar(avatarFile);
                } catch (Throwable e) {
                    // Any failure, including an Error, is handed to the default uncaught exception
                    // handler so it is reported instead of being lost inside the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, User_Unbind_WX_Fragment> {


        @Override
        public User_Unbind_WX_Fragment build() {
            // Creating the subclass rather than the base fragment is what gives built instances
            // the view binding above; arguments collected by the builder are attached before it is
            // returned.
            User_Unbind_WX_Fragment_ fragment = new User_Unbind_WX_Fragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }

}
