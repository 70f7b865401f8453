/*
 * Reads the current user held by UserInfoCache and answers simple questions about it, such as id,
 * VIP state, sex, icon, nickname and password. Each answer falls back to a fixed default when no
 * user is cached. Most getters read the cache afresh on each call, so their results follow
 * whatever the cache holds at that moment. updateUserInfo merges a partial User into the cached
 * one by reflection and saves it through the cache only when a field changed. updateUserDatabase
 * writes a copy of the cached user through UserDaoUtil.
 */
package com.yy.leopard.bizutils;

import com.orhanobut.logger.Logger;
import com.yy.leopard.app.LogTags;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.db.utils.UserDaoUtil;
import com.yy.leopard.entities.User;
import com.yy.util.common.StringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

/**
 * 用户信息相关功能
 */
public class UserUtil {


    /***
     * 是否是vip
     * @return true vip, false 非vip
     */
    public static boolean isVip() {

        User user = UserInfoCache.getInstance().getUserInfo();
        if (user != null) {//保护异常
            // Only a male user can count as VIP. For a cached user with sex 0 the result is
            // vipLevel > 0, so level 2 gives true. Any other sex gives false whatever the level,
            // and no cached user also gives false.
            if (isMan()) {//男性
               return UserInfoCache.getInstance().getUserInfo().getVipLevel() > 0;
            } else {//非男性
                return false;
            }
        }
        return false;
    }




    /**
     * 是否是男用户
     * @return 性别为0时是，其他不是；无用户信息时默认是
     */
    public static boolean isMan() {
        User user = UserInfoCache.getInstance().getUserInfo();
        if (user != null) {
            return UserInfoCache.getInstance().getUserInfo().getSex() == 0;
        }
        // With no cached user the answer defaults to male, which agrees with getUserSex defaulting
        // to 0.
        return true;
    }



    public static long getUid() {

        if (UserInfoCache.getInstance().getUserInfo() != null) {
            LogUtil.e(LogTags.USER, "当前用户的userId:" + UserInfoCache.getInstance().getUserInfo().getUserId());
            return UserInfoCache.getInstance().getUserInfo().getUserId();
        }
        // -1 signals that no user is cached; getUidString returns the same value as text.
        return -1;
    }

    /**
     * 获取用户id String
     *
     * @return
     */
    public static String getUidString() {
        if (UserInfoCache.getInstance().getUserInfo() != null) {
            LogUtil.e(LogTags.USER, "当前用户的userId:" + UserInfoCache.getInstance().getUserInfo().getUserId());
            return UserInfoCache.getInstance().getUserInfo().getUserId() + "";
        }
        return "-1";
    }

    /**
     * 获取用户密码
     *
     * @return
     */
    public static String getUserPwd() {
        if (UserInfoCache.getInstance().getUserInfo() != null) {
            return UserInfoCache.getInstance().getUserInfo().getPassword();
        }
        return null;
    }

    /**
     * 获取用户VIP等级
     *
     * @return
     */
    public static int getUserVipLevel() {
        if (UserInfoCache.getInstance().getUserInfo() != null) {
            return UserInfoCache.getInstance().getUserInfo().getVipLevel();
        }
        return 0;
    }

    /**
     * 将所到的值存入内存
     *
     * @param userInfo
     */
    public static synchronized void updateUserInfo(User userInfo) {
        // Runs the same merge with no completion callback.
        updateUserInfo(userInfo, null);
    }

    /**
     * Merges userInfo into the cached user field by field. Only String, int and long fields of
     * User are examined, _id is never copied, and other field types are ignored. A String is
     * copied when it is non-empty and differs; an int or long is copied when it differs and is not
     * -10000. For example, an incoming nickName "A" replaces a cached "B", while an empty nickName
     * is skipped. Because the method is synchronized on the class, two merges cannot interleave.
     */
    public static synchronized void updateUserInfo(User userInfo, ResultCallBack<long[]> resultCallBack) {
        List<String> stopKeys = Arrays.asList("_id");
        Field[] fields = User.class.getDeclaredFields();
        //只更新有值的字段
        User user = UserInfoCache.getInstance().getmUser();
        Logger.i(user.toString());
        boolean isChange = false;//是否改变
        try {
            for (Field field : fields) {
                if (!stopKeys.contains(field.getName())) {
                    Type type = field.getGenericType();
                    if ("class java.lang.String".equals(type.toString())) {//String字段
                        // String fields go through the getter and setter pair built from the field
                        // name, so nickName yields getNickName and setNickName. A field without
                        // such a pair throws NoSuchMethodException, which ends the loop.
                        Method getMethodName = User.class.getDeclaredMethod("get" + capitalize(field.getName()));
                        String resultName = (String) getMethodName.invoke(userInfo);
                        String currentName = (String) getMethodName.invoke(user);

                        if (StringUtil.isEmpty(resultName) || resultName.equals(currentName)) {
                            continue;
                        }
                        Method setMethodName = User.class.getDeclaredMethod("set" + capitalize(field.getName()), new Class[]{String.class});
                        setMethodName.invoke(user, resultName);
                        isChange = true;
                    } else if ("int".equals(type.toString())) {//int 字段
                        // Primitive fields are read and written directly, so access checks are
                        // switched off first.
                        field.setAccessible(true);
                        if (field.getInt(userInfo) == -10000 || field.getInt(userInfo) == field.getInt(user)) {
                            continue;
                        }
                        field.setInt(user, field.getInt(userInfo));
                        isChange = true;
                    } else if ("long".equals(type.toString())) {//long 字段
                        field.setAccessible(true);
                        if (field.getLong(userInfo) == -10000 || field.getLong(userInfo) == field.getLong(user)) {
                            continue;
                        }
                        field.setLong(user, field.getLong(userInfo));
                        isChange = true;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Fields copied before a reflection failure stay in the cached object. Saving happens only
        // when at least one field changed, so a merge that changes nothing never reaches
        // saveUserInfo or the callback.
        if (isChange) {
            UserInfoCache.getInstance().saveUserInfo(user, resultCallBack);
        }
    }

    /**
     * Uppercases the first letter by shifting its byte from the lowercase range to the uppercase
     * range, so "nickName" becomes "NickName". It expects the name to start with a lowercase ASCII
     * letter.
     */
    private static String capitalize(String string) {
        byte[] items = string.getBytes();
        items[0] = (byte) ((char) items[0] - 'a' + 'A');
        return new String(items);
    }

    /**
     * 获取用户头像
     *
     * @return
     */
    public static String getUserHeadIcon() {
        if (UserInfoCache.getInstance().getUserInfo() != null) {
            return UserInfoCache.getInstance().getUserInfo().getUserIcon();
        }
        return "";
    }

    /**
     * 获取用户昵称
     *
     * @return
     */
    public static String getUserNickname() {
        if (UserInfoCache.getInstance().getUserInfo() != null) {
            return UserInfoCache.getInstance().getUserInfo().getNickName();
        }
        return "";
    }

    /**
     * 更新数据库的数据
     */
    public static void updateUserDatabase(ResultCallBack<long[]> resultCallBack) {
        // The cached user is cloned, and isCurrentUser is set to 0 on the clone rather than on the
        // cached object before the clone is inserted.
        User userInfo = UserInfoCache.getInstance().getUserInfo();
        User user = null;
        try {
            user = userInfo.clone();
            user.setIsCurrentUser(0);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        LogUtil.info("数据库：", "触发更新数据库成功");
        UserDaoUtil.insertUser(user, resultCallBack);
    }

    /**
     * 获取用户性别
     * 0为男 1为女
     */

    public static int getUserSex() {
        if (UserInfoCache.getInstance().getUserInfo() != null) {
            return UserInfoCache.getInstance().getUserInfo().getSex();
        }
        return 0;
    }

    public static User getUser() {
        return UserInfoCache.getInstance().getUserInfo();
    }

    public static String getUserBirthday() {
        // Always returns an empty string; no birthday is read from the cached user.
        return "";
    }

}
