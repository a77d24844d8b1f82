/*
 * Holds three strings reported for a renderer's transport (state, status and speed), as passed to
 * UpnpControllerInterface.OnGetTransportInfoResult, and flattens them into a Parcel in that order.
 */
package org.evdelix.dmc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DLNA_TransportInfo implements Parcelable, Serializable
{

	private static final long serialVersionUID = 1063930716119499141L;
	public String cur_transport_state;
	public String cur_transport_status;
	public String cur_speed;
	public DLNA_TransportInfo(String cur_transport_state,
			String cur_transport_status, String cur_speed)
	{
		super();
		this.cur_transport_state = cur_transport_state;
		this.cur_transport_status = cur_transport_status;
		this.cur_speed = cur_speed;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// All three fields are strings, so reading them in the wrong order would not fail but
		// would silently misplace values, for example putting cur_speed into cur_transport_state;
		// readFromParcel must keep the state, status, speed sequence.
		out.writeString(cur_transport_state);
		out.writeString(cur_transport_status);
		out.writeString(cur_speed);
	}
	
	public static final Parcelable.Creator<DLNA_TransportInfo> CREATOR = new Parcelable.Creator<DLNA_TransportInfo>()
	{
		@Override
		public DLNA_TransportInfo createFromParcel(Parcel in) {
			return new DLNA_TransportInfo(in);
		}

		@Override
		public DLNA_TransportInfo[] newArray(int size) {
			return new DLNA_TransportInfo[size];
		}
	};

	public DLNA_TransportInfo(Parcel in) {
		readFromParcel(in);
	}

	public void readFromParcel(Parcel in) {
		cur_transport_state = in.readString();
		cur_transport_status = in.readString();
		cur_speed = in.readString();
	}
}
