package com.pelraren.gmzhushou;

/**
 * The user page's "my collection": the signed-in user's collection (CollectionActivity) under the
 * name the user page opens.
 */
public class GeRenShouCangActivity extends CollectionActivity {
}
