package org.evdelix.dmc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Eight strings parcelled in declaration order; a field added or moved must change both
 * writeToParcel and readFromParcel the same way.
 */
public class DLNA_Description implements Parcelable, Serializable {
	private static final long serialVersionUID = 1063930716119499141L;

	public String description;			//	The descriptionType description < MPEG-7
	public String long_description;		//	The long_descriptionType long_description < MPEG-7
	public String icon_uri;				//	The artwork for the content item. Should point to graphics resource representation of the artwork.
	public String region;				//	The regionType region < MPEG-7
	public String rating;				//	The ratingType rating < MPEG-7
	public String rights;				//	The rightsType rights < MPEG-7
	public String date;					//	The dateType date < MPEG-7
	public String language;				//	The language of the content.

	public DLNA_Description(String description, String long_description, String icon_uri, String region, String rating, String rights, String date, String language) {
		this.description = description;
		this.long_description = long_description;
		this.icon_uri = icon_uri;
		this.region = region;
		this.rating = rating;
		this.rights = rights;
		this.date = date;
		this.language = language;
	}

	public DLNA_Description(Parcel in) {
		readFromParcel(in);
	}

	/* This method is used to output information */
	@Override
	public void  writeToParcel(Parcel dest, int flags) {
		dest.writeString(description);
		dest.writeString(long_description);
		dest.writeString(icon_uri);
		dest.writeString(region);
		dest.writeString(rating);
		dest.writeString(rights);
		dest.writeString(date);
		dest.writeString(language);
	}

	/**
	 * Read order has to mirror writeToParcel exactly, since a Parcel keeps no field names.
	 */
	public void readFromParcel(Parcel src) {
		description = src.readString();
		long_description = src.readString();
		icon_uri = src.readString();
		region = src.readString();
		rating = src.readString();
		rights = src.readString();
		date = src.readString();
		language = src.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DLNA_Description> CREATOR = new Parcelable.Creator<DLNA_Description>() {
		public DLNA_Description createFromParcel(Parcel in) {
			return new DLNA_Description(in);
		}

		@Override
		public DLNA_Description[] newArray(int size) {
			return new DLNA_Description[size];
		}
	};
}
