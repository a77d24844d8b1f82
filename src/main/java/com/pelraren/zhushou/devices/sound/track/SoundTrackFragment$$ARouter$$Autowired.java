/*
 * Copies the boolean argument "isReSet" into the fragment's field when the fragment calls ARouter
 * inject. If the key is absent, the field keeps its current value. The fragment's arguments bundle
 * must be non-null.
 */
package com.pelraren.zhushou.devices.sound.track;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SoundTrackFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SoundTrackFragment substitute = (SoundTrackFragment)target;
    substitute.isReSet = substitute.getArguments().getBoolean("isReSet", substitute.isReSet);
  }
}
