/*
 * Declares the visitor table operations that Room implements: a batch insert that replaces on
 * conflict, removal by access time, and reads by time window, by row limit or as a count.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.yy.leopard.entities.Visitor;

import java.util.List;

@Dao
public interface VisitorDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(Visitor... visitors);

    /**
     *
     * @param weekCycleTime   一周访客
     *
     */
    @Query("DELETE FROM table_visitor WHERE accessTime < :weekCycleTime")
    int deleteBefore(long weekCycleTime);

    @Query("DELETE FROM table_visitor")
    int deleteAll();

    @Query("SELECT * FROM table_visitor WHERE accessTime > :weekCycleTime ORDER BY accessTime DESC")
    List<Visitor> getRecentVisitors(long weekCycleTime);

    /**
     * With no ORDER BY, SQLite decides which rows fill the limit. A negative count returns every
     * row.
     */
    @Query("SELECT * FROM table_visitor LIMIT :count ")
    List<Visitor> getVisitorsWithLimit(int count);

    @Query("SELECT COUNT(*) FROM table_visitor")
    int count();
}
