/*
 * Holds one media resource's URI, protocol info, duration, size, protection and audio and image
 * properties, and carries it through a Parcel or Java serialization. The constructor copies its
 * arguments unchanged. readFromParcel restores the fields in exactly the order writeToParcel
 * writes them.
 */
package org.evdelix.dmc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DLNA_MediaItemResource implements Parcelable, Serializable {
	private static final long serialVersionUID = 1063930716119499141L;

	public String m_Uri;
	public String m_ProtocolInfo;
	public int m_Duration;

	/**
	 * Size is a long written with writeLong and read with readLong, so it can hold values above
	 * the int range.
	 */
	public long m_Size;
	public String m_Protection;

	public int m_Bitrate;
	public int m_BitsPerSample;
	public int m_SampleFrequency;
	public int m_NbAudioChannels;

	public String m_Resolution;
	public int m_ColorDepth;

	public DLNA_MediaItemResource(String uri, String protocolInfo, int duration, long size, String protection,
			int bitrate, int bitsPerSample, int sampleFrequency, int nbAudioChannels,
			String resolution, int colorDepth)
	{
		m_Uri              = uri;
		m_ProtocolInfo     = protocolInfo;
		m_Duration         = duration;
		m_Size             = size;
		m_Protection       = protection;
		m_Bitrate          = bitrate;
		m_BitsPerSample    = bitsPerSample;
		m_SampleFrequency  = sampleFrequency;
		m_NbAudioChannels  = nbAudioChannels;
		m_Resolution       = resolution;
		m_ColorDepth       = colorDepth;
	}

	public DLNA_MediaItemResource(Parcel in) {
		readFromParcel(in);
	}

	/* This method is used to output information */
	@Override
	public void  writeToParcel(Parcel dest, int flags) {
		// The field order must match readFromParcel position by position: string, string, int,
		// long, string, four ints, string, int.
		dest.writeString(m_Uri);
		dest.writeString(m_ProtocolInfo);
		dest.writeInt(m_Duration);
		dest.writeLong(m_Size);
		dest.writeString(m_Protection);
		dest.writeInt(m_Bitrate);
		dest.writeInt(m_BitsPerSample);
		dest.writeInt(m_SampleFrequency);
		dest.writeInt(m_NbAudioChannels);
		dest.writeString(m_Resolution);
		dest.writeInt(m_ColorDepth);
	}

	/**
	 * A type mismatch with writeToParcel, such as reading m_Size as an int, would shift every
	 * later field read from the parcel.
	 */
	public void readFromParcel(Parcel src) {
		m_Uri = src.readString();
		m_ProtocolInfo = src.readString();
		m_Duration = src.readInt();
		m_Size = src.readLong();
		m_Protection = src.readString();
		m_Bitrate = src.readInt();
		m_BitsPerSample = src.readInt();
		m_SampleFrequency = src.readInt();
		m_NbAudioChannels = src.readInt();
		m_Resolution = src.readString();
		m_ColorDepth = src.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android rebuilds instances through the Parcel constructor, and newArray allocates typed
	 * arrays for parcelled collections.
	 */
	public static final Parcelable.Creator<DLNA_MediaItemResource> CREATOR = new Parcelable.Creator<DLNA_MediaItemResource>() {
		public DLNA_MediaItemResource createFromParcel(Parcel in) {
			return new DLNA_MediaItemResource(in);
		}

		@Override
		public DLNA_MediaItemResource[] newArray(int size) {
			return new DLNA_MediaItemResource[size];
		}
	};
}
