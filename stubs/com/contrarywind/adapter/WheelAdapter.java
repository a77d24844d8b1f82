// Stand-in for Android-PickerView's WheelAdapter (com.contrarywind:wheelview), not served by Maven
// Central: the items a wheel shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
