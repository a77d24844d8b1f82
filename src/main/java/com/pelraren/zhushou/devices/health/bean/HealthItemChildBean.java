package com.pelraren.zhushou.devices.health.bean;

public class HealthItemChildBean {
    private String key;
    private String title;
    private String subTitle;
    private String showRight;
    private Integer uiType;
    private String step;
    private HealthOptionBean option;
    private Object dataValue;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubTitle() { return subTitle; }
    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }
    public String getShowRight() { return showRight; }
    public void setShowRight(String showRight) { this.showRight = showRight; }
    public Integer getUiType() { return uiType; }
    public void setUiType(Integer uiType) { this.uiType = uiType; }
    public String getStep() { return step; }
    public void setStep(String step) { this.step = step; }
    public HealthOptionBean getOption() { return option; }
    public void setOption(HealthOptionBean option) { this.option = option; }
    public Object getDataValue() { return dataValue; }
    public void setDataValue(Object dataValue) { this.dataValue = dataValue; }
}
