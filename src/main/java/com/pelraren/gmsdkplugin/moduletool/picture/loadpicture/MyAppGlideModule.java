/*
 * Empty AppGlideModule subclass that overrides none of Glide's configuration hooks.
 */
package com.pelraren.gmsdkplugin.moduletool.picture.loadpicture;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
}
