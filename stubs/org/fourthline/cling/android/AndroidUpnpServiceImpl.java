// Stand-in for Cling's Android service (org.fourthline.cling.android.AndroidUpnpServiceImpl), which no registry
// serves: an Android Service that runs a UPnP stack and hands it out through its binder. The stack is jUPnP's
// UpnpServiceImpl (served). Cling picks the Wi-Fi interface; here every usable interface is taken, and the
// loopback one as well when the system property projector.host names this machine (the stand-in projector's
// DLNA renderer answers there).
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceConfiguration;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.registry.Registry;
import org.jupnp.transport.impl.NetworkAddressFactoryImpl;
import org.jupnp.transport.impl.jetty.JettyStreamClientImpl;
import org.jupnp.transport.impl.jetty.StreamClientConfigurationImpl;
import org.jupnp.transport.spi.NetworkAddressFactory;
import org.jupnp.transport.spi.StreamClient;

import java.net.NetworkInterface;

public class AndroidUpnpServiceImpl extends Service {
    protected UpnpService upnpService;
    protected Binder binder = new Binder();

    @Override
    public void onCreate() {
        super.onCreate();
        upnpService = new UpnpServiceImpl(createConfiguration()) {
            {   // Cling's service starts without a search of its own (jUPnP's initial search would register
                // devices before a control point's listener is there to hear them): started as jUPnP's OSGi does
                activate(java.util.Collections.<String, Object>singletonMap("initialSearchEnabled", false));
            }
        };
    }

    protected UpnpServiceConfiguration createConfiguration() {
        // false: jUPnP refuses an Android runtime here, but its JVM transports (Jetty) are what run under Robolectric
        return new DefaultUpnpServiceConfiguration(false) {
            @Override
            public StreamClient createStreamClient() {
                // jUPnP 2.7.1 leaves the client configuration unset outside OSGi; the Jetty client is given one here
                return new JettyStreamClientImpl(new StreamClientConfigurationImpl(getSyncProtocolExecutorService()));
            }

            @Override
            protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int multicastResponsePort) {
                return new NetworkAddressFactoryImpl(streamListenPort, multicastResponsePort) {
                    @Override
                    protected boolean isUsableNetworkInterface(NetworkInterface iface) throws Exception {
                        if (iface.isLoopback() && iface.isUp() && loopbackWanted())
                            return true;
                        return super.isUsableNetworkInterface(iface);
                    }

                    @Override
                    protected boolean isUsableAddress(NetworkInterface iface, java.net.InetAddress address) {
                        if (address.isLoopbackAddress())
                            return address instanceof java.net.Inet4Address && loopbackWanted();
                        return super.isUsableAddress(iface, address);
                    }
                };
            }
        };
    }

    static boolean loopbackWanted() {
        String host = System.getProperty("projector.host", "");
        return host.equals("localhost") || host.startsWith("127.");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        upnpService.shutdown();
        super.onDestroy();
    }

    protected class Binder extends android.os.Binder implements AndroidUpnpService {
        public UpnpService get() {
            return upnpService;
        }

        public UpnpServiceConfiguration getConfiguration() {
            return upnpService.getConfiguration();
        }

        public Registry getRegistry() {
            return upnpService.getRegistry();
        }

        public ControlPoint getControlPoint() {
            return upnpService.getControlPoint();
        }
    }
}
