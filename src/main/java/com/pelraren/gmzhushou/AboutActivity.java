package com.pelraren.gmzhushou;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * About the app: its name and version (a push message opens it).
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView about = new TextView(this);
        about.setPadding(24, 24, 24, 24);
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // no version to show
        }
        about.setText("关于\n" + getApplicationInfo().loadLabel(getPackageManager()) + " " + (version == null ? "" : version));
        setContentView(about);
    }
}
