package org.evdelix.dmc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Field order in writeToParcel and readFromParcel must match exactly, since a Parcel is read back
 * by position and not by name.
 */
public class DLNA_ConnectionInfo implements Parcelable, Serializable {
	private static final long serialVersionUID = 1063930716119499141L;

	/**
	 * The int fields are written with writeInt and the strings with writeString, in the declared
	 * order.
	 */
	public int    rcs_id;					                //	A reference to a RenderingControl instance in the ConnectionManager Service context.
	public int 	  avtransport_id;			                //	A reference to an AVTransport instance in the ConnectionManager Service context.
	public String protocol_info;	                        //	The protocolInfo supported by the ConnectionManager Service associated with the connection.
	public String peer_connection_mgr;		                //	The associated (remote) ConnectionManager Service.
	public int    peer_connection_id;	        	        //	ID of the connection in the peer's ConnectionManager service context.
	public String direction;			                    //	Indicates either output (from ConnectionManager) or input (to ConnectionManager).
	public String status;				                    //	The state of the connection.

	public DLNA_ConnectionInfo(int rcs_id, int avtransport_id, String protocol_info, String peer_connection_mgr, int peer_connection_id, String direction, String status) {
		this.rcs_id = rcs_id;
		this.avtransport_id = avtransport_id;
		this.protocol_info = protocol_info;
		this.peer_connection_mgr = peer_connection_mgr;
		this.peer_connection_id = peer_connection_id;
		this.direction = direction;
		this.status = status;
	}

	public DLNA_ConnectionInfo(Parcel in) {
		readFromParcel(in);
	}

	/* This method is used to output information */
	@Override
	public void  writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.rcs_id);
		dest.writeInt(this.avtransport_id);
		dest.writeString(this.protocol_info);
		dest.writeString(this.peer_connection_mgr);
		dest.writeInt(this.peer_connection_id);
		dest.writeString(this.direction);
		dest.writeString(this.status);
	}

	/**
	 * Reads back in the same order writeToParcel wrote: the two ids, protocol_info, the peer
	 * manager, peer id, direction, status.
	 */
	public void readFromParcel(Parcel src) {
		this.rcs_id = src.readInt();
		this.avtransport_id = src.readInt();
		this.protocol_info = src.readString();
		this.peer_connection_mgr = src.readString();
		this.peer_connection_id = src.readInt();
		this.direction = src.readString();
		this.status = src.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DLNA_ConnectionInfo> CREATOR = new Parcelable.Creator<DLNA_ConnectionInfo>() {
		public DLNA_ConnectionInfo createFromParcel(Parcel in) {
			return new DLNA_ConnectionInfo(in);
		}

		public DLNA_ConnectionInfo[] newArray(int size) {
			return new DLNA_ConnectionInfo[size];
		}
	};
}
