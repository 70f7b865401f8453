package com.yy.leopard.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.yy.leopard.entities.Chat;

import java.util.List;

@Dao
public interface ChatDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(Chat... chats);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(Chat... chats);

    @Delete
    int delete(Chat... chats);

    /**
     * The pushed chat with this message id, or null; the socket uses it to drop a message pushed
     * twice.
     */
    @Query("SELECT * FROM table_chat WHERE msgId = :msgId LIMIT 1")
    Chat getChat(String msgId);

    @Query("SELECT * FROM table_chat")
    List<Chat> getAllChat();
}
