/*
 * Declares Room access to TABLE_USER: batch insert and update that replace conflicting rows, batch
 * delete, all users newest loginTime first, and the flagged current user.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.yy.leopard.entities.User;

import java.util.List;

@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long[] insertAll(User... user);

    @Delete
    public int delete(User... user);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public int update(User... user);

    @Query("SELECT * FROM TABLE_USER ORDER BY loginTime DESC")
    public List<User> getAllUser();

    /**
     * Room maps the first matching row, or returns null when no user has isCurrentUser = 1.
     */
    @Query("SELECT * FROM TABLE_USER WHERE isCurrentUser = 1")
    public User getCurrentUser();
}
