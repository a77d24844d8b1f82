// Stand-in for delegate.MediaMeta of an outside cable-cast (USB screen mirror) sender SDK, served by no registry;
// it reads media metadata for the SDK's player. Only the constructor LaYuMirrorProxy calls.
package com.evmenex.droidsender.delegate;

import android.content.Context;

public class MediaMeta {
  public MediaMeta(Context context) {
  }
}
