// Stand-in for TUIKit's BaseApplication (see TUIKit): the application the kit was set up with,
// which here is the running application.
package com.tencent.qcloud.tim.uikit.base;

import android.app.Application;
import com.pelraren.frame.base.application.App;

public class BaseApplication extends Application {
    public static Application getInstance() {
        return App.Companion.getInstance();
    }
}
