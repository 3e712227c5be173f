/*
 * Builds the stu_cert_edit request for a student's certificate. The constructor passes the
 * namespace and method name to BaseParams. setParams then adds ten string properties under the key
 * constants and signs all ten values, joined in the same order they were added.
 */
package com.elnenix.ok99.module.http.params;

/**
 * Description: TODO(修改证书信息)
 *
 */

public class EditStuCertParams extends BaseParams {
    /**
     * These constants are the property names placed in the request; changing one renames that
     * field.
     */
    public static final String USERNAME = "UserName";
    public static final String CERTID = "CertId"; //证书编号
    public static final String TRAINID = "TrainId";
    public static final String CERTNO = "CertNo";
    public static final String CERTCOMPANY = "CertCompany";
    public static final String CERTTIME = "CertTime";
    public static final String CERTEXPIRETIME = "CertExpireTime";
    public static final String PROVINCEID = "ProvinceId";
    public static final String CITYID = "CityId";
    public static final String CERTADDRESS = "CertAddress";

    private static final String SOAP_METHOD_NAME = "stu_cert_edit";

    public EditStuCertParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    /**
     * @param userName       用户名
     * @param certId         证书ID
     * @param trainId        证件类型
     * @param certNo         证书编号
     * @param certCompany    颁证公司
     * @param certTime       领证日期
     * @param certExpireTime 有效期
     * @param provinceId     省份ID
     * @param cityId         城市ID
     * @param certAddress    证书发证地点
     */
    public void setParams(String userName, String certId, String trainId,
                          String certNo, String certCompany, String certTime,
                          String certExpireTime, String provinceId,
                          String cityId, String certAddress) {
        // Every value is added even when null or empty; nothing here checks or trims input.
        addProperty(USERNAME, userName);
        addProperty(CERTID, certId);
        addProperty(TRAINID, trainId);
        addProperty(CERTNO, certNo);
        addProperty(CERTCOMPANY, certCompany);
        addProperty(CERTTIME, certTime);
        addProperty(CERTEXPIRETIME, certExpireTime);
        addProperty(PROVINCEID, provinceId);
        addProperty(CITYID, cityId);
        addProperty(CERTADDRESS, certAddress);
        // The sign string follows the property order exactly, so reordering either list changes
        // the signature input. A null argument contributes the four characters "null".
        setSign(userName + certId + trainId + certNo + certCompany + certTime + certExpireTime
                + provinceId + cityId + certAddress);
    }
}
