package com.yy.leopard.business.game.utils;

/**
 * Constants are declared in round order; reordering them changes ordinal() and compareTo results.
 */
public enum ChoosePokerStage {
    stage_first_ready,//选牌阶段之前首次准备阶段
    stage_ready,//选牌阶段之前准备阶段
    stage_other_play,//对方选牌阶段
    stage_my_play,//我方选牌阶段
    stage_finish,//查看阶段
}
