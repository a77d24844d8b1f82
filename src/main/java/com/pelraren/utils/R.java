/* R class of the com.pelraren.utils module, which the first commit does not hold. Its resources
 * (res/anim/utils_slide_bottom_*_200.xml and these view-tag ids) are new, so their ids are taken
 * from a range that no first-commit R class uses; the build pins them like the others. */
package com.pelraren.utils;

public final class R {
  public static final class anim {
    public static final int utils_slide_bottom_in_200 = 0x7f010f00;
    public static final int utils_slide_bottom_out_200 = 0x7f010f01;
  }
  public static final class id {
    public static final int auto_height = 0x7f090f00;
    public static final int auto_notneed = 0x7f090f01;
    public static final int auto_width = 0x7f090f02;
    public static final int autoed = 0x7f090f03;
  }
    public static final class color {
        public static int light_black = 0x7f06d000;
    }
}
