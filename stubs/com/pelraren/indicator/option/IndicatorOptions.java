// Stand-in for the options class of the maker's copy of the indicator library (com.pelraren.indicator,
// zhpan's indicator under the maker's name; this file is not in the tree and no registry serves it):
// the slider sizes that IndicatorUtils reads.
package com.pelraren.indicator.option;

public class IndicatorOptions {
    private float normalSliderWidth;
    private float sliderGap;

    public float getNormalSliderWidth() { return normalSliderWidth; }

    public void setNormalSliderWidth(float w) { normalSliderWidth = w; }

    public float getSliderGap() { return sliderGap; }

    public void setSliderGap(float gap) { sliderGap = gap; }
}
