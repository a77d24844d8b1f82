// Stand-in for the Matisse picker's photo editor (the maker's com.pelraren.matisse.ui; not in the
// first commit): makes no edit and hands the selection it was given back as its result.
package com.pelraren.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class EditPhotoActivity extends Activity {
    /** The tag that the tags page hands back, and its result code. */
    public static final String BUNDLE_TAG_BEAN = "bundle_tag_bean";
    public static final int RESULT_CODE_GET_TAG = 2001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle selection = getIntent().getBundleExtra("EXTRA_RESULT_EDIT_SELECTION");
        Bundle result = new Bundle();
        if (selection != null) result.putSerializable("state_selection", selection.getSerializable("state_selection"));
        setResult(RESULT_OK, new Intent().putExtra("EXTRA_RESULT_EDIT_SELECTION", result));
        finish();
    }
}
