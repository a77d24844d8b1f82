package org.evdelix.dmc;

import java.io.Serializable;

/**
 * Holds the enums used by the device and renderer classes.
 */
public class DLNA_EnumDefine implements Serializable {
	private static final long serialVersionUID = 1063930716119499141L;

	/**
	 *  Distinguishing the device type.
	 * 	ENUM_MEDIA_SERVER : Server Device
	 *  ENUM_MEDIA_RENDER : Render Device
	 */
	public enum DEVICE_TYPE {
		ENUM_MEDIA_SERVER,
		ENUM_MEDIA_RENDER;
	}
	
	/**
	 * Media Render Section.
	 * ENUM_CurrentPlayMode : current play mode
	 * ENUM_RelativeTimePosition : relative time position
	 * ENUM_TransportState : transport state
	 */
	public enum MR_STATE {
		ENUM_CurrentPlayMode,
		ENUM_RelativeTimePosition,
		ENUM_TransportState;
	}

}
