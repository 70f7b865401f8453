/*
 * Each public method here ends in onEvent(String, Map), which takes the app-wide context from
 * ContextUtil and always passes isHttpPost false. Methods with parameters go through track, which
 * turns name and value pairs into a string map. Methods without parameters pass a null map. The
 * class keeps no state of its own, so its methods may be called in any order, and each call
 * produces exactly one event.
 */
package com.yy.leopard.analytics;

import com.flyup.common.utils.ContextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics events. Each builds its event, a name and its parameters, and hands it to
 * UmsAgent, which buffers it for the next upload.
 */
public class UmsAgentApiManager {

    /**
     * Passes null rather than an empty map, so the event goes out with no parameters at all.
     */
    public static void onEvent(String event) {
        onEvent(event, null);
    }

    public static void onEvent(String event, Map<String, String> params) {
        // With isHttpPost false, the event only joins the buffer and waits for a later batch
        // instead of forcing an upload.
        UmsAgent.onEvent(ContextUtil.getContext(), event, params, false);
    }

    /**
     * Behaves exactly like onEvent(String, Map).
     */
    public static void onEventWithParams(String event, Map<String, String> params) {
        onEvent(event, params);
    }

    /**
     * An event whose parameters are given as name, value pairs.
     */
    private static void track(String event, Object... pairs) {
        // A fresh map per call, so no parameters leak from one event into another.
        Map<String, String> params = new HashMap<>();
        // Reads the varargs two at a time as name, value. An odd count fails with an
        // ArrayIndexOutOfBoundsException on the last name, and a name that is not a String fails
        // the cast. A name given twice keeps its later value.
        for (int i = 0; i < pairs.length; i += 2) {
            // String.valueOf renders numbers in decimal and null as "null". For example,
            // track("xqFollowClick", "source", "feed", "toUserId", "42") yields {source=feed,
            // toUserId=42}.
            params.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        onEvent(event, params);
    }

    public static void onTopicDetailsOpen(int source) {
        track("xqTopicDetailsOpen", "source", source);
    }

    public static void onTopicDetailsTabClick(int type) {
        track("xqTopicDetailsTabClick", "type", type);
    }

    public static void onCashProtocolAgree(int type) {
        track("xqCashProtocolAgree", "type", type);
    }

    public static void trackIdNumberMark(int type) {
        track("xqIdNumberMark", "type", type);
    }

    /**
     * The long id is sent as its decimal string, for example 1234567890123 becomes
     * "1234567890123".
     */
    public static void reportTaskClick(long taskId) {
        track("xqTaskClick", "taskId", taskId);
    }

    public static void reportNotice(String msgType) {
        track("xqNoticeShow", "msgType", msgType);
    }

    public static void reportMessageRead() {
        onEvent("xqMessageRead");
    }

    public static void onFollowedTabView() {
        onEvent("xqFollowedTabView");
    }

    public static void onFollowMeTabView() {
        onEvent("xqFollowMeTabView");
    }

    /**
     * Two pairs, so the event carries both source and toUserId.
     */
    public static void onFollowClick(String source, String toUserId) {
        track("xqFollowClick", "source", source, "toUserId", toUserId);
    }

    public static void onUnFollowClick(String source, String toUserId) {
        track("xqUnFollowClick", "source", source, "toUserId", toUserId);
    }

    public static void onInteractionNoticePageShow() {
        onEvent("xqInteractionNoticeShow");
    }

    public static void onPayInterceptClick() {
        onEvent("xqPayInterceptClick");
    }

    public static void trackSettingNotice() {
        onEvent("xqSettingNoticeClick");
    }

    public static void trackNotifySwitch(String type) {
        track("xqNotifySwitch", "type", type);
    }

    public static void trackNotifyDialogShow() {
        onEvent("xqNotifyDialogShow");
    }

    public static void trackNotifyDialogConfirm() {
        onEvent("xqNotifyDialogConfirm");
    }

    public static void onSpaceTalkClick(String type) {
        track("xqSpaceTalkClick", "type", type);
    }

    public static void onDateClickEvent(String type) {
        track("xqDateClick", "type", type);
    }

    public static void onSpaceOneVOneBarShow() {
        onEvent("xqSpaceOneVOneBarShow");
    }

    public static void onSpaceOneVOneBarClick() {
        onEvent("xqSpaceOneVOneBarClick");
    }

    /**
     * The numeric id becomes a decimal string like the other numeric values.
     */
    public static void onOneVOneModuleShow(long toUserId) {
        track("xqOneVOneModuleShow", "toUserId", toUserId);
    }

    public static void onToOneVOne() {
        onEvent("xqToOneVOne");
    }

    public static void trackNotEnoughPointDialog(int type) {
        track("xqNotEnoughPointDialog", "type", type);
    }

    public static void onMyCertificationClick() {
        onEvent("xqMyCertificationClick");
    }

    public static void trackCertificationPhoneClick() {
        onEvent("xqCertificationPhoneClick");
    }

    public static void trackCertificationIdClick() {
        onEvent("xqCertificationIdClick");
    }

    public static void onPublishClick(int source) {
        track("xqPublishClick", "source", source);
    }

    public static void onPublishDynamicClick(int source) {
        track("xqPublishDynamicClick", "source", source);
    }

    public static void onTodayPublishClick() {
        onEvent("xqTodayPublishClick");
    }

    /**
     * Mixes an int and a String value; both end up as strings in the map.
     */
    public static void onDynamicDetailOpen(int source, String contentid) {
        track("xqDynamicDetailOpen", "source", source, "contentid", contentid);
    }

    public static void onDynamicGuideClick() {
        onEvent("xqDynamicGuideClick");
    }

    public static void trackSquareTopicClick() {
        onEvent("xqSquareTopicClick");
    }

    /**
     * For example, questionId 7 and position 2 give {questionId=7, position=2}.
     */
    public static void onQuestionChoose(int questionId, int position) {
        track("xqQuestionChoose", "questionId", questionId, "position", position);
    }

    public static void onVoiceUploadSuccess(int type) {
        track("xqVoiceUploadSuccess", "type", type);
    }

    public static void onSceneInviteAccept() {
        onEvent("xqSceneInviteAccept");
    }

    public static void onSceneSendGiftShow() {
        onEvent("xqSceneSendGiftShow");
    }

    /**
     * Three pairs in the order scenarioId, scene, answer; the order does not matter in the
     * resulting map.
     */
    public static void scenarioOptionSelected(String scenarioId, int scene, int answer) {
        track("xqScenarioOptionSelected", "scenarioId", scenarioId, "scene", scene, "answer", answer);
    }

    /**
     * type 1: the user left the scenario, 2: the other side left.
     */
    public static void scenarioExit(int scene, String scenarioId, int type) {
        // Takes the arguments in the order scene, scenarioId, type, which differs from
        // scenarioOptionSelected.
        track("xqScenarioExit", "scene", scene, "scenarioId", scenarioId, "type", type);
    }

    /**
     * Same event and parameters as scenarioExit.
     */
    public static void trackScenarioExit(int scene, String scenarioId, int type) {
        scenarioExit(scene, scenarioId, type);
    }

    /**
     * The int sex is stored as its decimal string.
     */
    public static void onSexSelected(int sex) {
        track("xqSexSelected", "sex", sex);
    }

    public static void onGiftTask() {
        onEvent("xqGiftTask");
    }

    public static void onPrivacyAgreed() {
        onEvent("xqPrivacyAgreed");
    }

    public static void onCheckUserInfoDialogEvent(int type) {
        // The last tracker, built like the other single-parameter events: one "type" pair under
        // its own event name.
        track("xqCheckUserInfoDialog", "type", type);
    }
}
