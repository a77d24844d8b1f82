/*
 * Copies the "showBack" boolean from a BindAuthCodeDialog's arguments into its showBack field when
 * ARouter injection runs. The field keeps its current value if the key is absent.
 */
package com.pelraren.zhushou.devices.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindAuthCodeDialog$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BindAuthCodeDialog substitute = (BindAuthCodeDialog) target;
        substitute.showBack = substitute.getArguments().getBoolean("showBack", substitute.showBack);
    }
}
