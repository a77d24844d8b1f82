/*
 * Weex component that shows product cards as horizontally swiped pages. Weex calls
 * initComponentHostView first, which inflates the pager layout and attaches the adapter. Only
 * after that can the items property be set, since setItems relies on the stored context and
 * adapter. setItems parses a JSON array into ProductCardData, initItemView builds one card view
 * per item into viewList, and the adapter is handed that same list. Tapping a card sends a
 * didSelected event to the page with that item's data.
 */
package com.pelraren.component.xViewPager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lxj.matisse.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.pelraren.bean.ProductCardData;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.uttils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class XViewPager extends WXComponent<View> {
    private final String TAG = "XViewPager";
    private Context context;
    private ImageLoader imageLoader;
    private WXVContainer parent;
    private XViewPagerAdapter myPagerAdapter;
    /**
     * Shared with the adapter after the first setData, so clearing or adding here changes the
     * pager's data directly.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Used both to parse the items JSON and to re-serialize an item when its card is tapped.
     */
    private Gson gson =new Gson();

    public XViewPager(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
        // Kept so initComponentHostView can inflate against the parent's real view.
        this.parent = parent;
    }

    public XViewPager(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
        this.parent = parent;
    }

    //初始化模块
    @Override
    protected View initComponentHostView(@NonNull Context context) {
        // Sets context and the adapter, which setItems and addPage depend on, so this must run
        // before any items arrive.
        LogUtil.d(TAG, "XViewPager init");
        this.context = context;
        imageLoader = new ImageLoader(context);
        // The parent is passed for layout params, with attachToRoot false because Weex attaches
        // the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.x_viewpage_layout, parent.getRealView(), false);
        myPagerAdapter = new XViewPagerAdapter();
        ((ViewPager) view.findViewById(R.id.viewPager)).setAdapter(myPagerAdapter);
        return view;
    }

    //加载数据
    @WXComponentProp(name = "items")
    public void setItems(String data) {
        LogUtil.d(TAG, "收到参数： " + data);
        // An empty or null string returns early and leaves the current pages untouched.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Gson returns null for the literal "null"; that case and malformed JSON are skipped.
        List<ProductCardData> itemList;
        try {
            // Expects a JSON array of product objects: a two-element array gives two pages.
            itemList = gson.fromJson(data,new TypeToken<List<ProductCardData>>(){}.getType());
        } catch (JsonParseException e) {
            LogUtil.d(TAG, "items 解析失败： " + e.getMessage());
            return;
        }
        if (itemList == null) {
            return;
        }
        // An empty array "[]" still reaches here and clears every page, since the loop adds
        // nothing.
        initItemView(itemList);
    }

    private void initItemView(List<ProductCardData> itemList) {
        // Rebuilds from scratch: old views are dropped, one view per item is appended in list
        // order, then setData calls notifyDataSetChanged.
        viewList.clear();
        for (ProductCardData data : itemList) {
            addPage(data);
        }
        myPagerAdapter.setData(viewList);
    }
    //添加单个页面
    public void addPage(ProductCardData data) {
        // With a null root, the layout attributes on the card's root element are not applied;
        // ViewPager supplies its own when the view is added.
        View view = LayoutInflater.from(context).inflate(R.layout.product_card_layout, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured item is converted to JSON and reparsed into a fastjson JSONObject,
                // so fireEvent receives a map such as {"detail": {...item fields...}}.
                JSONObject jsonObject = JSONObject.parseObject(gson.toJson(data));
                JSONObject paramsJson = new JSONObject();
                paramsJson.put("detail",jsonObject);
                LogUtil.d(TAG,paramsJson.toJSONString());
                fireEvent("didSelected",paramsJson);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ((TextView) view.findViewById(R.id.tv_name)).setText(data.getSpuConf().getSpuName());
        // Loads the image at high priority with fitCenter, showing product_default if the load
        // fails.
        Glide.with(context).load(data.getSpuConf().getMediumImage()).apply(new RequestOptions().priority(Priority.HIGH).fitCenter()).error(R.drawable.product_default).into((ImageView) view.findViewById(R.id.iv_product));
        // The new view is only appended here; the pager sees it once setData notifies the adapter.
        viewList.add(view);
    }
    /**
     * Serves prebuilt page views, so no page is inflated on demand.
     */
    public class XViewPagerAdapter extends PagerAdapter {
        private List<View> list = new ArrayList<>();

        public void setData(List<View> list) {
            // Keeps the caller's list itself rather than a copy.
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The view doubles as the page key, which isViewFromObject matches by identity.
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes ViewPager drop and re-add every page after notifyDataSetChanged,
            // so replaced items show their new views.
            return POSITION_NONE;
        }
    }
}
