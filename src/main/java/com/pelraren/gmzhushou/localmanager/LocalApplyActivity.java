package com.pelraren.gmzhushou.localmanager;

/**
 * The apps page's "local apps": the phone's apk files, which the apps page ApplyShouActivity lists
 * when it is opened without its "manager" extra; this is that page under the name the apps page
 * opens.
 */
public class LocalApplyActivity extends ApplyShouActivity {
}
