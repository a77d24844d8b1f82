package org.evdelix.dmc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Six strings then the relations list are parcelled in that order, and reading must follow the
 * same order.
 */
public class DLNA_ExtraInfo implements Parcelable, Serializable {
	private static final long serialVersionUID = 1063930716119499141L;

	public String       album_art_uri;				//	The URI of the album art of the containing Object.
	public String       album_art_uri_dlna_profile; 	//	The DLNA.ORG_PN value of the album art.
	public String 		uri;						//	The URI of the multichannel audio version of an audioItem.
	public String 		dlna_profile;               //	The DLNA.ORG_PN value of the multichannel audio version.
	public String 		artist_discography_uri;		//	The URI that points to related information on the artist.
	public String 		lyrics_uri;                 //	The URI of the lyrics text file.
	public List<String> relations;                  //	List of related URIs.
	
	public DLNA_ExtraInfo(String album_art_uri, String album_art_uri_dlna_profile, String uri, String dlna_profile,
			String artist_discography_uri, String lyrics_uri, List<String> relations) {
		this.album_art_uri = album_art_uri;
		this.album_art_uri_dlna_profile = album_art_uri_dlna_profile;
		this.uri = uri;
		this.dlna_profile = dlna_profile;
		this.artist_discography_uri = artist_discography_uri;
		this.lyrics_uri = lyrics_uri;
		this.relations = relations;
	}
		
	public DLNA_ExtraInfo(Parcel in) {
		readFromParcel(in);
	}
	
	/** This method is used to output information */
	@Override
	public void  writeToParcel(Parcel dest, int flags) {
		dest.writeString(album_art_uri);
		dest.writeString(album_art_uri_dlna_profile);
		dest.writeString(uri);
		dest.writeString(dlna_profile);
		dest.writeString(artist_discography_uri);
		dest.writeString(lyrics_uri);
		dest.writeStringList(relations);
	}

    public void readFromParcel(Parcel src) {
    	album_art_uri = src.readString();
    	album_art_uri_dlna_profile = src.readString();
    	uri = src.readString();
    	dlna_profile = src.readString();
    	artist_discography_uri = src.readString();
    	lyrics_uri = src.readString();
    	// Creates a new relations list; it is null when reached from the Parcel constructor.
    	relations = src.createStringArrayList();
    }
	
	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DLNA_ExtraInfo> CREATOR = new Parcelable.Creator<DLNA_ExtraInfo>() {
		public DLNA_ExtraInfo createFromParcel(Parcel in) {
			return new DLNA_ExtraInfo(in);
		}

		public DLNA_ExtraInfo[] newArray(int size) {
			return new DLNA_ExtraInfo[size];
		}
	};
}
