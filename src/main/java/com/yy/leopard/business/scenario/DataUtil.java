/*
 * Supplies data for the love-choice scenes: a scene list with a placeholder fallback, random pet
 * names drawn from two fixed lists of ten, and random or indexed picks from a string split by
 * StringUtil.splitToList. The constructor fills the name lists once, and the instance methods only
 * read them afterwards. The static helpers all draw through getRandomInt, which makes a new Random
 * on each call.
 */
package com.yy.leopard.business.scenario;

import android.support.annotation.NonNull;

import com.yy.leopard.business.scenario.bean.LoveChoiceSceneBean;
import com.yy.leopard.business.scenario.response.LoveChoiceSceneResponse;
import com.yy.util.common.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DataUtil {

    /**
     * The two lists have no duplicate entries, which lets the distinct-draw loop in
     * getRandomNameList finish.
     */
    private List<String> maleNameList = new ArrayList<>();
    private List<String> femaleNameList = new ArrayList<>();

    public DataUtil() {
        initNameList();
    }

    private void initNameList() {
        maleNameList.add("宝贝");
        maleNameList.add("老公");
        maleNameList.add("亲爱的");
        maleNameList.add("笨笨");
        maleNameList.add("胖胖");
        maleNameList.add("男神");
        maleNameList.add("猪猪");
        maleNameList.add("呆子");
        maleNameList.add("哈尼");
        maleNameList.add("小帅哥");

        femaleNameList.add("宝贝");
        femaleNameList.add("老婆");
        femaleNameList.add("亲爱的");
        femaleNameList.add("媳妇");
        femaleNameList.add("小笨蛋");
        femaleNameList.add("小仙女");
        femaleNameList.add("丫头");
        femaleNameList.add("女神");
        femaleNameList.add("娘娘");
        femaleNameList.add("小乖");
    }

    /**
     * Copies the response's scenes into a new list. When the response has none, it returns four
     * placeholders with ids "0" to "3", each name ending in its index and each with the same
     * picture URL.
     */
    public List<LoveChoiceSceneBean> getLoveChoiceSceneList(@NonNull LoveChoiceSceneResponse response) {
        List<LoveChoiceSceneBean> scenarioList = new ArrayList<>();
        if (response.getFiveMinLoveScenarioList() != null && !response.getFiveMinLoveScenarioList().isEmpty()) {
            scenarioList.addAll(response.getFiveMinLoveScenarioList());
        } else {
            for (int i = 0; i < 4; i++) {
                LoveChoiceSceneBean b = new LoveChoiceSceneBean();
                b.setScenarioName("午夜小剧场" + i);
                b.setScenarioId(String.valueOf(i));
                b.setScenarioPicUrl("https://cdn.example/scenario/placeholder.jpg");
                scenarioList.add(b);
            }
        }
        return scenarioList;
    }

    /**
     * 获取0至Max-1范围的随机数
     */
    public static int getRandomInt(int max) {
        // nextInt throws IllegalArgumentException when max is zero or negative, so callers must
        // pass a positive bound.
        Random rand = new Random();
        return rand.nextInt(max);
    }


    /**
     * isMe true draws from the male list, false from the female list. A request for at least the
     * whole list returns the stored list instance itself, in its fixed order. Smaller requests
     * draw random indexes and skip repeats until num distinct names are collected, so num 3 gives
     * three different names in random order. A num of zero or less returns an empty new list.
     */
    public List<String> getRandomNameList(int num, boolean isMe) {
        if (isMe && num >= maleNameList.size()) {
            return maleNameList;
        } else if (!isMe && num >= femaleNameList.size()) {
            return femaleNameList;
        } else {
            List<String> result = new ArrayList<>();
            while (true) {
                if (result.size() >= num) {
                    break;
                } else {
                    int i = getRandomInt(isMe ? maleNameList.size() : femaleNameList.size());
                    String name;
                    if (isMe) {
                        name = maleNameList.get(i);
                    } else {
                        name = femaleNameList.get(i);
                    }

                    if (!result.contains(name)) {
                        result.add(name);
                    }
                }
            }
            return result;
        }

    }

    public String getRandomName(boolean isMe) {
        List<String> list = getRandomNameList(1, isMe);
        // The empty-string fallback covers only an empty list, since the list returned above is
        // never null.
        return (list != null && !list.isEmpty()) ? list.get(0) : "";
    }


    /**
     * Picks one random element from the split string; with no elements the result is "".
     */
    public static String getRandonString(String str) {
        List<String> strings = StringUtil.splitToList(str);
        if (!strings.isEmpty()) {
            int position = getRandomInt(strings.size());
            return strings.get(position);
        }
        return "";
    }

    public static String getSelecctedString(String str, int selectedIndex) {
        List<String> strings = StringUtil.splitToList(str);
        if (!strings.isEmpty()) {
            // An index past the end is clamped to the last element, for example 7 on a three-item
            // list reads index 2.
            selectedIndex = selectedIndex >= strings.size() ? strings.size() - 1 : selectedIndex;
            return strings.get(selectedIndex);
        }
        return "";
    }

    public static String getInviteeRandomTips(String str, int taskNum) {
        List<String> strings = StringUtil.splitToList(str);
        if (!strings.isEmpty()) {
            // Draws from the block of five entries starting at 5*taskNum, then clamps to the last
            // entry. For example, taskNum 2 gives 10 to 14, and on a twelve-item list 12 to 14 all
            // become 11.
            int position = 5 * taskNum + getRandomInt(5);
            position = position >= strings.size() ? strings.size() - 1 : position;
            return strings.get(position);
        }
        return "";
    }


    public static int getSlitStrArrSize(String str) {
        List<String> strings = StringUtil.splitToList(str);
        return strings.size();

    }
}
