// Stand-in for EasyFloat (com.lzf.easyfloat, not served by Maven Central): the overlay permission callback.
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
