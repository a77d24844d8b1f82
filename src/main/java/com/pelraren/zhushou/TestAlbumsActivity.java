package com.pelraren.zhushou;

/** The album screen under the name its callers open it by (extras "id" and "title"). */
public class TestAlbumsActivity extends AlbumDetailsActivity {
}
