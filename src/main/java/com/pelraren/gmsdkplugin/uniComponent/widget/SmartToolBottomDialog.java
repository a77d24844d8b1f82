/*
 * Shows a bottom sheet listing smart tools and apps in a horizontally paged grid, with a line
 * indicator that marks the current page. setSmartTools swaps in the item list and refreshes both
 * the grid adapter and the indicator adapter, which works out its page count from the same list.
 * Scroll events from PageScrollHelper come back through the onPageChangeListener callbacks, which
 * move the indicator and update index; show() uses index to return to the last viewed page.
 * Tapping an item hands it to the ControlPanelChangeListener, closes the dialog and records the
 * click with the Sensors Data tracker.
 */
package com.pelraren.gmsdkplugin.uniComponent.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.uniComponent.customControlPanel.HorizontalPageLayoutManager;
import com.pelraren.gmsdkplugin.uniComponent.customControlPanel.PageScrollHelper;
import com.pelraren.gmsdkplugin.uniComponent.customControlPanel.SmartToolData;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

public class SmartToolBottomDialog extends BottomSheetDialog implements PageScrollHelper.onPageChangeListener {
    private final Context mContext;
    private RecyclerView rvSmartTool;
    /**
     * Read by both adapters and replaced by reference in setSmartTools, so the item count and the
     * page count always read the same list.
     */
    private List<SmartToolData> smartTools = new ArrayList<>();
    private SmartToolsAdapter adapter;
    private MagicIndicator magicIndicator;
    private CommonNavigator commonNavigator;
    private final List<View> viewList = new ArrayList<>();
    /**
     * Turns RecyclerView scrolling into page-change callbacks on this dialog. It is attached to
     * rvSmartTool in initView and re-synced on every show().
     */
    PageScrollHelper scrollHelper = new PageScrollHelper();
    private ControlPanelView.ControlPanelChangeListener controlPanelChangeListener;
    /**
     * Last selected page, starting at 0. It survives dismiss, so show() reopens the sheet on the
     * same page.
     */
    private int index = 0;


    /**
     * Supplies the page indicator with one slot per page of items, each slot with an empty title,
     * plus a single line indicator.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            // Rounds up to whole pages of eight items. With 17 items, 17 / 8 = 2, and the
            // remainder of 1 adds one more, giving 3 pages. With 16 items the result is exactly 2,
            // and an empty list gives 0.
            if (smartTools.size() % 8 > 0) {
                return smartTools.size() / 8 + 1;
            } else {
                return smartTools.size() / 8;
            }
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // Titles carry no text, so only the line indicator shows which page is current.
            DummyPagerTitleView dummyPagerTitleView = new DummyPagerTitleView(context);
            return dummyPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // A white rounded line whose height and corner radius both use the dp_3 dimension.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp_3));
            indicator.setColors(Color.parseColor("#ffffff"));
            indicator.setRoundRadius(context.getResources().getDimension(R.dimen.dp_3));
            return indicator;
        }

    };

    public SmartToolBottomDialog(@NonNull Context context) {
        super(context);
        // The layout must be set before initView, because its findViewById calls look up views
        // inside this layout.
        setContentView(R.layout.dialog_smart_tool);
        mContext = context;
        initView();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list appear only
     * after another notify. Both notifies are needed: the grid redraws its items and the indicator
     * recomputes its page count.
     */
    public void setSmartTools(List<SmartToolData> smartTools) {
        this.smartTools = smartTools;
        adapter.notifyDataSetChanged();
        navigatorAdapter.notifyDataSetChanged();
    }

    public void setControlPanelChangeListener(ControlPanelView.ControlPanelChangeListener controlPanelChangeListener) {
        this.controlPanelChangeListener = controlPanelChangeListener;
    }

    private void initView() {
        rvSmartTool = findViewById(R.id.rv_smart_tool);
        adapter = new SmartToolsAdapter();
        rvSmartTool.setAdapter(adapter);
        scrollHelper.setUpRecycleView(rvSmartTool);
        scrollHelper.setOnPageChangeListener(this);
        // The helper is told to pick up this paged layout only after it is installed, and the grid
        // then starts on the first page.
        HorizontalPageLayoutManager manager = new HorizontalPageLayoutManager(2, 4);
        rvSmartTool.setLayoutManager(manager);
        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        magicIndicator = findViewById(R.id.magic_indicator);
        commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the page slots across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        // magicIndicator stays null until initMagicIndicator runs at the end of initView, which is
        // after this dialog is already registered as the scroll listener.
        if (magicIndicator != null) {
            magicIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (magicIndicator != null) {
            magicIndicator.onPageSelected(position);
            navigatorAdapter.notifyDataSetChanged();
        }
        // The page is stored even when the indicator is missing, so show() can still restore it
        // later.
        index = position;
    }

    /**
     * Each time the sheet opens, re-syncs the scroll helper with the layout, jumps back to the
     * remembered page and moves the indicator to that page.
     */
    @Override
    public void show() {
        super.show();
        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(index);
        magicIndicator.onPageSelected(index);
        navigatorAdapter.notifyDataSetChanged();
    }

    /**
     * Maps a tool icon key or an app key to a bundled drawable. Any other key, including an
     * unlisted package name, yields -1, which bindAppData treats as the signal to load a remote
     * icon instead.
     */
    private int getResId(String key) {
        int resId = -1;
        switch (key) {
            case "bright_mode":
                resId = R.drawable.ic_tool_bright_mode;
                break;
            case "mirror":
                resId = R.drawable.ic_tool_mirror;
                break;
            case "clean_memory":
                resId = R.drawable.ic_tool_clean;
                break;
            case "local_source":
                resId = R.drawable.ic_tool_res;
                break;
            case "input":
                resId = R.drawable.ic_tool_input;
                break;
            case "device_info":
                resId = R.drawable.ic_tool_device_info;
                break;
            case "picture_mode":
                resId = R.drawable.ic_tool_picture_mode;
                break;
            case "sound_mode":
                resId = R.drawable.ic_tool_sound_mode;
                break;
            case "music_mode":
                resId = R.drawable.ic_tool_music_mode;
                break;
            case "all_setting":
                resId = R.drawable.ic_tool_all_setting;
                break;
            case "autoK":
                resId = R.drawable.ic_tool_auto_k;
                break;
            case "auto_focus":
                resId = R.drawable.ic_tool_auto_focus;
                break;
            case "curtain_alignment":
                resId = R.drawable.ic_tool_curtain;
                break;
            case "sd_setting":
                resId = R.drawable.ic_tool_3d;
                break;
            case "set_focus":
                resId = R.drawable.ic_tool_focus;
                break;
            case "scale":
                resId = R.drawable.ic_tool_scale;
                break;
            case "app_add":
                resId = R.drawable.ic_tool_add_app;
                break;
            case "send_file_to_tv":
                resId = R.drawable.ic_tool_file;
                break;
            case "nfc":
                resId = R.drawable.ic_tool_nfc;
                break;
            case "com.huanxi.tv":
                resId = R.drawable.ic_tool_happy;
                break;
            case "com.changba.sd":
                resId = R.drawable.ic_tool_changba;
                break;
            case "com.gitvjimi.video":
                resId = R.drawable.ic_tool_qyi;
                break;
            case "com.xiaodianshi.tv.yst":
                resId = R.drawable.ic_tool_blibli;
                break;
            case "com.ktcp.tvvideo":
                resId = R.drawable.ic_tool_tencent;
                break;
            case "com.cibn.tv":
                resId = R.drawable.ic_tool_youku;
                break;
            case "com.hunantv.license":
                resId = R.drawable.ic_tool_mango;
                break;
        }
        return resId;
    }

    /**
     * Picks one of two row layouts from each item's type string, and binds tools and apps with the
     * same click behaviour.
     */
    private class SmartToolsAdapter extends RecyclerView.Adapter {
        private final int TYPE_TOOL = 0;
        private final int TYPE_APP = 1;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_TOOL:
                    View viewTool = LayoutInflater.from(mContext).inflate(R.layout.item_smart_tool, parent, false);
                    return new SmartToolHolder(viewTool);
                case TYPE_APP:
                    View viewApp = LayoutInflater.from(mContext).inflate(R.layout.item_smart_application, parent, false);
                    return new SmartAppHolder(viewApp);
            }
            // Not reached in practice, since getItemViewType only returns TYPE_TOOL or TYPE_APP.
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case TYPE_TOOL:
                    SmartToolHolder smartToolHolder = (SmartToolHolder) holder;
                    bindToolData(smartToolHolder, position);
                    break;
                case TYPE_APP:
                    SmartAppHolder smartAppHolder = (SmartAppHolder) holder;
                    bindAppData(smartAppHolder, position);
                    break;
            }
        }

        /**
         * Tool rows take their selected state from isActive and their icon from the item's icon
         * key through getResId.
         */
        private void bindToolData(SmartToolHolder holder, int position) {
            SmartToolData data = smartTools.get(position);
            holder.flTool.setSelected(data.isActive());
            holder.ivTool.setImageResource(getResId(data.getIcon()));
            holder.tvName.setText(data.getName());
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the item before the dialog closes, and the click is
                    // tracked even when no listener is set.
                    if (controlPanelChangeListener != null) {
                        controlPanelChangeListener.onToolClick(data);
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        private void bindAppData(SmartAppHolder holder, int position) {
            SmartToolData data = smartTools.get(position);
            holder.tvName.setText(data.getName());
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (controlPanelChangeListener != null) {
                        controlPanelChangeListener.onToolClick(data);
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Known apps use a bundled icon, others load the remote icon
            if (getResId(data.getKey()) != -1) {
                holder.ivApp.setImageResource(getResId(data.getKey()));
            } else {
                // Here the icon field is passed to Glide as the image source, and the loaded image
                // is cropped to a circle.
                Glide.with(mContext).load(data.getIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivApp);
            }
        }

        @Override
        public int getItemCount() {
            return smartTools.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Any type other than exactly "tool" is shown as an app row, so new or misspelled
            // types fall back to the app layout.
            if (!smartTools.get(position).getType().equals("tool")) {
                return TYPE_APP;
            } else {
                return TYPE_TOOL;
            }
        }

        /**
         * Holds the tool row's views, where flTool carries the selected state.
         */
        private class SmartToolHolder extends RecyclerView.ViewHolder {

            private final View rootView;
            private final View flTool;
            private final ImageView ivTool;
            private final TextView tvName;

            public SmartToolHolder(View view) {
                super(view);
                this.rootView = view.findViewById(R.id.root_view);
                this.flTool = view.findViewById(R.id.fl_tool);
                this.ivTool = view.findViewById(R.id.iv_tool);
                this.tvName = view.findViewById(R.id.tv_name);
            }
        }

        private class SmartAppHolder extends RecyclerView.ViewHolder {

            private final View rootView;
            private final ImageView ivApp;
            private final TextView tvName;

            public SmartAppHolder(View view) {
                super(view);
                this.rootView = view.findViewById(R.id.root_view);
                this.ivApp = view.findViewById(R.id.iv_app);
                this.tvName = view.findViewById(R.id.tv_name);
            }
        }

    }
}
