/*
 * Plain holder for the ready step of a round: the current player, that player's sex, a delay time
 * and the round number. Nothing is checked or derived, and every int stays 0 until its setter
 * runs.
 */
package com.yy.leopard.business.game.response;

public class ReadyHolderData {
    private int currentPlayer;
    private int currentPlayerSex;
    private int delayTime;
    private int round;

    public int getCurrentPlayer() {
        return currentPlayer;
    }

    public int getCurrentPlayerSex() {
        return currentPlayerSex;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public int getRound() {
        return round;
    }

    public void setCurrentPlayer(int currentPlayer) {
        this.currentPlayer = currentPlayer;
    }

    public void setCurrentPlayerSex(int currentPlayerSex) {
        this.currentPlayerSex = currentPlayerSex;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setRound(int round) {
        this.round = round;
    }
}
