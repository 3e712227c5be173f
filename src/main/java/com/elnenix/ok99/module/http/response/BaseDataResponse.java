/*
 * Extends the common response with paging and payload fields. T is the payload type, filled by
 * Gson from the JSON "data" field, and body has the same type.
 */
package com.elnenix.ok99.module.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * 带数据的对象
 * @param <T> 泛型对象
 */
public class BaseDataResponse<T> extends BaseResponse {

    public int total;
    @SerializedName("data")
    public T data;
    public T body;
    public String studyid;
    public String cycles;
    public String totaltime;
    public int pagesize;
}
