/*
 * Stand-in for the options class of the maker's copy of the view pager indicator library
 * (com.pelraren.indicator, not in the sources and served by no registry): the slider sizes that
 * IndicatorUtils reads.
 */
package com.pelraren.indicator.option;

public class IndicatorOptions {
    private float normalSliderWidth;
    private float checkedSliderWidth;
    private float sliderGap;
    private float sliderHeight;

    public float getNormalSliderWidth() {
        return normalSliderWidth;
    }

    public void setNormalSliderWidth(float normalSliderWidth) {
        this.normalSliderWidth = normalSliderWidth;
    }

    public float getCheckedSliderWidth() {
        return checkedSliderWidth;
    }

    public void setCheckedSliderWidth(float checkedSliderWidth) {
        this.checkedSliderWidth = checkedSliderWidth;
    }

    public float getSliderGap() {
        return sliderGap;
    }

    public void setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
    }

    public float getSliderHeight() {
        return sliderHeight;
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
    }
}
