/*
 * Turns an inflated layout's resource id and root view into the matching data binding object, and
 * answers the reverse lookups the binding library asks for. Three static tables work together: one
 * maps resource ids to small local constants that drive the switch in getDataBinder, one maps root
 * tag strings back to resource ids, and one maps integer property ids to property names. Before
 * building a binding, getDataBinder checks that the root view's tag equals the string expected for
 * that layout. All tables are filled in static initializers, and nothing in this class writes to
 * them afterwards.
 */
package com.pelraren.zhushou.devices;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.databinding.ActivityGmwallItemDetail2BindingImpl;
import com.pelraren.zhushou.devices.databinding.ActivityLightCp02BindingImpl;
import com.pelraren.zhushou.devices.databinding.DeviceDetailProductItemBindingImpl;
import com.pelraren.zhushou.devices.databinding.DeviceItemFastAppBindingImpl;
import com.pelraren.zhushou.devices.databinding.DeviceItemVideoHistoryBindingImpl;
import com.pelraren.zhushou.devices.databinding.ItemBluetoothRemoteNeedPermissionBindingImpl;
import com.pelraren.zhushou.devices.databinding.ItemCp02LightModeBindingImpl;
import com.pelraren.zhushou.devices.databinding.ItemDeviceInfoBindingImpl;
import com.pelraren.zhushou.devices.databinding.ItemDeviceMyCollectionBindingImpl;
import com.pelraren.zhushou.devices.databinding.ItemDevicesBluetoothNetworkGuideSupportListBindingImpl;
import com.pelraren.zhushou.devices.databinding.ItemDevicesBluetoothNetworkSelectBindingImpl;
import com.pelraren.zhushou.devices.databinding.ItemMirrorSetResolutionBindingImpl;
import com.pelraren.zhushou.devices.databinding.ItemMultiSelectBindingImpl;
import com.pelraren.zhushou.devices.databinding.ItemRecommendAccessoryBindingImpl;
import com.pelraren.zhushou.devices.databinding.ItemSearchDeviceBindingImpl;
import com.pelraren.zhushou.devices.databinding.ItemSingleImgSelectBindingImpl;
import com.pelraren.zhushou.devices.databinding.ItemSingleSelectBindingImpl;
import com.pelraren.zhushou.devices.databinding.ItemSmartToolCp01BindingImpl;
import com.pelraren.zhushou.devices.databinding.ItemSolutionConnectingBindingImpl;
import com.pelraren.zhushou.devices.databinding.ItemTool3dBindingImpl;
import com.pelraren.zhushou.devices.databinding.LayoutBaseTemplateItemGridBindingImpl;
import com.pelraren.zhushou.devices.databinding.LayoutBaseWallItemGridBindingImpl;
import com.pelraren.zhushou.devices.databinding.LayoutBaseWallItemHorizontalBindingImpl;
import com.pelraren.zhushou.devices.databinding.LayoutCp02LightCustomBindingImpl;
import com.pelraren.zhushou.devices.databinding.LayoutGmwallDetailItemPlayBindingImpl;
import com.pelraren.zhushou.devices.databinding.LayoutGmwallDetailItemPlayNewBindingImpl;
import com.pelraren.zhushou.devices.databinding.LayoutGmwallNewMainBindingImpl;
import com.pelraren.zhushou.devices.databinding.LayoutMainWallItemLinearBindingImpl;
import com.pelraren.zhushou.devices.databinding.LayoutMainWallNewItemLinearBindingImpl;
import com.pelraren.zhushou.devices.databinding.LayoutMirrorControlBindingImpl;
import com.pelraren.zhushou.devices.databinding.LayoutRecommendAccessoryBindingImpl;
import com.pelraren.zhushou.devices.databinding.LayoutWallDetailItemHorizontalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances behave the same; every lookup goes through
 * the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 32 with no gaps and no zero, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYGMWALLITEMDETAIL2 = 1;

  private static final int LAYOUT_ACTIVITYLIGHTCP02 = 2;

  private static final int LAYOUT_DEVICEDETAILPRODUCTITEM = 3;

  private static final int LAYOUT_DEVICEITEMFASTAPP = 4;

  private static final int LAYOUT_DEVICEITEMVIDEOHISTORY = 5;

  private static final int LAYOUT_ITEMBLUETOOTHREMOTENEEDPERMISSION = 6;

  private static final int LAYOUT_ITEMCP02LIGHTMODE = 7;

  private static final int LAYOUT_ITEMDEVICEINFO = 8;

  private static final int LAYOUT_ITEMDEVICEMYCOLLECTION = 9;

  private static final int LAYOUT_ITEMDEVICESBLUETOOTHNETWORKGUIDESUPPORTLIST = 10;

  private static final int LAYOUT_ITEMDEVICESBLUETOOTHNETWORKSELECT = 11;

  private static final int LAYOUT_ITEMMIRRORSETRESOLUTION = 12;

  private static final int LAYOUT_ITEMMULTISELECT = 13;

  private static final int LAYOUT_ITEMRECOMMENDACCESSORY = 14;

  private static final int LAYOUT_ITEMSEARCHDEVICE = 15;

  private static final int LAYOUT_ITEMSINGLEIMGSELECT = 16;

  private static final int LAYOUT_ITEMSINGLESELECT = 17;

  private static final int LAYOUT_ITEMSMARTTOOLCP01 = 18;

  private static final int LAYOUT_ITEMSOLUTIONCONNECTING = 19;

  private static final int LAYOUT_ITEMTOOL3D = 20;

  private static final int LAYOUT_LAYOUTBASETEMPLATEITEMGRID = 21;

  private static final int LAYOUT_LAYOUTBASEWALLITEMGRID = 22;

  private static final int LAYOUT_LAYOUTBASEWALLITEMHORIZONTAL = 23;

  private static final int LAYOUT_LAYOUTCP02LIGHTCUSTOM = 24;

  private static final int LAYOUT_LAYOUTGMWALLDETAILITEMPLAY = 25;

  private static final int LAYOUT_LAYOUTGMWALLDETAILITEMPLAYNEW = 26;

  private static final int LAYOUT_LAYOUTGMWALLNEWMAIN = 27;

  private static final int LAYOUT_LAYOUTMAINWALLITEMLINEAR = 28;

  private static final int LAYOUT_LAYOUTMAINWALLNEWITEMLINEAR = 29;

  private static final int LAYOUT_LAYOUTMIRRORCONTROL = 30;

  private static final int LAYOUT_LAYOUTRECOMMENDACCESSORY = 31;

  /**
   * The highest constant, 32, equals the number of layouts handled here and the initial capacity
   * given to both layout tables.
   */
  private static final int LAYOUT_LAYOUTWALLDETAILITEMHORIZONTAL = 32;

  /**
   * Keyed by R.layout resource id, valued by the local constant. The capacity of 32 matches the
   * entry count, so the array does not grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each layout needs four matching pieces: a constant above, a put here, a case in
    // getDataBinder with its tag string, and an entry in InnerLayoutIdLookup. If the put here is
    // left out, getDataBinder returns null for that layout even though a case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gmwall_item_detail2, LAYOUT_ACTIVITYGMWALLITEMDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_light_cp02, LAYOUT_ACTIVITYLIGHTCP02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_detail_product_item, LAYOUT_DEVICEDETAILPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_item_fast_app, LAYOUT_DEVICEITEMFASTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_item_video_history, LAYOUT_DEVICEITEMVIDEOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bluetooth_remote_need_permission, LAYOUT_ITEMBLUETOOTHREMOTENEEDPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cp02_light_mode, LAYOUT_ITEMCP02LIGHTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_info, LAYOUT_ITEMDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_my_collection, LAYOUT_ITEMDEVICEMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devices_bluetooth_network_guide_support_list, LAYOUT_ITEMDEVICESBLUETOOTHNETWORKGUIDESUPPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devices_bluetooth_network_select, LAYOUT_ITEMDEVICESBLUETOOTHNETWORKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mirror_set_resolution, LAYOUT_ITEMMIRRORSETRESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_select, LAYOUT_ITEMMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_accessory, LAYOUT_ITEMRECOMMENDACCESSORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_device, LAYOUT_ITEMSEARCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_img_select, LAYOUT_ITEMSINGLEIMGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_select, LAYOUT_ITEMSINGLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_tool_cp01, LAYOUT_ITEMSMARTTOOLCP01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_solution_connecting, LAYOUT_ITEMSOLUTIONCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool_3d, LAYOUT_ITEMTOOL3D);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_template_item_grid, LAYOUT_LAYOUTBASETEMPLATEITEMGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_wall_item_grid, LAYOUT_LAYOUTBASEWALLITEMGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_wall_item_horizontal, LAYOUT_LAYOUTBASEWALLITEMHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cp02_light_custom, LAYOUT_LAYOUTCP02LIGHTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gmwall_detail_item_play, LAYOUT_LAYOUTGMWALLDETAILITEMPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gmwall_detail_item_play_new, LAYOUT_LAYOUTGMWALLDETAILITEMPLAYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gmwall_new_main, LAYOUT_LAYOUTGMWALLNEWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_wall_item_linear, LAYOUT_LAYOUTMAINWALLITEMLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_wall_new_item_linear, LAYOUT_LAYOUTMAINWALLNEWITEMLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mirror_control, LAYOUT_LAYOUTMIRRORCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_accessory, LAYOUT_LAYOUTRECOMMENDACCESSORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wall_detail_item_horizontal, LAYOUT_LAYOUTWALLDETAILITEMHORIZONTAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId comes back as the default 0 here, not as an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of foreign layouts are never
      // checked. For a known layout, however, a missing tag fails hard instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 32 has a case, and each case either returns or throws, so control
      // never falls through from one case to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGMWALLITEMDETAIL2: {
          // Calling equals on the literal means a tag of any non-String type simply compares false
          // and reaches the IllegalArgumentException, not a ClassCastException or
          // NullPointerException.
          if ("layout/activity_gmwall_item_detail2_0".equals(tag)) {
            return new ActivityGmwallItemDetail2BindingImpl(component, view);
          }
          // The message names both the layout and the tag actually found, so a mismatch between
          // the inflated view and the requested layout id can be told apart from a missing tag.
          throw new IllegalArgumentException("The tag for activity_gmwall_item_detail2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIGHTCP02: {
          if ("layout/activity_light_cp02_0".equals(tag)) {
            return new ActivityLightCp02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_light_cp02 is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDETAILPRODUCTITEM: {
          if ("layout/device_detail_product_item_0".equals(tag)) {
            return new DeviceDetailProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_detail_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEITEMFASTAPP: {
          if ("layout/device_item_fast_app_0".equals(tag)) {
            return new DeviceItemFastAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_item_fast_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEITEMVIDEOHISTORY: {
          if ("layout/device_item_video_history_0".equals(tag)) {
            return new DeviceItemVideoHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_item_video_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLUETOOTHREMOTENEEDPERMISSION: {
          if ("layout/item_bluetooth_remote_need_permission_0".equals(tag)) {
            return new ItemBluetoothRemoteNeedPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bluetooth_remote_need_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCP02LIGHTMODE: {
          if ("layout/item_cp02_light_mode_0".equals(tag)) {
            return new ItemCp02LightModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cp02_light_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEINFO: {
          if ("layout/item_device_info_0".equals(tag)) {
            return new ItemDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEMYCOLLECTION: {
          if ("layout/item_device_my_collection_0".equals(tag)) {
            return new ItemDeviceMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_my_collection is invalid. Received: " + tag);
        }
        // The long tag string must match the key at the same layout in InnerLayoutIdLookup
        // character for character; if they differ, getLayoutId still resolves the tag but the
        // binding here is refused.
        case  LAYOUT_ITEMDEVICESBLUETOOTHNETWORKGUIDESUPPORTLIST: {
          if ("layout/item_devices_bluetooth_network_guide_support_list_0".equals(tag)) {
            return new ItemDevicesBluetoothNetworkGuideSupportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_devices_bluetooth_network_guide_support_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICESBLUETOOTHNETWORKSELECT: {
          if ("layout/item_devices_bluetooth_network_select_0".equals(tag)) {
            return new ItemDevicesBluetoothNetworkSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_devices_bluetooth_network_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMIRRORSETRESOLUTION: {
          if ("layout/item_mirror_set_resolution_0".equals(tag)) {
            return new ItemMirrorSetResolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mirror_set_resolution is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTISELECT: {
          if ("layout/item_multi_select_0".equals(tag)) {
            return new ItemMultiSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDACCESSORY: {
          if ("layout/item_recommend_accessory_0".equals(tag)) {
            return new ItemRecommendAccessoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_accessory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHDEVICE: {
          if ("layout/item_search_device_0".equals(tag)) {
            return new ItemSearchDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLEIMGSELECT: {
          if ("layout/item_single_img_select_0".equals(tag)) {
            return new ItemSingleImgSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_img_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLESELECT: {
          if ("layout/item_single_select_0".equals(tag)) {
            return new ItemSingleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMARTTOOLCP01: {
          if ("layout/item_smart_tool_cp01_0".equals(tag)) {
            return new ItemSmartToolCp01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_smart_tool_cp01 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOLUTIONCONNECTING: {
          if ("layout/item_solution_connecting_0".equals(tag)) {
            return new ItemSolutionConnectingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_solution_connecting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOL3D: {
          if ("layout/item_tool_3d_0".equals(tag)) {
            return new ItemTool3dBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tool_3d is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASETEMPLATEITEMGRID: {
          if ("layout/layout_base_template_item_grid_0".equals(tag)) {
            return new LayoutBaseTemplateItemGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_template_item_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASEWALLITEMGRID: {
          if ("layout/layout_base_wall_item_grid_0".equals(tag)) {
            return new LayoutBaseWallItemGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_wall_item_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASEWALLITEMHORIZONTAL: {
          if ("layout/layout_base_wall_item_horizontal_0".equals(tag)) {
            return new LayoutBaseWallItemHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_wall_item_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCP02LIGHTCUSTOM: {
          if ("layout/layout_cp02_light_custom_0".equals(tag)) {
            return new LayoutCp02LightCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cp02_light_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGMWALLDETAILITEMPLAY: {
          if ("layout/layout_gmwall_detail_item_play_0".equals(tag)) {
            return new LayoutGmwallDetailItemPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gmwall_detail_item_play is invalid. Received: " + tag);
        }
        // This layout and the one in the previous case are separate resources with separate tags
        // and binding classes; a view inflated from one is rejected by the other's case.
        case  LAYOUT_LAYOUTGMWALLDETAILITEMPLAYNEW: {
          if ("layout/layout_gmwall_detail_item_play_new_0".equals(tag)) {
            return new LayoutGmwallDetailItemPlayNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gmwall_detail_item_play_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGMWALLNEWMAIN: {
          if ("layout/layout_gmwall_new_main_0".equals(tag)) {
            return new LayoutGmwallNewMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gmwall_new_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINWALLITEMLINEAR: {
          if ("layout/layout_main_wall_item_linear_0".equals(tag)) {
            return new LayoutMainWallItemLinearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_wall_item_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINWALLNEWITEMLINEAR: {
          if ("layout/layout_main_wall_new_item_linear_0".equals(tag)) {
            return new LayoutMainWallNewItemLinearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_wall_new_item_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMIRRORCONTROL: {
          if ("layout/layout_mirror_control_0".equals(tag)) {
            return new LayoutMirrorControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mirror_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECOMMENDACCESSORY: {
          if ("layout/layout_recommend_accessory_0".equals(tag)) {
            return new LayoutRecommendAccessoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommend_accessory is invalid. Received: " + tag);
        }
        // Last of the 32 cases; a new layout added after it also needs a higher constant and
        // matching table entries.
        case  LAYOUT_LAYOUTWALLDETAILITEMHORIZONTAL: {
          if ("layout/layout_wall_detail_item_horizontal_0".equals(tag)) {
            return new LayoutWallDetailItemHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wall_detail_item_horizontal is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known constant
    // returns or throws inside the switch. Callers therefore see null for foreign layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below; without this check an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: unknown ids yield 0 and fall through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] carries the tag that is tested; the tags of the other views are not read
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any known layout with a tagged first view this method
      // still reaches the null return below. A known layout whose first view has no tag throws at
      // the check above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also means the InnerLayoutIdLookup table is not touched, and so not
    // initialized, for a null tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check matters because a missing key gives a null Integer, and unboxing it directly
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its static block runs only when sKeys is first read, which happens
   * on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 16 matches the sixteen ids, 0 through 15, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 is "_all". The ids are consecutive and follow the names in ascending character order,
      // so a new name placed between two others would shift the ids after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "accessoryItem");
      sKeys.put(2, "accessorySceneBanner");
      sKeys.put(3, "device_item");
      sKeys.put(4, "isLightOn");
      sKeys.put(5, "isWorkMode");
      sKeys.put(6, "itemData");
      sKeys.put(7, "itemDataNew");
      // Uppercase letters sort before lowercase ones, which is why "mMirrorState" and
      // "mSupportPauseView" come before "mode".
      sKeys.put(8, "mMirrorState");
      sKeys.put(9, "mSupportPauseView");
      sKeys.put(10, "mode");
      sKeys.put(11, "remainTimes");
      sKeys.put(12, "subTitle1");
      sKeys.put(13, "subTitle2");
      sKeys.put(14, "title1");
      sKeys.put(15, "title2");
    }
  }

  /**
   * Also a lazily initialized holder: its map is built on the first getLayoutId call with a
   * non-null tag, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a capacity of 32 gives a resize threshold of 24,
     * so the map resizes once while the 32 entries below are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each key is the exact tag string that the matching case in getDataBinder tests, and each
      // value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP accepts, so a tag found here leads
      // back to a case that accepts it.
      sKeys.put("layout/activity_gmwall_item_detail2_0", R.layout.activity_gmwall_item_detail2);
      sKeys.put("layout/activity_light_cp02_0", R.layout.activity_light_cp02);
      sKeys.put("layout/device_detail_product_item_0", R.layout.device_detail_product_item);
      sKeys.put("layout/device_item_fast_app_0", R.layout.device_item_fast_app);
      sKeys.put("layout/device_item_video_history_0", R.layout.device_item_video_history);
      sKeys.put("layout/item_bluetooth_remote_need_permission_0", R.layout.item_bluetooth_remote_need_permission);
      sKeys.put("layout/item_cp02_light_mode_0", R.layout.item_cp02_light_mode);
      sKeys.put("layout/item_device_info_0", R.layout.item_device_info);
      sKeys.put("layout/item_device_my_collection_0", R.layout.item_device_my_collection);
      sKeys.put("layout/item_devices_bluetooth_network_guide_support_list_0", R.layout.item_devices_bluetooth_network_guide_support_list);
      sKeys.put("layout/item_devices_bluetooth_network_select_0", R.layout.item_devices_bluetooth_network_select);
      sKeys.put("layout/item_mirror_set_resolution_0", R.layout.item_mirror_set_resolution);
      sKeys.put("layout/item_multi_select_0", R.layout.item_multi_select);
      sKeys.put("layout/item_recommend_accessory_0", R.layout.item_recommend_accessory);
      sKeys.put("layout/item_search_device_0", R.layout.item_search_device);
      sKeys.put("layout/item_single_img_select_0", R.layout.item_single_img_select);
      sKeys.put("layout/item_single_select_0", R.layout.item_single_select);
      sKeys.put("layout/item_smart_tool_cp01_0", R.layout.item_smart_tool_cp01);
      sKeys.put("layout/item_solution_connecting_0", R.layout.item_solution_connecting);
      sKeys.put("layout/item_tool_3d_0", R.layout.item_tool_3d);
      sKeys.put("layout/layout_base_template_item_grid_0", R.layout.layout_base_template_item_grid);
      sKeys.put("layout/layout_base_wall_item_grid_0", R.layout.layout_base_wall_item_grid);
      sKeys.put("layout/layout_base_wall_item_horizontal_0", R.layout.layout_base_wall_item_horizontal);
      sKeys.put("layout/layout_cp02_light_custom_0", R.layout.layout_cp02_light_custom);
      sKeys.put("layout/layout_gmwall_detail_item_play_0", R.layout.layout_gmwall_detail_item_play);
      sKeys.put("layout/layout_gmwall_detail_item_play_new_0", R.layout.layout_gmwall_detail_item_play_new);
      sKeys.put("layout/layout_gmwall_new_main_0", R.layout.layout_gmwall_new_main);
      sKeys.put("layout/layout_main_wall_item_linear_0", R.layout.layout_main_wall_item_linear);
      sKeys.put("layout/layout_main_wall_new_item_linear_0", R.layout.layout_main_wall_new_item_linear);
      sKeys.put("layout/layout_mirror_control_0", R.layout.layout_mirror_control);
      sKeys.put("layout/layout_recommend_accessory_0", R.layout.layout_recommend_accessory);
      // Last of the 32 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP; the two tables should
      // list the same layouts.
      sKeys.put("layout/layout_wall_detail_item_horizontal_0", R.layout.layout_wall_detail_item_horizontal);
    }
  }
}
