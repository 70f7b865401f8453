/*
 * Room DAO for TABLE_SETTING. Inserts replace rows on conflict, updates take whole entities,
 * deletes go by ID, and the queries read all rows or look one up by ID.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.yy.leopard.entities.SettingBean;

import java.util.List;

@Dao
public interface SettingBeanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(SettingBean... list);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(SettingBean... list);

    /**
     * Returns the number of rows removed; this is 0 when no row has that ID.
     */
    @Query("DELETE FROM TABLE_SETTING WHERE ID = :id")
    int deleteById(String id);

    @Query("SELECT * FROM TABLE_SETTING")
    List<SettingBean> getAllSettingBean();

    @Query("SELECT * FROM TABLE_SETTING WHERE ID = :id")
    SettingBean getSettingBeanById(String id);
}
