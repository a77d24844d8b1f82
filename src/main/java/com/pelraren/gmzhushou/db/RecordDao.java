/*
 * Keeps the device's play record in the SQLite database music_record.db. It has one music table
 * keyed by an autoincrement _id, with the song's id, title and singer as text. Songs are read back
 * in insertion order and removed by their song id.
 */
package com.pelraren.gmzhushou.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelraren.gmzhushou.bean.MusicInfor;

import java.util.ArrayList;
import java.util.List;

public class RecordDao {
	private final SQLiteOpenHelper helper;

	public RecordDao(Context context) {
		helper = new SQLiteOpenHelper(context, "music_record.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE music (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, title TEXT, singer TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public List<MusicInfor.currentInfor> queryMusic() {
		List<MusicInfor.currentInfor> out = new ArrayList<MusicInfor.currentInfor>();
		// Ordering by _id returns the songs oldest first.
		Cursor c = helper.getReadableDatabase().query("music", new String[] {"id", "title", "singer"}, null, null,
				null, null, "_id");
		try {
			while (c.moveToNext()) {
				MusicInfor.currentInfor song = new MusicInfor.currentInfor();
				song.id = c.getString(0);
				song.title = c.getString(1);
				song.singer = c.getString(2);
				out.add(song);
			}
		} finally {
			c.close();
		}
		return out;
	}

	/**
	 * Nothing checks for an existing id, so adding the same song twice keeps two rows.
	 */
	public void addMusciSong(MusicInfor.currentInfor song) {
		ContentValues v = new ContentValues();
		v.put("id", song.id);
		v.put("title", song.title);
		v.put("singer", song.singer);
		helper.getWritableDatabase().insert("music", null, v);
	}

	public void deletMuscicHostory(MusicInfor.currentInfor song) {
		// Removes every row that has this song id, so duplicates go together.
		helper.getWritableDatabase().delete("music", "id = ?", new String[] {song.id});
	}
}
