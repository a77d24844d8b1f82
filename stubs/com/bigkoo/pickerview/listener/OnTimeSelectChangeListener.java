// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), not served by Maven Central.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
