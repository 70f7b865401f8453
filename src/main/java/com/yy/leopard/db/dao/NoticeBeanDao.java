package com.yy.leopard.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.yy.leopard.entities.NoticeBean;

import java.util.List;

/**
 * Notices of table_notice. uid is the receiver (toUserId); read flags are "0" unread and "1" read.
 */
@Dao
public interface NoticeBeanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(NoticeBean notice);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(NoticeBean... notices);

    @Delete
    int delete(NoticeBean... notices);

    /**
     * The receiver's notices of one group, in arrival order.
     */
    @Query("SELECT * FROM table_notice WHERE toUserId = :uid AND `group` = :group ORDER BY _msgId ASC")
    List<NoticeBean> getNotices(String uid, String group);

    @Query("SELECT * FROM table_notice WHERE msgId = :msgId LIMIT 1")
    NoticeBean getNoticeByMsgId(String msgId);

    /**
     * The follow notice (id 20004) already stored for this receiver and sender, or null.
     */
    @Query("SELECT * FROM table_notice WHERE toUserId = :toUserId AND sendId = :sendId AND id = '20004' LIMIT 1")
    NoticeBean getNoticeByUsers(String toUserId, String sendId);

    @Query("UPDATE table_notice SET isRead = :isRead WHERE toUserId = :uid")
    int updateIsRead(String uid, String isRead);

    @Query("UPDATE table_notice SET isRead = :isRead WHERE toUserId = :uid AND contentType = :contentType")
    int updateIsReadByType(String uid, int contentType, String isRead);

    @Query("SELECT COUNT(*) FROM table_notice WHERE toUserId = :uid AND contentType = :contentType AND isRead = :isRead")
    int countByType(String uid, int contentType, String isRead);

    /**
     * Follow notices (id 20004) of the receiver with this read flag.
     */
    @Query("SELECT COUNT(*) FROM table_notice WHERE toUserId = :uid AND id = '20004' AND isRead = :isRead")
    int countAttendNotices(String uid, String isRead);
}
