// Stand-in for JPush's Huawei plug-in service (JPush SDK, not served here): it takes HMS's callbacks
// for JPush; with no push server there is nothing to hand them on to.
package cn.jpush.android.service;

import com.huawei.hms.push.HmsMessageService;

public class PluginHuaweiPlatformsService extends HmsMessageService {
}
