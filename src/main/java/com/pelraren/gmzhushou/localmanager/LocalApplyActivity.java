package com.pelraren.gmzhushou.localmanager;

/**
 * The apps page's "local apps": the phone's apk files, which the apps page ApplyShouActivity lists
 * when its "manager" extra is other than "manager"; this is that page under the name the apps page
 * opens (without the extra, which ApplyShouActivity reads, so it names its source here).
 */
public class LocalApplyActivity extends ApplyShouActivity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        getIntent().putExtra("manager", "local");
        super.onCreate(savedInstanceState);
    }
}
