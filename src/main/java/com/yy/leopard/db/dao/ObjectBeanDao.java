/*
 * Room DAO for table_object_bean. The batch insert replaces rows on conflict and returns one row
 * id per object; delete and update take whole entities, and the queries read all rows or look rows
 * up by id.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.yy.leopard.entities.ObjectBean;

import java.util.List;

@Dao
public interface ObjectBeanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(ObjectBean... list);

    @Delete
    int delete(ObjectBean... list);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(ObjectBean... list);

    @Query("SELECT * FROM table_object_bean")
    List<ObjectBean> getAllObjects();

    @Query("SELECT * FROM table_object_bean WHERE id = :id")
    ObjectBean getObjectById(String id);

    /**
     * Unlike getObjectById, which leaves the choice among rows with the same id to SQLite, this
     * returns the row with the smallest createdAt ("limit 0,1" means offset 0, one row), or null
     * when there is none.
     */
    @Query("SELECT * FROM table_object_bean WHERE id = :id ORDER BY createdAt ASC limit 0,1")
    ObjectBean getEarliestObjectById(String id);
}
