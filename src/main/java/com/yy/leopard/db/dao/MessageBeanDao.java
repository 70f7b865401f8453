package com.yy.leopard.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.yy.leopard.entities.MessageBean;

import java.util.List;

@Dao
public interface MessageBeanDao {

    /**
     * Returns one row id (clientMsgId) per message, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(MessageBean... messages);

    /**
     * Writes a message back under its clientMsgId, replacing the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(MessageBean message);

    @Delete
    int delete(MessageBean... messages);

    @Query("SELECT * FROM table_message")
    List<MessageBean> getAllMessageBean();

    /**
     * Looks a message up by its local row id, the id the insert returned.
     */
    @Query("SELECT * FROM table_message WHERE clientMsgId = :id")
    MessageBean getMessageById(String id);

    /**
     * Looks a message up by the server's message id.
     */
    @Query("SELECT * FROM table_message WHERE msgId = :msgId LIMIT 1")
    MessageBean getMessageByMsgId(String msgId);

    /**
     * Both directions of the conversation between the two users, oldest first.
     */
    @Query("SELECT * FROM table_message WHERE (sendId = :selfId AND receiveId = :userId) OR (sendId = :userId AND receiveId = :selfId) ORDER BY sendTime ASC")
    List<MessageBean> getMessages(String selfId, String userId);

    /**
     * Messages sent after the given time, oldest first. ChatModel passes the inbox's last read time.
     */
    @Query("SELECT * FROM table_message WHERE sendTime > :lastReadTime ORDER BY sendTime ASC")
    List<MessageBean> getMessagesByUserId(long lastReadTime);

    /**
     * Messages from sendId to userId whose msgStatus is not the given read state.
     */
    @Query("SELECT COUNT(*) FROM table_message WHERE receiveId = :userId AND sendId = :sendId AND msgStatus <> :readState")
    int countUnreadMessages(String userId, String sendId, int readState);

    @Query("UPDATE table_message SET avatar = :avatar, nickName = :nickName WHERE sendId = :sendId AND receiveId = :receiveId")
    int updateSenderInfo(String avatar, String nickName, String sendId, String receiveId);

    /**
     * Shows every hidden message between the two users.
     */
    @Query("UPDATE table_message SET isShow = 1 WHERE isShow = 0 AND ((sendId = :selfId AND receiveId = :userId) OR (sendId = :userId AND receiveId = :selfId))")
    int updateShowStatus(String selfId, String userId);
}
