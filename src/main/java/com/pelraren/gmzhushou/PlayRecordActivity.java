package com.pelraren.gmzhushou;

import android.os.Bundle;

/**
 * The movie page's play record: the titles played on the projector, the latest first.
 */
public class PlayRecordActivity extends MovieListScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        heading.setText("播放记录");
        empty.setText("还没有播放记录");
    }

    @Override
    protected void onResume() {
        super.onResume();
        show(app.readPlayRecord());
    }
}
