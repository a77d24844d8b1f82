// Stand-in for Cling's Android module (org.fourthline.cling:cling-core's android package), which no registry
// serves. It is what UpnpController gets from binding AndroidUpnpServiceImpl; the UPnP stack behind it is
// jUPnP (org.jupnp, the maintained fork of Cling on Maven Central).
package org.fourthline.cling.android;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceConfiguration;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.registry.Registry;

public interface AndroidUpnpService {
    UpnpService get();

    UpnpServiceConfiguration getConfiguration();

    Registry getRegistry();

    ControlPoint getControlPoint();
}
