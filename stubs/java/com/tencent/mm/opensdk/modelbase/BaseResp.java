// Stand-in for the WeChat open SDK's BaseResp: the answer WeChat sends back (0 ok, -1 failed, -2
// cancelled). No WeChat app is here, so only a test builds one (new BaseResp() {} ).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
