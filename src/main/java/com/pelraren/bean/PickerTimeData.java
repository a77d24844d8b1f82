/*
 * Settings for a time picker: a title plus the earliest, latest and initial times. The times are
 * boxed Longs, so each stays null until it is set.
 */
package com.pelraren.bean;

public class PickerTimeData {
    //最晚可选时间
    private Long maxDate;

    //最早可选时间
    private Long minDate;

    //当前时间
    private Long currentDate;

    //标题
    private String title;

    public Long getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(Long maxDate) {
        this.maxDate = maxDate;
    }

    public Long getMinDate() {
        return minDate;
    }

    public void setMinDate(Long minDate) {
        this.minDate = minDate;
    }

    public Long getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Long currentDate) {
        this.currentDate = currentDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
