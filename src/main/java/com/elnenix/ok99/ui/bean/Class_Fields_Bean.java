/*
 * Describes one configurable field for a training class: its name, display and selection switches,
 * required flag and sort key. Every value, flags and ids included, is a package-private String, so
 * code outside this package goes through the getters and setters.
 */
package com.elnenix.ok99.ui.bean;

public class Class_Fields_Bean extends BaseBean {
    /// <summary>
    /// 记录Id
    /// </summary>
    String Id;
    /// <summary>
    /// 培训班IDs
    /// </summary>
    String TrainId;
    /// <summary>
    /// 开班时间IDs
    /// </summary>
    String ClassId;
    /// <summary>
    /// 字段名称
    /// </summary>
    String Name;
    /// <summary>
    /// 显示类型 1=是 0=否
    /// </summary>
    String ShowType;
    /// <summary>
    /// 勾选 1=是 0=否
    /// </summary>
    String Choose;
    /// <summary>
    /// 是否必填 1=是 0=否
    /// </summary>
    String IsRequired;
    /**
     * IsEnabled and IsEdit are Strings like the other switches; this class does not check their
     * contents.
     */
    String IsEnabled;
    String IsEdit;
    /// <summary>
    /// 排序（升序）
    /// </summary>
    String Sort;

    public String getId() {
        return Id;
    }

    public void setId(String value) {
        this.Id = value;
    }

    public String getTrainId() {
        return TrainId;
    }

    public void setTrainId(String value) {
        this.TrainId = value;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String value) {
        this.ClassId = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public String getShowType() {
        return ShowType;
    }

    public void setShowType(String value) {
        this.ShowType = value;
    }

    public String getChoose() {
        return Choose;
    }

    public void setChoose(String value) {
        this.Choose = value;
    }

    /**
     * The flag comes back as the raw string, so compare it with "1".equals(...), which returns
     * false rather than throwing on null.
     */
    public String getIsRequired() {
        return IsRequired;
    }

    public void setIsRequired(String value) {
        this.IsRequired = value;
    }

    public String getIsEnabled() {
        return IsEnabled;
    }

    public void setIsEnabled(String value) {
        this.IsEnabled = value;
    }

    public String getIsEdit() {
        return IsEdit;
    }

    public void setIsEdit(String value) {
        this.IsEdit = value;
    }

    /**
     * Sort is text, so comparing these strings puts "10" before "9"; parse it to a number for a
     * true ascending order.
     */
    public String getSort() {
        return Sort;
    }

    public void setSort(String value) {
        this.Sort = value;
    }
}
