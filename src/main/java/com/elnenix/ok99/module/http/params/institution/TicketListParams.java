/*
 * Builds the parameters for the ticket_detail_list_get SOAP method: setParams adds sixteen named
 * values, covering date ranges, text filters, numeric type codes, a train ID and a page number,
 * and then signs them with Config.BASE_APP_KEY3.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class TicketListParams extends BaseParams {

    private static final String SOAP_METHOD_NAME = "ticket_detail_list_get";
    public static final String USERNAME = "UserName";   //当前登录用户帐号
    public static final String PayStartTime = "PayStartTime";   //	支付开始时间
    public static final String PayEndTime = "PayEndTime";   //支付结束时间
    public static final String RevStartTime = "RevStartTime";   //申请开始时间
    public static final String RevEndTime = "RevEndTime";   //申请结束时间
    public static final String ClassName = "ClassName";   //课程名称
    public static final String RealName = "RealName";   //真实姓名
    public static final String Company = "Company";   //所在企业
    public static final String InvTitle = "InvTitle";   //发票抬头
    public static final String PayIdentity = "PayIdentity";   //付费类型
    public static final String PayType = "PayType";   //支付方式
    public static final String OpenStatus = "OpenStatus";   //	开票状态
    public static final String OpenType = "OpenType";   //开票方式
    public static final String TicketType = "TicketType";   //发票类型
    public static final String TrainId = "TrainId";   //项目ID
    public static final String CurrPage = "CurrPage";   //当前页码

    public TicketListParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
    }

    /**
     * The four time values are taken as Strings and passed to addProperty unchanged; this method
     * does no parsing or format check on them.
     */
    public void setParams(String userName, String payStartTime, String payEndTime, String revStartTime, String revEndTime, String className, String realName, String company, String invTitle, int payIdentity, int payType, int openStatus, int openType, int ticketType, int trainId , int currPage) {

        addProperty(USERNAME, userName);
        addProperty(PayStartTime, payStartTime);
        addProperty(PayEndTime, payEndTime);
        addProperty(RevStartTime, revStartTime);
        addProperty(RevEndTime, revEndTime);
        addProperty(ClassName, className);
        addProperty(RealName, realName);
        addProperty(Company, company);
        addProperty(InvTitle, invTitle);
        addProperty(PayIdentity, payIdentity);
        addProperty(PayType, payType);
        addProperty(OpenStatus, openStatus);
        addProperty(OpenType, openType);
        addProperty(TicketType, ticketType);
        addProperty(TrainId, trainId);
        addProperty(CurrPage, currPage);

        // The signed string does not follow the addProperty order: trainId comes second, right
        // after userName, and the other values follow in the order they were added, with currPage
        // last. For example, userName a, trainId 7 and currPage 1 give text that starts a7 and
        // ends in 1.
        setSign(userName + trainId + payStartTime + payEndTime + revStartTime + revEndTime + className + realName + company + invTitle + payIdentity + payType + openStatus + openType + ticketType + currPage, Config.BASE_APP_KEY3);
    }
}
