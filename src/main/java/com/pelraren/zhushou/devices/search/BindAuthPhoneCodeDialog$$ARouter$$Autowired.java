/*
 * Fills a BindAuthPhoneCodeDialog's device, phoneNumber and showBack fields from its arguments
 * when ARouter injection runs. phoneNumber and showBack keep their current values if their keys
 * are absent. device is read from the "device" Serializable entry and is null if that entry is
 * missing.
 */
package com.pelraren.zhushou.devices.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelraren.database.bean.device.GMDevice;

public class BindAuthPhoneCodeDialog$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BindAuthPhoneCodeDialog substitute = (BindAuthPhoneCodeDialog) target;
        substitute.device = (GMDevice) substitute.getArguments().getSerializable("device");
        substitute.phoneNumber = substitute.getArguments().getString("phoneNumber", substitute.phoneNumber);
        substitute.showBack = substitute.getArguments().getBoolean("showBack", substitute.showBack);
    }
}
