/*
 * Generic Room writes shared by the table DAOs. Inserts overwrite conflicting rows, while update
 * and delete match existing rows by primary key.
 */
package com.pelraren.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<I> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
     fun add(obj: I)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
     fun addAll(objects: List<I>)

    @Update
     fun update(obj: I)

    @Delete
     fun delete(obj: I)
}
