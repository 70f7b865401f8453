/*
 * Keeps one chat conversation: it loads the stored history with a user into LiveData and sends
 * text, voice and image messages. Each send first inserts a local MessageBean with send state 1,
 * then calls the server. On the reply it sets that row, found by its id, to state 0 (status 0) or
 * 3 (non-zero status or failure); if the insert gave no id, it inserts a new row with the final
 * state instead. Updated rows are also patched in the loaded list, and their index is posted to
 * sendState so the view can redraw one item.
 */
package com.yy.leopard.business.msg.chat;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.flyup.common.utils.CollectionUtils;
import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.comutils.TimeSyncUtil;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.response.UploadMediaResponse;
import com.yy.leopard.socketio.bean.MessageExt;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ChatModel extends BaseViewModel {

    /**
     * History loaded by requestAllMsg; updateSendState searches this list and edits its items in
     * place.
     */
    private MutableLiveData<List<MessageBean>> mData;
    /**
     * Carries the index in mData of the message whose send state just changed.
     */
    private MutableLiveData<Integer> sendState;
    /**
     * The peer conversation set by setInbox; every send reads it for the recipient, nickname and
     * avatar, so it must be set before sending.
     */
    private MessageInboxBean inbox;

    @Override
    protected void onCreate() {
        mData = new MutableLiveData<>();
        sendState = new MutableLiveData<>();
    }

    /**
     * Returns at once; the LiveData gets the server response later, after the local insert and the
     * request finish. The recipient comes from the inbox set by setInbox.
     */
    public LiveData<BaseResponse> sendMsg(final MessageInboxBean inbox, final String content) {
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        MessageBeanDaoUtil.insertMessage(createSendMsg("10001", content, 1, ""), new ResultCallBack<long[]>() {
            @Override
            public void result(long[] data) {
                // data[0] is the row id of the inserted message, which is later used to find and
                // update that row.
                sendMsgText(content, liveData, data[0]);
            }

            @Override
            public void error(Throwable throwable) {
                // If the insert fails the text is still sent, with id 0, so the reply path inserts
                // a new row instead of updating one.
                sendMsgText(content, liveData, 0);
                super.error(throwable);
            }
        });
        return liveData;
    }

    /**
     * 创建单条消息
     */
    private MessageBean createSendMsg(String typeId, String content, int sendState, String ext) {
        // Sender and from are both the current uid, and the send time is the server-synced current
        // time, not the device clock.
        MessageBean msg = new MessageBean();
        msg.setSendId(UserUtil.getUid() + "");
        msg.setFrom(UserUtil.getUid() + "");
        msg.setReceiveId(inbox.getUserId());
        msg.setTypeId(typeId);
        msg.setContent(content);
        msg.setNickName(inbox.getNickName());
        msg.setAvatar(inbox.getReceiveIcon());
        msg.setIsCreateByMyself(true);
        msg.setSendTime(TimeSyncUtil.currentServerTime());
        msg.setExt(ext);
        msg.setSendState(sendState);
        return msg;
    }

    private void sendMsgText(final String content, final MutableLiveData<BaseResponse> liveData, final long msgId) {
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("toUserId", inbox.getUserId());
        params.put("content", content);
        // msgType is fixed at 1 for every text message.
        params.put("msgType", 1);
        HttpApiManger.getInstance().requestWithParams("/send/msg/text", params,
                new GeneralRequestCallBack<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // Status 0 keeps state 0; any other status shows the server toast and
                        // marks the message with state 3, even though the HTTP call itself
                        // returned.
                        int mSendState = 0;
                        if (response.getStatus() != 0) {
                            ToolsUtil.showToast(response.getToastMsg());
                            mSendState = 3;
                        }
                        // A positive id means the pre-send insert worked, so that row is updated;
                        // otherwise the message is inserted now with its final state. Either way
                        // there is one row per message.
                        if (msgId > 0) {
                            updateSendState(msgId, mSendState);
                        } else {
                            MessageBeanDaoUtil.insertMessage(createSendMsg("10001", content, mSendState, ""), new ResultCallBack<long[]>() {
                                @Override
                                public void result(long[] data) {

                                }
                            });
                        }
                        // Posted after the in-memory list has been updated, so observers see the
                        // response with the row state already changed.
                        liveData.setValue(response);
                    }

                    @Override
                    protected void onFailure(BaseResponse response, int reason, String errorMsg) {
                        if (msgId > 0) {
                            updateSendState(msgId, 3);
                        } else {
                            MessageBeanDaoUtil.insertMessage(createSendMsg("10001", content, 3, ""), new ResultCallBack<long[]>() {
                                @Override
                                public void result(long[] data) {
                                }
                            });
                        }
                        // State 3 is recorded before the base failure handling runs, and liveData
                        // gets no value on failure.
                        super.onFailure(response, reason, errorMsg);
                    }
                });
    }

    /**
     * Finds the stored message by id; if there is none, nothing changes, not even the in-memory
     * list. With a non-empty url (the address returned by an upload), the ext's previous url is
     * stored in Constant.paramMap keyed by the new url and then replaced, so the earlier local
     * path can still be looked up from the server url.
     */
    private void updateSendState(long msgId, int state, final String url) {
        MessageBean messageBean = MessageBeanDaoUtil.getMessageById("" + msgId);
        if (messageBean != null) {
            if (!TextUtils.isEmpty(url)) {
                MessageExt msg = messageBean.getExtObject();
                Constant.paramMap.put(url, msg.getUrl());
                msg.setUrl(url);
                messageBean.setExt(ext2Json(msg));
            }
            messageBean.setSendState(state);
            // Scans from the newest end and stops at the first match. For example, with 20 loaded
            // messages and the sent one last, it checks i = 19 first and posts 19 to sendState.
            // This needs requestAllMsg to have filled mData.
            for (int i = getMessages().getValue().size() - 1; i >= 0; i--) {
                if (msgId == getMessages().getValue().get(i).getClientMsgId()) {
                    getMessages().getValue().get(i).setSendState(state);
                    sendState.setValue(i);
                    break;
                }
            }
            // Persists the new state and any rewritten ext to the database.
            MessageBeanDaoUtil.saveMessage(messageBean);
        }
    }

    private void updateSendState(long msgId, int state) {
        updateSendState(msgId, state, null);
    }

    /**
     * 统计已读
     */
    private void readStatistics(MessageBean msg) {
        // Runs only when the given message is later than the last read time, which is taken as 0
        // when there is no inbox. Example: with a read time of 100 and a message sent at 150,
        // messages are loaded with 100 as the bound. If three come back, three read events are
        // reported and the read mark moves to the last one's send time.
        if (msg.getSendTime() > (inbox == null ? 0 : inbox.getLastReadedTime())) {
            MessageBeanDaoUtil.loadMessagesByUser(inbox != null ? inbox.getLastReadedTime() : 0, new ResultCallBack<List<MessageBean>>() {
                @Override
                public void result(List<MessageBean> data) {
                    if (!CollectionUtils.isEmpty(data)) {
                        // The send time of the list's last element is stored as the new read mark
                        // and persisted to the inbox table.
                        inbox.setLastReadedTime(data.get(data.size() - 1).getSendTime());
                        MessagesInboxDaoUtil.updateLastReadTime(inbox);
                        // One read report is sent for each loaded message.
                        for (MessageBean msg : data) {
                            UmsAgentApiManager.reportMessageRead();
                        }
                    }
                }
            });
        }
    }

    /**
     * Same flow as sendMsg but with type 10003 and empty content; the ext JSON holds the local
     * file path and the duration cast to int.
     */
    public LiveData<BaseResponse> sendVoice(MessageInboxBean inbox, final String path, final long voiceTime) {
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        MessageExt msg = new MessageExt();
        msg.setUrl(path);
        msg.setTime((int) voiceTime);
        MessageBeanDaoUtil.insertMessage(createSendMsg("10003", "", 1, ext2Json(msg)), new ResultCallBack<long[]>() {
            @Override
            public void result(long[] data) {
                sendMsgVoice(path, voiceTime, liveData, data[0]);
            }

            @Override
            public void error(Throwable throwable) {
                sendMsgVoice(path, voiceTime, liveData, 0);
                super.error(throwable);
            }
        });
        return liveData;
    }

    private void sendMsgVoice(final String path, final long voiceTime, final MutableLiveData<BaseResponse>
            liveData, final long msgId) {
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("toUserId", inbox.getUserId());
        // voiceTime is sent as the long the caller passed, while the stored ext keeps an int copy.
        params.put("voiceTime", voiceTime);
        params.put("voice", path);
        params.put("type", "10003");
        // Uploads the file at path under the key voice, together with the parameters above.
        HttpApiManger.getInstance().uploadFileWithKey("voice", "/send/msg/voice", HttpMediaType.NONE,
                params, new File(path), null, new GeneralRequestCallBack<UploadMediaResponse>() {
                    @Override
                    protected void onSuccess(UploadMediaResponse response) {
                        int mSendState = 0;
                        if (response.getStatus() != 0) {
                            ToolsUtil.showToast(response.getToastMsg());
                            mSendState = 3;
                        }
                        if (msgId > 0) {
                            // The returned url replaces the local path in the stored ext, and
                            // updateSendState records the path in Constant.paramMap.
                            updateSendState(msgId, mSendState, response.getUrl());
                        } else {
                            // The fallback row keeps the local path, not the url returned by the
                            // server.
                            MessageExt msg = new MessageExt();
                            msg.setUrl(path);
                            msg.setTime((int) voiceTime);
                            MessageBeanDaoUtil.insertMessage(createSendMsg("10003", "", mSendState, ext2Json(msg)), new ResultCallBack<long[]>() {
                                @Override
                                public void result(long[] data) {

                                }
                            });
                        }
                        liveData.setValue(response);
                    }

                    @Override
                    protected void onFailure(UploadMediaResponse baseResponse, int reason, String errorMsg) {
                        if (msgId > 0) {
                            updateSendState(msgId, 3);
                        } else {
                            MessageExt msg = new MessageExt();
                            msg.setUrl(path);
                            msg.setTime((int) voiceTime);
                            MessageBeanDaoUtil.insertMessage(createSendMsg("10003", "", 3, ext2Json(msg)), new ResultCallBack<long[]>() {
                                @Override
                                public void result(long[] data) {

                                }
                            });
                        }
                        super.onFailure(baseResponse, reason, errorMsg);
                    }
                });
    }

    /**
     * Returns true only for a man who is not VIP; women and VIP men are never intercepted.
     */
    public boolean isPayIntercept() {
        if (!UserUtil.isMan()) {//女性不拦截
            return false;
        } else {//男性
            if (UserUtil.isVip()) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Inserts one row per image in a single batch, then uploads the images one after another. The
     * LiveData may receive one value for each successful image.
     */
    public LiveData<BaseResponse> sendImg(final List<String> imagePath) {
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        final MessageExt msg = new MessageExt();
        MessageBean[] msgs = new MessageBean[imagePath.size()];
        for (int i = 0; i < imagePath.size(); i++) { // 这里先入库
            // One MessageExt is reused, so it is serialized inside the loop, which captures each
            // path before the next iteration overwrites it.
            msg.setUrl(imagePath.get(i));
            msgs[i] = createSendMsg("10002", "", 1, ext2Json(msg));
        }
        MessageBeanDaoUtil.insertMessages(msgs, new ResultCallBack<long[]>() {
            @Override
            public void result(long[] data) {
                sendMsgImage(imagePath, liveData, data);
            }

            @Override
            public void error(Throwable throwable) {
                // On insert failure all ids are 0, so each upload reply inserts its own row
                // instead.
                long msgId[] = new long[imagePath.size()];
                sendMsgImage(imagePath, liveData, msgId);
                super.error(throwable);
            }
        });
        return liveData;
    }

    @SuppressLint("CheckResult")
    private void sendMsgImage(final List<String> path, final MutableLiveData<BaseResponse> liveData, final long[] msgIds) {
        // One deferred upload per path; nothing is sent until concatArray subscribes.
        Observable<BaseResponse>[] observables = new Observable[path.size()];
        for (int i = 0; i < path.size(); i++) {
            final int finalI = i;
            observables[i] = Observable.create(new ObservableOnSubscribe<BaseResponse>() {
                @Override
                public void subscribe(final ObservableEmitter<BaseResponse> emitter) throws Exception {
                    HashMap<String, Object> params = new HashMap<>(3);
                    params.put("toUserId", inbox.getUserId());
                    params.put("image", path.get(finalI));
                    params.put("source", 1);
                    HttpApiManger.getInstance().uploadFileWithKey("image", "/send/msg/image", HttpMediaType.NONE,
                            params, new File(path.get(finalI)), null, new GeneralRequestCallBack<UploadMediaResponse>() {
                                @Override
                                protected void onSuccess(UploadMediaResponse response) {
                                    int mSendState = 0;
                                    if (response.getStatus() != 0) {
                                        ToolsUtil.showToast(response.getToastMsg());
                                        mSendState = 3;
                                    }
                                    // msgIds and path are paired by index, so the ids must follow
                                    // the order of the paths.
                                    if (msgIds[finalI] > 0) {
                                        updateSendState(msgIds[finalI], mSendState, response.getUrl());
                                    } else {
                                        MessageExt msg = new MessageExt();
                                        // Unlike the voice fallback, this row stores the server
                                        // url rather than the local path.
                                        msg.setUrl(response.getUrl());
                                        MessageBeanDaoUtil.insertMessage(createSendMsg("10002", "", mSendState, ext2Json(msg)), new ResultCallBack<long[]>() {
                                            @Override
                                            public void result(long[] data) {

                                            }
                                        });
                                    }
                                    // Completing here lets concatArray start the next image's
                                    // upload; liveData is set once for each successful image.
                                    emitter.onNext(response);
                                    emitter.onComplete();
                                    liveData.setValue(response);
                                }

                                @Override
                                protected void onFailure(int reason, String errorMsg) {
                                    if (msgIds[finalI] > 0) {
                                        updateSendState(msgIds[finalI], 3);
                                    } else {
                                        MessageExt msg = new MessageExt();
                                        msg.setUrl(path.get(finalI));
                                        MessageBeanDaoUtil.insertMessage(createSendMsg("10002", "", 3, ext2Json(msg)), new ResultCallBack<long[]>() {
                                            @Override
                                            public void result(long[] data) {

                                            }
                                        });
                                    }
                                    // Failure completes without onError, so one failed image does
                                    // not stop the rest of the chain, and liveData gets nothing
                                    // for it.
                                    emitter.onComplete();
                                    super.onFailure(reason, errorMsg);
                                }
                            });
                }
            });
        }
        // concatArray subscribes to each observable only after the previous one completes, so
        // uploads run strictly in list order. The emitted values are discarded, and results reach
        // the caller only through liveData.
        Observable.concatArray(observables)
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                    }
                });
    }

    private String ext2Json(MessageExt messageExt) {
        // Serializes the ext with fastjson into the string stored on the message.
        return JSON.toJSONString(messageExt);
    }

    public MutableLiveData<List<MessageBean>> getMessages() {
        return mData;
    }

    public MutableLiveData<Integer> getSendState() {
        return sendState;
    }

    /**
     * 请求所有消息
     */
    public void requestAllMsg(String toUserId) {
        // A null or empty result leaves mData untouched and reports nothing. Read statistics are
        // checked against the list's last element before the list is posted.
        MessageBeanDaoUtil.loadMessagesWithUser(toUserId, new ResultCallBack<List<MessageBean>>() {
            @Override
            public void result(List<MessageBean> data) {
                if (data != null && data.size() > 0) {
                    readStatistics(data.get(data.size() - 1));
                    mData.setValue(data);
                }
            }
        });
    }

    /**
     * Must be called before any send, since createSendMsg and each request read this field without
     * a null check.
     */
    public void setInbox(MessageInboxBean inbox) {
        this.inbox = inbox;
    }
}
