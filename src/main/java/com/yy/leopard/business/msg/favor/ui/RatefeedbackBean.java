/*
 * Maps a score from 1 to 5 to one of two fixed phrases, picked with the instance's own Random.
 */
package com.yy.leopard.business.msg.favor.ui;

import java.util.Random;

/**
 * 评分后卡片上的一句随机反馈，按分数（1-5 星）挑选
 */
public class RatefeedbackBean {
    /**
     * Row score - 1 holds the phrases for that score.
     */
    private static final String[][] FEEDBACK = {
            {"不是我的菜", "下次再说吧"},
            {"嗯，还差一点", "离我的口味还差一点"},
            {"还不错", "挺好的"},
            {"真的很不错！", "我喜欢这个"},
            {"一见钟情！", "简直完美！"}
    };
    private final Random random = new Random();

    /**
     * Empty for a score outside 1 to 5.
     */
    public String getRandomFeedBack(int score) {
        if (score < 1 || score > FEEDBACK.length) {
            return "";
        }
        // For example, score 3 picks row 2, and nextInt(2) chooses one of its two texts.
        String[] texts = FEEDBACK[score - 1];
        return texts[random.nextInt(texts.length)];
    }
}
