package com.pelraren.gmzhushou;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.pelraren.gmzhushou.yaokongqi.ApplyCollectionFragment;

public class CollectionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(android.R.id.list);
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.list, new ApplyCollectionFragment()).commit();
        }
    }
}
