/*
 * Maps a template index from 0 to 4 to a new template view of the matching kind; any other index,
 * such as -1, throws a RuntimeException.
 */
package com.pelraren.zhushou.devices.gmwall.ui.edit;

import android.content.Context;

public class TemplateFactory {

    public static BaseTemplateView createInstance(Context context, int templateIndex) {
        if (templateIndex == 0) {
            return new PhotoTemplateSimpleFrame(context);
        } else if (templateIndex == 1) {
            return new PhotoTemplateSimpleFrame2(context);
        } else if (templateIndex == 2) {
            return new PhotoTemplateOils(context);
        } else if (templateIndex == 3) {
            return new PhotoTemplateFull(context);
        } else if (templateIndex == 4) {
            return new PhotoTemplateEuropeanArtist(context);
        }
        throw new RuntimeException("模板标识不可识别，没能匹配到对应模板");
    }
}
