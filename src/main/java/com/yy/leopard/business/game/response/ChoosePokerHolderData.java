/*
 * Plain holder for the card-choosing step: the ActionBean to run, the player, the round number,
 * the round time and the sex. Unlike ActionBean it is not Parcelable, and every field starts at 0
 * or null until set.
 */
package com.yy.leopard.business.game.response;

public class ChoosePokerHolderData {

    private ActionBean actionData;
    private int player;
    private int round;
    private int roundTime;
    private int sex;

    public ActionBean getActionData() {
        return actionData;
    }

    public int getPlayer() {
        return player;
    }

    public int getRound() {
        return round;
    }

    public int getRoundTime() {
        return roundTime;
    }

    public int getSex() {
        return sex;
    }

    public void setActionData(ActionBean actionData) {
        this.actionData = actionData;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setRoundTime(int roundTime) {
        this.roundTime = roundTime;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
