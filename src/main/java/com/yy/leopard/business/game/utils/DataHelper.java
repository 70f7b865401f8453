/*
 * Holds the current game data and the player's own recorded choices in static fields, so every
 * caller in the process shares one copy of this state. setGameInfoBean must run before getMirror
 * or getTargetUserInfo, because both dereference the stored response directly; the two card
 * getters return empty lists while it is unset. The card list is split at index five: the first
 * five go to the other side and the rest to this player. saveMyAction and saveCloseAction create
 * the player's MirrorBean on first use, saveMyGrade adds a star score to it, and clearMyMirror
 * drops it so the next save starts a new one.
 */
package com.yy.leopard.business.game.utils;

import android.text.TextUtils;

import com.yy.leopard.business.game.response.ActionBean;
import com.yy.leopard.business.game.response.GameInfoBeanResponse;
import com.yy.leopard.business.game.response.MirrorBean;
import com.yy.leopard.business.game.response.PokerBean;
import com.yy.leopard.business.game.response.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class DataHelper {

    private static GameInfoBeanResponse mGameInfo;


    /**
     * Linear scan that returns the first index whose queId matches. It returns -1 when queId is
     * null or empty, or when no card matches.
     */
    public static int getPokerIndex(List<PokerBean> pokers, String queId) {
        if (!TextUtils.isEmpty(queId)) {
            for (int i = 0; i < pokers.size(); i++) {
                if (queId.equals(pokers.get(i).getQueId())) {
                    return i;
                }
            }
        }
        return -1;

    }

    public static ArrayList<PokerBean> getOtherPokers() {
        if (mGameInfo == null) {
            return new ArrayList<>();
        }
        ArrayList<PokerBean> otherPokers = new ArrayList<>();
        // Copies indexes 0 to 4 as they stand, so a card list shorter than five throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 5; i++) {
            otherPokers.add(mGameInfo.getGameInfo().getPokers().get(i));
        }
        return otherPokers;
    }

    public static ArrayList<PokerBean> getMyPokers() {
        if (mGameInfo == null) {
            return new ArrayList<>();
        }
        ArrayList<PokerBean> myPokers = new ArrayList<>();
        // Everything from index 5 onward; with five or fewer cards the list comes back empty.
        for (int i = 5; i < mGameInfo.getGameInfo().getPokers().size(); i++) {
            myPokers.add(mGameInfo.getGameInfo().getPokers().get(i));
        }
        return myPokers;
    }

    private static MirrorBean saveMirror;


    public static void saveMyAction(int position, int delayTime, String queId) {
        // Built on first use with three empty ActionBean slots, so either save method can run
        // first and the other fills the same slots.
        if (saveMirror == null) {
            saveMirror = new MirrorBean();
            ArrayList<ActionBean> actions = new ArrayList<>();
            actions.add(new ActionBean());
            actions.add(new ActionBean());
            actions.add(new ActionBean());
            saveMirror.setActions(actions);
        }
        // (position - 1) / 2 puts positions 1 and 2 in slot 0, 3 and 4 in slot 1, and 5 and 6 in
        // slot 2. Position 7 or higher falls past the three slots and throws.
        saveMirror.getActions().get((position - 1) / 2).setQueId(queId);
        saveMirror.getActions().get((position - 1) / 2).setDelayTime(delayTime);
    }

    public static void saveCloseAction(int position, int showTime) {
        if (saveMirror == null) {
            saveMirror = new MirrorBean();
            ArrayList<ActionBean> actions = new ArrayList<>();
            actions.add(new ActionBean());
            actions.add(new ActionBean());
            actions.add(new ActionBean());
            saveMirror.setActions(actions);
        }

        // Uses the same position-to-slot mapping as saveMyAction, so a showTime lands beside the
        // queId and delayTime saved for that slot.
        saveMirror.getActions().get((position - 1) / 2).setShowTime(showTime);
    }

    public static void clearMyMirror() {
        saveMirror = null;
    }

    public static GameInfoBeanResponse getGameInfoData() {
        return mGameInfo;
    }

    public static MirrorBean getMirror() {
        return mGameInfo.getGameInfo().getMirror();
    }

    public static MirrorBean getMyMirror() {
        return saveMirror;
    }

    public static UserInfo getTargetUserInfo() {
        return mGameInfo.getGameInfo().getTargetUserInfo();
    }

    /**
     * Does not create saveMirror, so a save call must come first; calling this after clearMyMirror
     * throws NullPointerException.
     */
    public static void saveMyGrade(int star) {
        saveMirror.setStar(star);
    }

    public static void setGameInfoBean(GameInfoBeanResponse gameInfo) {
        mGameInfo = gameInfo;
    }
}
