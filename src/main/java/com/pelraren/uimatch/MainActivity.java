/*
 * Empty AppCompat activity that adds no layout or behavior of its own.
 */
package com.pelraren.uimatch;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
