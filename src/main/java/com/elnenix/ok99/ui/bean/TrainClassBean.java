/*
 * Holds the settings and running counters of one training class as private fields, each read and
 * written only through its own getter and setter, with no validation, defaults or conversion in
 * between. Times are kept as strings, counts as ints, hours and fee as floats and the short fields
 * as raw codes, so any parsing or range checking belongs to the caller.
 */
package com.elnenix.ok99.ui.bean;

public class TrainClassBean {
    /**
     * Both ids are long, and the class does not tie id to trainid, so a caller that changes one
     * must keep the other consistent itself.
     */
    private long id; //班级ID
    private long trainid; //培训ID
    private String name; //班级名称
    private String cno; //班级编号
    /**
     * A float allows fractional values such as 1.5 hours, but it holds only about seven
     * significant decimal digits, so very large or very precise values are rounded when stored.
     */
    private float hours; //课程学时
    private float fee; //费用
    private String paytype; //缴费方式
    private boolean isonline; //是否允许网上缴费
    /**
     * These five shorts are codes whose meanings are not defined in this class. A short holds
     * -32768 to 32767 and the setters store any such value unchecked, and an int argument must be
     * cast, e.g. setIscheck((short) 1).
     */
    private short ischeck; //报名审核
    private short invtype; //发票类型
    private short ctype; //证书类型
    private short ttype; //考试方式
    private short isface; //是否集中面签
    /**
     * The four times are free-form strings: nothing here parses them or checks that a start comes
     * before its end, so a sign-up window that ends before it starts is stored as given.
     */
    private String signstarttime;//报名开始时间
    private String signendtime;//报名结束时间
    private String tstarttime;//考试开始时间
    private String tendtime;//考试结束时间
    /**
     * The counters are stored as set, not incremented here; each starts at 0 and its setter
     * accepts negatives or any value the caller computes.
     */
    private int signcount;//报名数量
    private int paycount;//缴费数量
    /**
     * The three pause flags start false, so a freshly built bean has every pause off until a
     * setter turns one on.
     */
    private boolean ispausesign;//是否屏蔽报名
    private boolean ispausepay;//是否屏蔽缴费
    private boolean ispausestudy;//是否屏蔽学习

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTrainid() {
        return trainid;
    }

    public void setTrainid(long trainid) {
        this.trainid = trainid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCno() {
        return cno;
    }

    public void setCno(String cno) {
        this.cno = cno;
    }

    public float getHours() {
        return hours;
    }

    public void setHours(float hours) {
        this.hours = hours;
    }

    public float getFee() {
        return fee;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    /**
     * The double prefix comes from applying the boolean getter pattern to a field already named
     * isonline; renaming the method changes the property name that accessor-based tools derive.
     */
    public boolean isIsonline() {
        return isonline;
    }

    public void setIsonline(boolean isonline) {
        this.isonline = isonline;
    }

    public short getIscheck() {
        return ischeck;
    }

    public void setIscheck(short ischeck) {
        this.ischeck = ischeck;
    }

    public short getInvtype() {
        return invtype;
    }

    public void setInvtype(short invtype) {
        this.invtype = invtype;
    }

    public short getCtype() {
        return ctype;
    }

    public void setCtype(short ctype) {
        this.ctype = ctype;
    }

    public short getTtype() {
        return ttype;
    }

    public void setTtype(short ttype) {
        this.ttype = ttype;
    }

    public short getIsface() {
        return isface;
    }

    public void setIsface(short isface) {
        this.isface = isface;
    }

    public String getSignstarttime() {
        return signstarttime;
    }

    public void setSignstarttime(String signstarttime) {
        this.signstarttime = signstarttime;
    }

    public String getSignendtime() {
        return signendtime;
    }

    public void setSignendtime(String signendtime) {
        this.signendtime = signendtime;
    }

    public String getTstarttime() {
        return tstarttime;
    }

    public void setTstarttime(String tstarttime) {
        this.tstarttime = tstarttime;
    }

    public String getTendtime() {
        return tendtime;
    }

    public void setTendtime(String tendtime) {
        this.tendtime = tendtime;
    }

    public int getSigncount() {
        return signcount;
    }

    public void setSigncount(int signcount) {
        this.signcount = signcount;
    }

    public int getPaycount() {
        return paycount;
    }

    public void setPaycount(int paycount) {
        this.paycount = paycount;
    }

    public boolean isIspausesign() {
        return ispausesign;
    }

    public void setIspausesign(boolean ispausesign) {
        this.ispausesign = ispausesign;
    }

    public boolean isIspausepay() {
        return ispausepay;
    }

    public void setIspausepay(boolean ispausepay) {
        this.ispausepay = ispausepay;
    }

    public boolean isIspausestudy() {
        return ispausestudy;
    }

    public void setIspausestudy(boolean ispausestudy) {
        this.ispausestudy = ispausestudy;
    }
}
