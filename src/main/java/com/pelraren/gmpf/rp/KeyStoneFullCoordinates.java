/*
 * Holds a kstMode byte and a fixed 9 by 9 grid of KeyStonePoint cells, and flattens them to an
 * Android Parcel as one byte followed by 162 ints, row by row with x before y. Both constructors
 * fill every cell. equals and hashCode compare kstMode and each cell's x and y values, not object
 * identity, so two grids with the same numbers are equal and hash alike.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyStoneFullCoordinates implements Parcelable {

	/**
	 * Fills each of the 81 cells with a new KeyStonePoint so no cell is null.
	 */
	public KeyStoneFullCoordinates() {
		coordinates = new KeyStonePoint[9][9];
		for (int i = 0; i < coordinates.length; i++) {
			for (int j = 0; j < coordinates[0].length; j++) {
				coordinates[i][j] = new KeyStonePoint();
			}
		}
	}

	protected KeyStoneFullCoordinates(Parcel in) {
		coordinates = new KeyStonePoint[9][9];
		kstMode = in.readByte();
		for (int i = 0; i < coordinates.length; i++) {
			for (int j = 0; j < coordinates[0].length; j++) {
				// Each coordinate travels as an int and is narrowed back to short here, so a value
				// outside -32768..32767 would wrap; for example 40000 becomes -25536.
				coordinates[i][j] = new KeyStonePoint((short)in.readInt(), (short)in.readInt());
			}
		}
	}

	public static final Creator<KeyStoneFullCoordinates> CREATOR = new Creator<>() {

		@Override
		public KeyStoneFullCoordinates createFromParcel(Parcel in) {
			return new KeyStoneFullCoordinates(in);
		}

		@Override
		public KeyStoneFullCoordinates[] newArray(int size) {
			return new KeyStoneFullCoordinates[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(kstMode);
		for (int i = 0; i < coordinates.length; i++) {
			for (int j = 0; j < coordinates[0].length; j++) {
				dest.writeInt(coordinates[i][j].x);
				dest.writeInt(coordinates[i][j].y);
			}
		}
	}

	public byte kstMode = 0;
	public KeyStonePoint[][] coordinates;

	@Override
	public String toString() {
		return kstMode + "," + coordinates.toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof KeyStoneFullCoordinates) {
			KeyStoneFullCoordinates objRhs = (KeyStoneFullCoordinates)obj;
			// Points compare by their x and y values, cell by cell.
			if (objRhs.kstMode == this.kstMode &&
					samePoints(objRhs.coordinates, this.coordinates)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public int hashCode() {
		// Starts from kstMode and folds in x, then y, of every cell with a multiplier of 31,
		// letting int overflow wrap. For example, kstMode 1 with a first cell (2, 3) gives
		// 31*1+2=33, then 33*31+3=1026. It uses the same inputs as equals.
		int h = kstMode;
		for (int i = 0; i < coordinates.length; i++) {
			for (int j = 0; j < coordinates[i].length; j++) {
				h = 31 * h + coordinates[i][j].x;
				h = 31 * h + coordinates[i][j].y;
			}
		}
		return h;
	}

	private static boolean samePoints(KeyStonePoint[][] a, KeyStonePoint[][] b) {
		// The same array instance returns at once; otherwise the row count and each row length
		// must match before cells are compared by x and y.
		if (a == b) return true;
		if (a.length != b.length) return false;
		for (int i = 0; i < a.length; i++) {
			if (a[i].length != b[i].length) return false;
			for (int j = 0; j < a[i].length; j++) {
				if (a[i][j].x != b[i][j].x || a[i][j].y != b[i][j].y) return false;
			}
		}
		return true;
	}
}
