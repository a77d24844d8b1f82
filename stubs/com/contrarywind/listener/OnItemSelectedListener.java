// Stand-in for Android-PickerView's OnItemSelectedListener (com.contrarywind:wheelview), not served
// by Maven Central: told the index a wheel moved to.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
