/*
 * Maps a template type to a view: 0 gives the one-slot template, 1 the three-slot one and 2 the
 * six-slot one. Any other value throws a RuntimeException instead of returning null.
 */
package com.pelraren.gmsdkplugin.photoWall.widget;

import android.content.Context;

public class TemplateFactory {
    public static BaseTemplateView createInstance(Context context ,int templateType){
        BaseTemplateView instance ;
        if(templateType==0){
            instance = new PhotoTemplateView1(context);
        }else if(templateType==1){
            instance = new PhotoTemplateView2(context);
        }else if(templateType==2){
            instance = new PhotoTemplateView3(context);
        }else{
            throw new RuntimeException("模板标识不可识别，没能匹配到对应模板");
        }

        return instance;
    }
}
