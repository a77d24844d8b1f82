/*
 * Copies the fragment's arguments into the public fields of SolutionConnectStatusFragment when
 * ARouter injection runs for it. The Kotlin fragment asks for this through
 * ARouter.getInstance().inject(this) at the start of initView.
 */
package com.pelraren.zhushou.devices.solution;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SolutionConnectStatusFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SolutionConnectStatusFragment substitute = (SolutionConnectStatusFragment)target;
    // Each read passes the field's current value as the default, so a key missing from the
    // arguments leaves that field unchanged. getArguments() must not be null here.
    substitute.projectorIp = substitute.getArguments().getString("projectorIp", substitute.projectorIp);
    substitute.sn = substitute.getArguments().getString("sn", substitute.sn);
    substitute.bindFail = substitute.getArguments().getBoolean("bindFail", substitute.bindFail);
    substitute.ownerPhone = substitute.getArguments().getString("ownerPhone", substitute.ownerPhone);
  }
}
