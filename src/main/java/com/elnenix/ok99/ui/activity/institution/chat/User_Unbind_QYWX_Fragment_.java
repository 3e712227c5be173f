/*
 * Extends the unbind fragment to supply what its annotations ask for: inflating the layout,
 * binding views and click handlers, and running uploadAvatar on a background executor. onCreate
 * registers this instance on its own view notifier. onViewCreated fires that notifier, which calls
 * onViewChanged to bind the views and then initViewData. onDestroyView clears the view references,
 * so parent code that runs late finds null views. builder() returns a builder that creates this
 * subclass rather than the parent.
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

public final class User_Unbind_QYWX_Fragment_ extends User_Unbind_QYWX_Fragment
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that the registration in init_ is recorded on it,
        // then restores the previous notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, because every lookup goes through
     * the stored content view.
     */
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it returns one; otherwise the layout is inflated without
        // attaching it to the container, as a fragment view requires.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_user_unbind_qywx, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The parent's null checks on cet_username rely on these references being cleared once the
        // view is gone.
        contentView_ = null;
        cet_realiname = null;
        cet_idcode = null;
        cet_username = null;
        cet_number = null;
        cet_remarks = null;
        mViewAvatar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged for this fragment once its view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * An ID not found in the view gives a null field, and a missing button or avatar view simply
     * gets no click handler.
     */
    public void onViewChanged(HasViews hasViews) {
        cet_realiname = ((ClearEditText) hasViews.findViewById(R.id.cet_realname));
        cet_idcode = ((ClearEditText) hasViews.findViewById(R.id.cet_idcode));
        cet_username = ((ClearEditText) hasViews.findViewById(R.id.cet_username));
        cet_number = ((ClearEditText) hasViews.findViewById(R.id.edit_number));
        cet_remarks = ((ClearEditText) hasViews.findViewById(R.id.edit_remarks));
        mViewAvatar = ((ImageView) hasViews.findViewById(R.id.iv_account_avatar));
        {
            View view = hasViews.findViewById(R.id.btn_submit);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        User_Unbind_QYWX_Fragment_.this.onSubmitClick(view);
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.iv_account_avatar);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        User_Unbind_QYWX_Fragment_.this.onChoiceAvatarClick(view);
                    }

                });
            }
        }
        // Runs last, after every view and listener is bound.
        initViewData();
    }

    @Override
    void uploadAvatar(final File file) {
        // Queues the parent method on BackgroundExecutor, so the caller returns at once and the
        // upload runs on a worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    User_Unbind_QYWX_Fragment_.super.uploadAvatar(file);
                } catch (Throwable e) {
                    // Any throwable from the upload goes to the default uncaught exception
                    // handler, along with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, User_Unbind_QYWX_Fragment>
    {


        @Override
        public User_Unbind_QYWX_Fragment build() {
            // Creates this subclass so the bindings above are in place, and passes it the
            // builder's arguments.
            User_Unbind_QYWX_Fragment_ fragment_ = new User_Unbind_QYWX_Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
