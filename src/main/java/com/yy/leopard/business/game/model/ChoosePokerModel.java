/*
 * Drives the six turns of the card-turning phase, alternating players, and publishes the current
 * stage through mStageData for the UI to observe. prepare advances the turn counter and emits a
 * ready stage, and playGame then emits whose play it is. After turn 6, prepare emits stage_finish.
 * The holder-data builders derive round and player from the same counter, so they reflect the turn
 * most recently set by prepare.
 */
package com.yy.leopard.business.game.model;

import android.arch.lifecycle.MediatorLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.game.response.ChoosePokerHolderData;
import com.yy.leopard.business.game.response.GameInfoBeanResponse;
import com.yy.leopard.business.game.response.ReadyHolderData;
import com.yy.leopard.business.game.utils.ChoosePokerStage;
import com.yy.leopard.business.game.utils.DataHelper;
import com.yy.leopard.cache.UserInfoCache;

public class ChoosePokerModel extends BaseViewModel {
    private MediatorLiveData<ChoosePokerStage> mStageData;
    private int mChoosePokerRound;


    private int mCurrentPlayer;
    
    public ChoosePokerHolderData getStageHolderData(){
        // Two turns make a round: turns 1 and 2 give round 1, 3 and 4 give round 2, and 5 and 6
        // give round 3.
        int round = ((mChoosePokerRound - 1) / 2) + 1;
        
        ChoosePokerHolderData holderData = new ChoosePokerHolderData();
        holderData.setPlayer(getCurrentPlayer());
        holderData.setRound(round);
        // Player 0 is the other side, so the holder shows the target user's sex; player 1 shows
        // the local user's.
        holderData.setSex(getCurrentPlayer() == 0 ? DataHelper.getTargetUserInfo().getSex():UserInfoCache.getInstance().getUserInfo().getSex());
        holderData.setRoundTime(DataHelper.getGameInfoData().getRoundTime());
        if (getCurrentPlayer() == 0){
            if ((DataHelper.getMirror().getActions() != null && DataHelper.getMirror().getActions().size()> 0)){
                // Only the other side's turn carries a scripted action, taken from the mirror's
                // action list for this round, so round 2 reads index 1.
                holderData.setActionData(DataHelper.getMirror().getActions().get(round - 1));
            }
        }else {
            holderData.setActionData(null);
        }
        return holderData;
    }
    
    public ReadyHolderData getReadyHolderData(){
        ReadyHolderData holderData = new ReadyHolderData();
        int round = ((mChoosePokerRound - 1) / 2) + 1;
        holderData.setDelayTime(3);
        holderData.setCurrentPlayer(getCurrentPlayer());
        holderData.setRound(round);
        return holderData;
    }
    
    /**
     * Returns 0 or 1 by turn parity, shifted by who goes first. With first 0, turn 1 gives 0 (the
     * other side) and turn 2 gives 1; with any other first value, turn 1 gives 1.
     */
    private int getCurrentPlayer(){
        int curPlayer;
        int first = DataHelper.getGameInfoData().getFirst();
        if (first == 0){
            //如果first是0，代表对方先开始翻牌子
            curPlayer = (mChoosePokerRound + 1) % 2;
        }else {
            curPlayer = mChoosePokerRound % 2;
        }
        return curPlayer;
    }
    
    public void prepare(){
        // The counter stops at 6, so any later call only re-emits stage_finish.
        if (mChoosePokerRound < 6) {
            mChoosePokerRound++;
            mCurrentPlayer = getCurrentPlayer();
            if (mChoosePokerRound == 1){
                updateCurrentStage(ChoosePokerStage.stage_first_ready);
            }else {
                //正常提示
                updateCurrentStage(ChoosePokerStage.stage_ready);
            }
        }else {
            updateCurrentStage(ChoosePokerStage.stage_finish);
        }
    }
    
    public void playGame(){
        if (mCurrentPlayer == 1){
            updateCurrentStage(ChoosePokerStage.stage_my_play);
        }else {
            updateCurrentStage(ChoosePokerStage.stage_other_play);
        }
    }
    
    public boolean checkMyPermission(){
        return mStageData.getValue() == ChoosePokerStage.stage_my_play ? true:false;
    }
    
    
    public int getChoosePokerRound() {
        return mChoosePokerRound;
    }

    public MediatorLiveData<ChoosePokerStage> getStageData() {
        return mStageData;
    }
    
    public void initData(GameInfoBeanResponse gameInfoData){
        DataHelper.setGameInfoBean(gameInfoData);
    }
    
    @Override
    protected void onCreate() {
        mStageData = new MediatorLiveData<>();
        
    }
    


    
    public void updateCurrentStage(ChoosePokerStage stage){
        mStageData.setValue(stage);
    }
}
