/*
 * Shows one row per string key of mPicInfoMap, usually a group of local images. Each row displays
 * the first image of that key's list as a cover, the key as a title, and the list's size followed
 * by a localized suffix. setRefreshData swaps the map before setNewData, so rows rebound by the
 * new data read the matching map.
 */
package com.pelraren.gmsdkplugin.moduletool.adapter.localsource;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.moduletool.adapter.base.AutoLayoutRecyclerBaseHolder;
import com.pelraren.gmsdkplugin.moduletool.adapter.base.BaseRecyclerViewAdapterBaseQuickAdapter;
import com.pelraren.gmsdkplugin.moduletool.bean.file.ImageInfo;
import com.pelraren.gmsdkplugin.moduletool.picture.loadpicture.PictureManager;

import java.util.HashMap;
import java.util.List;

public class RecylcerItemPicFragmentAdapter extends BaseRecyclerViewAdapterBaseQuickAdapter<String, AutoLayoutRecyclerBaseHolder> {

    /**
     * Must hold a non-empty list for every key in the adapter data; otherwise binding that row
     * fails.
     */
    HashMap<String,List<ImageInfo>> mPicInfoMap;
    Context context;

    public RecylcerItemPicFragmentAdapter(int layoutResId, List<String> data, HashMap<String,List<ImageInfo>> picInfoMap, Context context) {
        super(layoutResId, data);
        this.mPicInfoMap = picInfoMap;
        this.context = context;
    }


    /**
     * The map is replaced first because setNewData triggers rebinding, and each bind looks its key
     * up in mPicInfoMap.
     */
    public void setRefreshData(List<String> strArrayList, HashMap<String,List<ImageInfo>> picInfoMap) {
        this.mPicInfoMap = picInfoMap;
        setNewData(strArrayList);

    }


    @Override
    protected void convert(AutoLayoutRecyclerBaseHolder baseHolder, String s) {
        // A missing key makes get return null, and an empty list makes get(0) throw. Either
        // exception is caught and printed, leaving the row with whatever it showed before.
        try {
            int  itemTextSize =mPicInfoMap.get(s).size();

            String filePath = mPicInfoMap.get(s).get(0).getUrl();

            StringBuffer sbPic = new StringBuffer();
            sbPic.append("file://").append(filePath);
            String picUrl = sbPic.toString();

            ImageView imagePic = (ImageView) baseHolder.getView(R.id.pic_item_pic_fragment_local_source);

            PictureManager.getInstance().loadServerPic(context, picUrl, imagePic,
                    R.drawable.a_default_logo_squre, R.drawable.a_default_logo_squre, 1, 4);

            if (!TextUtils.isEmpty(s)){
                baseHolder.setText(R.id.tv_pic_name_item_pic_fragment_local_source, "" + s);
            }

            // Example: a key with 12 images shows "12" followed by the text of
            // R.string.zhang_picture.
            baseHolder.setText(R.id.tv_pic_num_item_pic_fragment_local_source, itemTextSize+context.getString(R.string.zhang_picture));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

}
