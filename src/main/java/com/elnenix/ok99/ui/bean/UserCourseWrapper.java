/*
 * Wraps one list of UserCourse items with a total count, a class-hours figure and a course count.
 */
package com.elnenix.ok99.ui.bean;

import java.util.List;

/**
 * 课程列表的包装类
 **/
public class UserCourseWrapper extends BaseBean {
    private List<UserCourse> rvlist;
    private int total;
    private double cycles;
    private int ccount;

    public List<UserCourse> getRvlist() {
        return rvlist;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getRvlist;
     * rvlist is null until set.
     */
    public void setRvlist(List<UserCourse> rvlist) {
        this.rvlist = rvlist;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public double getCycles() {
        return cycles;
    }

    public void setCycles(double cycles) {
        this.cycles = cycles;
    }

    public int getCcount() {
        return ccount;
    }

    public void setCcount(int ccount) {
        this.ccount = ccount;
    }
}
