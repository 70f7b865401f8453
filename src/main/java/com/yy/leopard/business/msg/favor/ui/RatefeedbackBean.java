package com.yy.leopard.business.msg.favor.ui;

import java.util.Random;

/**
 * 评分后卡片上的一句随机反馈，按分数（1-5 星）挑选
 */
public class RatefeedbackBean {
    private static final String[][] FEEDBACK = {
            {"Not my type", "Maybe next time"},
            {"Hmm, not quite", "A little short of my taste"},
            {"Not bad", "Quite nice"},
            {"Really nice!", "I like this one"},
            {"Love at first sight!", "Simply perfect!"}
    };
    private final Random random = new Random();

    /**
     * Empty for a score outside 1 to 5.
     */
    public String getRandomFeedBack(int score) {
        if (score < 1 || score > FEEDBACK.length) {
            return "";
        }
        String[] texts = FEEDBACK[score - 1];
        return texts[random.nextInt(texts.length)];
    }
}
