package com.pelraren.aidl;

interface IGimiPkg {
    void installPkg(String packageLocation);
    void uninstallPkg(String packageName);
}
