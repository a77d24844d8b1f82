/*
 * Declares the callbacks through which results of UPnP actions reach an implementer. Two
 * no-argument methods signal updates to the server and renderer device sets, and the rest report
 * AVTransport, ConnectionManager and RenderingControl action results. Most take an int result code
 * and the DLNA_DeviceData concerned. Query results also pass the returned data, either as this
 * package's parcelable holder classes or as plain strings, ints, booleans and lists.
 */
package org.evdelix.dmc;

import java.util.List;

public interface UpnpControllerInterface
{
	// ContentDirectory = Server
	public void OnUpdateServerDevice();
	
	// Renderer devices
	public void OnUpdateRenderDevice();
	

	// AVTransport = Render
	public void OnGetCurrentTransportActionsResult(int resultvalue, DLNA_DeviceData device);
	public void OnGetDeviceCapabilitiesResult(int resultcode, DLNA_DeviceData device);
	public void OnSetAVTransportURIResult(int resultcode, DLNA_DeviceData device);
	public void OnGetTransportSettingsResult(int resultcode, 
			DLNA_DeviceData device, DLNA_TransportSettings transportSettings);
	public void OnGetTransportInfoResult(int resultcode, DLNA_DeviceData device, 
			DLNA_TransportInfo transportInfo);
	public void OnGetMediaInfoResult(int resultcode, DLNA_DeviceData device,
			DLNA_MediaInfo dLNA_MediaInfo);
	public void OnSetPlayModeResult(int resultcode, DLNA_DeviceData device);
	public void OnSeekResult(int resultcode, DLNA_DeviceData device);
	public void OnPreviousResult(int resultcode, DLNA_DeviceData device);
	public void OnNextResult(int resultcode, DLNA_DeviceData device);
	public void OnStopResult(int resultcode, DLNA_DeviceData device);


	public void OnGetPositionInfoResult(int resultcode, DLNA_DeviceData device,
			DLNA_PositionInfo dLNA_PositionInfo);

	// ConnectionManager = Render
	public void OnGetCurrentConnectionIDsResult(int resultcode, 
			DLNA_DeviceData device, String connectedId);
	/**
	 * Receives the source and sink protocol entries as two separate lists of strings.
	 */
	public void OnGetProtocolInfoResult(int resultcode, DLNA_DeviceData device,
			List<String> sourceList, List<String> sinkList);
	public void OnGetCurrentConnectionInfoResult(int resultcode, 
			DLNA_DeviceData device, DLNA_ConnectionInfo demo_conn_info);


	// RenderingControl = Render
	public void OnGetVolumeResult(int resultcode, DLNA_DeviceData device,
			String chanel, int volume);
	/**
	 * Like OnGetVolumeResult, reports the value for one named channel together with the device.
	 */
	public void OnGetMuteResult(int resultcode, DLNA_DeviceData device, 
			String channel, boolean mute);
	public void OnSetVolumeResult(int resultcode, DLNA_DeviceData device);
	public void OnSetMuteResult(int resultcode, DLNA_DeviceData device);

	// Eventing = Render
	public void OnMRStateVariablesChanged(int resultcode, String stateVariables);


	// transport stuff = Render
	public void OnPlayResult(int resultcode, DLNA_DeviceData device);
	public void OnPauseResult(int resultcode, DLNA_DeviceData device);
}
