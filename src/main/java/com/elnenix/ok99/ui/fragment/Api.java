/*
 * Declares three Retrofit calls: one user's online state, several users' states posted as a name
 * array body, and user info returned as an unparsed ResponseBody.
 */
package com.elnenix.ok99.ui.fragment;

import com.elnenix.ok99.ui.bean.UserStateBean;
import com.elnenix.ok99.ui.bean.UserStateListBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Leading slashes make each path resolve from the base URL's host root.
 */
public interface Api {
    /*
    查询指定用户在线状态
     */
    @GET("/v1/users/{username}/userstat")
    Call<UserStateBean> isFriendState(@Path("username")String username);

    /*
    查询多个用户的在线状态
     */
    @POST("/v1/users/userstat")
    Call<UserStateListBean> isFriendsStateList(@Body String[] name);
    /*
    查询用户信息
     */
    @GET("/v1/users/{username}")
    Call<ResponseBody> userInfo(@Path("username")String username);
}
