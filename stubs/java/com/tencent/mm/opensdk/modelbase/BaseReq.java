// Stand-in for the WeChat open SDK's BaseReq: a request sent through IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
