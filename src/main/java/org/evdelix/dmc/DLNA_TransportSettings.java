/*
 * Holds a play mode and a record quality mode as strings, as passed to
 * UpnpControllerInterface.OnGetTransportSettingsResult, and carries them across processes through
 * a Parcel or through Java serialization.
 */
package org.evdelix.dmc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DLNA_TransportSettings implements Parcelable, Serializable
{
	private static final long serialVersionUID = 1063930716119499141L;
	
	public String play_mode;
	public String rec_quality_mode;

	public DLNA_TransportSettings(String play_mode, String rec_quality_mode)
	{
		super();
		this.play_mode = play_mode;
		this.rec_quality_mode = rec_quality_mode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// play_mode is written first and rec_quality_mode second, and readFromParcel depends on
		// that order; null values come back as null.
		out.writeString(play_mode);
		out.writeString(rec_quality_mode);
	}
	
	public static final Parcelable.Creator<DLNA_TransportSettings> CREATOR = new Parcelable.Creator<DLNA_TransportSettings>()
	{
		@Override
		public DLNA_TransportSettings createFromParcel(Parcel in) {
			return new DLNA_TransportSettings(in);
		}

		@Override
		public DLNA_TransportSettings[] newArray(int size) {
			return new DLNA_TransportSettings[size];
		}
	};

	public DLNA_TransportSettings(Parcel in) {
		readFromParcel(in);
	}

	public void readFromParcel(Parcel in) {
		play_mode = in.readString();
		rec_quality_mode = in.readString();
	}
}
