/*
 * An AppCompatActivity subclass that adds no fields, methods or overrides.
 */
package com.pelraren.gmsdkplugin.moduletool.activity.base;

public class AutoActivity extends androidx.appcompat.app.AppCompatActivity {

}
