/*
 * Lists a student's camera captures for one class and course in a two-column grid that refreshes
 * from the top and loads more from the bottom, and lets an item start a restudy or a re-exam. The
 * base refresh fragment drives paging through onDownRefresh and onUpLoadMore; both feed
 * requestData, whose callback hands the result to the base class's refresh or load-more handler.
 * Tapping an item's restudy view opens a confirm dialog. mType then picks one of two chains of
 * HTTP calls: restudy, then course options, then chapter content, then a video or text study
 * screen; or re-exam, then course options, then the exam screen. A loading dialog opened at the
 * start of a chain is dismissed on every error or early exit, and the hosting activity is finished
 * once the next screen starts.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.GetStuChapterContentParams;
import com.elnenix.ok99.module.http.params.GetStuCourseOptionParams;
import com.elnenix.ok99.module.http.params.GetStuReexamParams;
import com.elnenix.ok99.module.http.params.GetStuRestudyParams;
import com.elnenix.ok99.module.http.params.ListWatchCameraParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.WatchPhotoActivity_;
import com.elnenix.ok99.ui.activity.study.CourseStudyActivity_;
import com.elnenix.ok99.ui.activity.study.CourseStudyTextActivity_;
import com.elnenix.ok99.ui.activity.study.ExamActivity_;
import com.elnenix.ok99.ui.adapter.CameraWatchAdapter;
import com.elnenix.ok99.ui.bean.CameraWatch;
import com.elnenix.ok99.ui.bean.UserChapterContent;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourse;
import com.elnenix.ok99.ui.bean.UserCourseOption;
import com.elnenix.ok99.ui.view.decoration.classic.RecyclerSpace;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.listener.OnBtnClickL;
import com.elnenix.ok99.ui.view.refreshlistview.PullToRefreshBase;
import com.elnenix.ok99.utils.PermissionUtils;
import com.elnenix.ok99.utils.RegexUtils;
import com.elnenix.ok99.utils.SizeUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

/**
 * 机构学生摄像头的查看情况
 */
@EFragment(R.layout.layout_refresh_list)
public class CameraWatchFragment extends BaseRefreshFragment<CameraWatch> {

    /**
     * Class and course come from the fragment arguments; their ids go into every request, so both
     * must be set before the first load or any restudy.
     */
    @FragmentArg
    UserClass mUserClass;
    @FragmentArg
    UserCourse mUserCourse;
    /**
     * Compared with "1" to choose restudy over re-exam; it is also sent with the list request and
     * handed to the adapter.
     */
    @FragmentArg
    String mType;

    //分页
    public int page_a = 1;

    @Override
    public BaseQuickAdapter<CameraWatch, BaseViewHolder> onCreateQuickAdapter() {
        // Enabling both directions gives pull-down refresh and pull-up load-more on the same list.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        // The item and child click listeners are attached to the RecyclerView as touch listeners,
        // not set on the adapter.
        RecyclerView listView = refreshLayout.getRefreshableView();

        // 普通的item被点击事件
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The viewer receives the capture as a one-element array under the "watch_photo"
                // extra, so only this single image is shown.
                CameraWatch cameraWatch = (CameraWatch) adapter.getItem(position);
                String[] photos = new String[]{cameraWatch.getImageUrl()};

                //查看相片信息
                WatchPhotoActivity_.intent(CameraWatchFragment.this)
                        .extra("watch_photo", photos)
                        .start();

            }
        });

        // Among child views, only the restudy view reacts; taps on other child ids fall through
        // the switch and do nothing.
        listView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // 获取数据
                final CameraWatch cameraWatch = (CameraWatch) adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.tv_camera_restudy:
                        //重新学习
                        showRestudyDialog(cameraWatch);
                        break;
                }

            }
        });


        // The adapter starts empty and is filled by the refresh callbacks; mType and mUserClass
        // are passed so each cell can be drawn with them.
        return new CameraWatchAdapter(new ArrayList<CameraWatch>(),mType,mUserClass);
    }

    @Override
    public RecyclerView.LayoutManager buildListLayoutManager(Activity activity) {
        // Two items per row.
        return new GridLayoutManager(activity, 2);
    }

    @Override
    public RecyclerView.ItemDecoration builListdDecoration(Activity activity) {
        // The 10 dp spacing is converted to pixels for the screen density, for example 30 px at a
        // density of 3.
        return new RecyclerSpace(SizeUtils.dp2px(activity, 10.0F));
    }

    /**
     * Loading starts only the first time the page becomes visible while isLoaded is false; later
     * visibility changes do nothing here.
     */
    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeForInit) {
        //第一次才请求数据
        if (isVisibleToUser && !isLoaded) {
            // Posted on the refresh view, so the refresh runs on the UI thread half a second after
            // the page becomes visible.
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestRefresh(true);
                }
            }, 500);
        }
    }


    @Override
    public void onDownRefresh(int page, int pageSize) {
        // Resets the local counter so the next load-more asks for page 2; the refresh itself uses
        // the page value the base class supplies.
        page_a = 1;
        requestData(page, pageSize, true);
    }

    @Override
    public void onUpLoadMore(int page, int pageSize) {
        // Load-more uses its own counter, not the page argument: after a refresh page_a is 1, so
        // the first load-more requests page 2 and the next one page 3.
        page_a++;
        requestData(page_a, pageSize, false);
    }

    /**
     * 请求数据
     */
    private void requestData(int page, int pageSize, final boolean isRefresh) {
        // Sends the user name, class id, course id, type and page, all as strings; pageSize is not
        // sent.
        ListWatchCameraParams requestParams = new ListWatchCameraParams();
        requestParams.setParams(AccountManager.getInstance().getUserInfo().getName(), String.valueOf(mUserClass.getClassId()), String.valueOf(mUserCourse.getCourseId()), mType, String.valueOf(page));
        HttpManager.getInstance().requestPost(this, requestParams,
                new OnHttpCallback<List<CameraWatch>>() {
                    @Override
                    public void onSuccess(BaseDataResponse<List<CameraWatch>> response) {
                        // isRefresh, captured when the request is made, routes the result to the
                        // base class's refresh handler or its load-more handler.
                        if (isRefresh) {
                            onRefreshSuccess(response);
                        } else {
                            onLoaderMoreSuccess(response);
                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<List<CameraWatch>> response) {
                        // On failure the refresh indicator is stopped and a failed load-more gives
                        // its page back; the rows already shown stay as they are.
                        if (!isRefresh) {
                            page_a--;
                        }
                        onRefreshComplete();
                        return false;
                    }
                });
    }


    //-----------------------重新学习
    private void showRestudyDialog(final CameraWatch cameraWatch) {
        // Confirming the ask dialog starts one of the two chains; the restudy action itself runs
        // only from its button callback.
        String content = getString(R.string.user_course_restudy_hint);

        AppDialogControl.getInstance().showAskDialog(getActivity(), content,
                null, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // TextUtils.equals tolerates null, so type "1" takes the restudy chain and
                        // any other value, null included, takes the re-exam chain.
                        if (TextUtils.equals("1", mType)) {
                            //重新学习
                            requestRestudy(cameraWatch);
                        } else {
                            //重新考试
                            requestReexam(cameraWatch);
                        }
                    }
                });
    }

    /**
     * 重新学习
     */
    private void requestRestudy(final CameraWatch cameraWatch) {
        // Stops without a message if the fragment is detached, because the permission check and
        // dialogs need an activity.
        if (getActivity() == null) {
            return;
        }
        // Camera permission is checked before anything is sent; without it only a toast appears
        // and no loading dialog is opened.
        if (!PermissionUtils.checkCamerPeimission(getActivity())) {
            ToastUtils.showShort(getString(R.string.no_camera_permissions));
            return;
        }
        // This loading dialog stays up through the next two requests and, on success, closes only
        // when the chapter content arrives.
        LoadDialogControl.getInstance().showLoadDialog(getActivity(), R.string.hint_handle);
        GetStuRestudyParams requestParams = new GetStuRestudyParams();
        requestParams.setParams(AccountManager.getInstance().getUserInfo().getName(),String.valueOf(mUserClass.getClassId()) ,String.valueOf(mUserCourse.getCourseId()),String.valueOf(cameraWatch.getChapterId()));
        // The restudy request is bound to the activity, while the follow-up requests are bound to
        // the fragment.
        HttpManager.getInstance().requestPost(getActivity(), requestParams, new OnHttpCallback<Object>() {
            // On success the dialog is left open and the chain moves on to fetch the course
            // options.
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                //重新学习
                requestCourseStudyOption(cameraWatch);
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }


    /**
     * Second restudy step: fetches the course options for the current class and course, which are
     * later handed to the study screen.
     */
    void requestCourseStudyOption(final CameraWatch cameraWatch) {
        // If the fragment was detached while the previous request ran, the chain ends and the
        // loading dialog is closed.
        if (getActivity() == null) {
            LoadDialogControl.getInstance().dismissDialog();
            return;
        }

        GetStuCourseOptionParams requestParams = new GetStuCourseOptionParams();
        requestParams.setParams(AccountManager.getInstance().getUserInfo().getName(),String.valueOf(mUserClass.getClassId()),String.valueOf(mUserCourse.getCourseId()));
        HttpManager.getInstance().requestPost(this, requestParams,
                new OnHttpCallback<UserCourseOption>() {
                    @Override
                    public void onSuccess(BaseDataResponse<UserCourseOption> response) {
                        // response.data may be null here; requestChapterContent checks it and
                        // closes the dialog in that case.
                        requestChapterContent(response.data, cameraWatch);
                    }

                    @Override
                    public boolean onError(BaseDataResponse<UserCourseOption> response) {
                        LoadDialogControl.getInstance().dismissDialog();

                        return false;
                    }
                });
    }

    /**
     * Last restudy step: fetches the content of the capture's chapter, then opens the study screen
     * that matches the content.
     */
    void requestChapterContent(final UserCourseOption userCourseOption, CameraWatch cameraWatch) {
        if (getActivity() == null) {
            LoadDialogControl.getInstance().dismissDialog();
            return;
        }
        // A missing option or capture ends the chain and closes the dialog; nothing else is shown
        // to the user.
        if (userCourseOption == null || cameraWatch == null) {
            LoadDialogControl.getInstance().dismissDialog();
            return;
        }
        GetStuChapterContentParams requestParams = new GetStuChapterContentParams();
        requestParams.setParams(AccountManager.getInstance().getUserInfo().getName(),String.valueOf(mUserClass.getClassId()) ,String.valueOf(mUserCourse.getCourseId()) ,String.valueOf(cameraWatch.getChapterId()),"1");
        HttpManager.getInstance().requestPost(this, requestParams,
                new OnHttpCallback<UserChapterContent>() {
                    @Override
                    public void onSuccess(BaseDataResponse<UserChapterContent> response) {
                        // The dialog is dismissed before data is checked, so a response with null
                        // data still closes it and the user stays on this list.
                        LoadDialogControl.getInstance().dismissDialog();
                        if (response.data != null) {
                            UserChapterContent userChapterContent = response.data;
                            // The content takes the course name before it is handed to the study
                            // screen.
                            userChapterContent.setName(mUserCourse.getName());
                            // Content that is a URL opens the video study screen; any other
                            // content opens the text study screen.
                            if (RegexUtils.isURL(userChapterContent.getStudyCotent())) {
                                //学习视频
                                CourseStudyActivity_.intent(getActivity())
                                        .mUserClass(mUserClass)
                                        .mUserCourse(mUserCourse)
                                        .mUserChapterContent(userChapterContent)
                                        .mUserCourseOption(userCourseOption)
                                        .start();
                            } else {
                                //学习文档
                                CourseStudyTextActivity_.intent(getActivity())
                                        .mUserClass(mUserClass)
                                        .mUserCourse(mUserCourse)
                                        .mUserChapterContent(userChapterContent)
                                        .mUserCourseOption(userCourseOption)
                                        .start();
                            }


                            // Finishing the host activity removes this list from the back stack,
                            // so leaving the study screen does not return here.
                            getActivity().finish();

                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<UserChapterContent> response) {
                        LoadDialogControl.getInstance().dismissDialog();

                        return false;
                    }
                });
    }

    /**
     * 重新考试
     */
    private void requestReexam(final CameraWatch cameraWatch) {
        if (getActivity() == null) {
            return;
        }
        // Same permission gate as the restudy chain: without camera permission only a toast
        // appears.
        if (!PermissionUtils.checkCamerPeimission(getActivity())) {
            ToastUtils.showShort(getString(R.string.no_camera_permissions));
            return;
        }
        LoadDialogControl.getInstance().showLoadDialog(getActivity(), R.string.hint_handle);
        GetStuReexamParams requestParams = new GetStuReexamParams();
        requestParams.setParams(AccountManager.getInstance().getUserInfo().getName(),String.valueOf(mUserClass.getClassId()) ,String.valueOf(mUserCourse.getCourseId()));
        // On success the dialog stays up until requestCourseExamOption receives the exam options.
        HttpManager.getInstance().requestPost(getActivity(), requestParams, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
               // 重新考试成功，重新获取考试配置，进入考试界面
                requestCourseExamOption(cameraWatch);
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * This step checks only the capture, not the activity, and takes the course id from the
     * capture rather than from mUserCourse.
     */
    void requestCourseExamOption(final CameraWatch cameraWatch) {
        if (cameraWatch == null) {
            LoadDialogControl.getInstance().dismissDialog();
            return;
        }
        GetStuCourseOptionParams requestParams = new GetStuCourseOptionParams();
        requestParams.setParams(AccountManager.getInstance().getUserInfo().getName(),String.valueOf(mUserClass.getClassId()),String.valueOf(cameraWatch.getCourseId()));
        HttpManager.getInstance().requestPost(this, requestParams,
                new OnHttpCallback<UserCourseOption>() {
                    @Override
                    public void onSuccess(BaseDataResponse<UserCourseOption> response) {
                        LoadDialogControl.getInstance().dismissDialog();
                        // With null data the dialog closes and the user stays on this list; with
                        // data the exam screen opens with the fetched options.
                        if (response.data != null) {
                            //入考场
                            UserCourseOption userCourseOption = response.data;
                            ExamActivity_.intent(getActivity())
                                    .mUserClass(mUserClass)
                                    .mUserCourse(mUserCourse)
                                    .mUserCourseOption(userCourseOption)
                                    .start();
                            // As in the restudy chain, the host activity is finished after the
                            // exam screen starts.
                            getActivity().finish();

                        }
                    }

                    @Override
                    public boolean onError(BaseDataResponse<UserCourseOption> response) {
                        LoadDialogControl.getInstance().dismissDialog();
                        return false;
                    }
                });
    }

}
