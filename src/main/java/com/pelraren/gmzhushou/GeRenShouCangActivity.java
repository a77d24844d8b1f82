package com.pelraren.gmzhushou;

public class GeRenShouCangActivity extends CollectionActivity {
}
