/*
 * Builds a chat input bar that inflates its own layout and turns clicks, text edits, emoticon
 * picks and voice recordings into calls on listeners the host registers. Typing switches between
 * the send and add buttons. The emoticon panel and the voice record button are exclusive modes:
 * opening one closes the other, and each shows or hides the keyboard. Two overlays, a pay
 * intercept and a text intercept, can cover the input, and opening either one first closes both.
 * Listeners may be null, and every call on them is guarded.
 */
package com.yy.leopard.business.msg.chat.input;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.util.common.KeyboardUtil;

import java.util.HashMap;

public class ChatInputView extends FrameLayout implements View.OnClickListener {
    private EditText etInput;
    private ChatRecordButton voiceInput;
    private View send;
    private ImageView meme;
    private View add;
    private ImageView voice;
    private View addPic;
    private View addVideo;
    private View addLayout;
    private View memeLayout;
    private Emoticon emoticon;
    /**
     * Created lazily by the emoticon callbacks on first use.
     */
    private SmileyParser parser;
    /**
     * Listener fields stay null until the host sets them, and the matching event is dropped while
     * they are null.
     */
    private AddListener addListener;
    private RecordListener recordListener;
    private SendMsgListener sendMsgListener;
    private View payIntercept;
    private InterceptListener interceptListener;
    private TextView tvIntercept;

    public ChatInputView(@NonNull Context context) {
        this(context, null);
    }

    public ChatInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated without being attached so it can be added with explicit params: full
     * width, with height wrapping the content. initView must run before initEvent because the
     * listeners go on the views it looks up.
     */
    public ChatInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chat_input_view, this, false);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        initView(view);
        initEvent();
    }

    private void initView(View view) {
        etInput = view.findViewById(R.id.et_input);
        voiceInput = view.findViewById(R.id.voice_input);
        send = view.findViewById(R.id.send);
        meme = view.findViewById(R.id.meme);
        add = view.findViewById(R.id.add);
        voice = view.findViewById(R.id.voice);
        addPic = view.findViewById(R.id.add_pic);
        addVideo = view.findViewById(R.id.add_video);
        addLayout = view.findViewById(R.id.add_layout);
        payIntercept = view.findViewById(R.id.pay_intercept);
        tvIntercept = view.findViewById(R.id.tv_intercept);
        memeLayout = view.findViewById(R.id.meme_layout);
        emoticon = view.findViewById(R.id.emoticon);
    }

    private void initEvent() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows the add button instead of send, so only one of the two is
                // visible at a time.
                if (TextUtils.isEmpty(s.toString())) {
                    send.setVisibility(GONE);
                    add.setVisibility(VISIBLE);
                } else {
                    send.setVisibility(VISIBLE);
                    add.setVisibility(GONE);
                }
            }
        });
        voiceInput.setRecordEventListener(new ChatRecordButton.RecordEventListener() {
            @Override
            public void onStartRecord() {

            }

            @Override
            public void onFinishedRecord(String audioPath, int recordTime) {
                if (recordListener != null) {
                    recordListener.onComplete(audioPath, recordTime);
                }
            }
        });
        emoticon.setEmoticonListener(new Emoticon.EmoticonListener() {
            @Override
            public void emoticonCallBack(HashMap<String, Object> objectHashMap) {
                if (parser == null) {
                    parser = SmileyParser.getInstance(getContext());
                }
                // A space goes before the emoticon only when the box already holds text.
                if (!TextUtils.isEmpty(etInput.getText().toString())) {
                    etInput.append(" ");
                }
                // The "emo_name" value is cast to CharSequence and turned into smiley spans before
                // it is appended.
                etInput.append(parser.addSmileySpans((CharSequence) objectHashMap.get("emo_name")));
                setEtTextFocus();
            }

            @Override
            public void deleteEmoticon() {
                if (parser == null) {
                    parser = SmileyParser.getInstance(getContext());
                }
                //删除输入框末尾的表情或一个字符
                String str = etInput.getText().toString().trim();
                if (!TextUtils.isEmpty(str) && str.length() > 0) {
                    int dletelength = 1;//删除的字符长度
                    // Scans the smiley texts in order, and the first one the string ends with sets
                    // how much to delete. The loop bound comes from mIconIds, so the texts array
                    // must be at least that long. With no match one character goes, so "abc"
                    // becomes "ab".
                    for (int i = 0; i < SmileyParser.mIconIds.length; i++) {
                        if (str.endsWith(parser.getmSmileyTexts()[i])) {
                            dletelength = parser.getmSmileyTexts()[i].length();
                            break;
                        }
                    }
                    String charSequence = str.substring(0, str.length() - dletelength);
                    // Rebuilds the whole box from the shortened string and recreates its smiley
                    // spans. setEtTextFocus then puts the cursor at the end.
                    etInput.setText(parser.addSmileySpans(charSequence));
                    setEtTextFocus();
                }
            }
        });
        send.setOnClickListener(this);
        add.setOnClickListener(this);
        meme.setOnClickListener(this);
        voice.setOnClickListener(this);
        addPic.setOnClickListener(this);
        addVideo.setOnClickListener(this);
        payIntercept.setOnClickListener(this);
        tvIntercept.setOnClickListener(this);
    }

    /**
     * Moves the cursor to the end of the text so typing continues after the inserted emoticon or
     * edit.
     */
    public void setEtTextFocus() {
        if (etInput.getText() != null) {
            etInput.setSelection(etInput.getText().toString().length());
        } else {
            etInput.requestFocus();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send:
                sendMsg();
                break;
            // The add button calls toAddImage directly, the same as the add_pic entry.
            case R.id.add:
                if (addListener != null) {
                    addListener.toAddImage();
                }
                break;
            case R.id.meme:
                showMeme();
                break;
            case R.id.voice:
                showVoice();
                break;
            case R.id.add_pic:
                toAddImage();
                break;
            case R.id.add_video:
                toAddVideo();
                break;
            // The listener is told first, and the analytics click is recorded whether or not a
            // listener is set.
            case R.id.pay_intercept:
                if (interceptListener!=null) {
                    interceptListener.payIntercept();
                }
                UmsAgentApiManager.onPayInterceptClick();
                break;
        }
    }

    /**
     * Empty text only shows a toast. The box is cleared only after a listener has received the
     * content, so with no listener the text stays.
     */
    private void sendMsg() {
        String content = etInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToolsUtil.showToast("内容不能为空");
            return;
        }
        if (sendMsgListener!=null) {
            sendMsgListener.onSendMsg(content);
            etInput.setText("");
        }
    }


    /**
     * Closing the panel brings the keyboard back, and opening it hides the keyboard. Voice mode is
     * left in both cases so the text box shows.
     */
    private void showMeme() {
        if (memeLayout.getVisibility() == View.VISIBLE) {
            memeLayout.setVisibility(View.GONE);
            meme.setImageResource(R.drawable.selector_chat_meme);
            KeyboardUtil.showKeyboard(getContext(), etInput);
        } else {
            memeLayout.setVisibility(View.VISIBLE);
            meme.setImageResource(R.drawable.selector_chat_keyboard);
            KeyboardUtil.hideKeyboard(getContext(), etInput);
        }
        hideVoice();
    }

    /**
     * Voice mode hides the text box behind the record button and changes the icon to a keyboard.
     * Leaving it restores the box and the keyboard. The emoticon panel is closed afterwards in
     * both cases.
     */
    private void showVoice() {
        if (voiceInput.getVisibility() == VISIBLE) {
            voiceInput.setVisibility(View.GONE);
            etInput.setVisibility(VISIBLE);
            voice.setImageResource(R.drawable.selector_chat_voice);
            KeyboardUtil.showKeyboard(getContext(), etInput);

        } else {
            voiceInput.setVisibility(VISIBLE);
            etInput.setVisibility(View.GONE);
            voice.setImageResource(R.drawable.selector_chat_keyboard);
        }
        hideMeme();
    }

    private void toAddImage() {
        if (addListener != null) {
            addListener.toAddImage();
        }
    }

    private void toAddVideo() {
        if (addListener != null) {
            addListener.toAddVideo();
        }
    }

    /**
     * Leaves voice mode without touching the keyboard; showMeme relies on this.
     */
    private void hideVoice() {
        voiceInput.setVisibility(View.GONE);
        etInput.setVisibility(VISIBLE);
        voice.setImageResource(R.drawable.selector_chat_voice);
    }

    /**
     * Closes the emoticon panel and restores its icon, and does nothing when the panel is not
     * visible. The keyboard is left alone.
     */
    public void hideMeme() {
        if (memeLayout.getVisibility() == View.VISIBLE) {
            memeLayout.setVisibility(View.GONE);
            meme.setImageResource(R.drawable.selector_chat_meme);
        }
    }

    private void showAdd() {
        if (addLayout.getVisibility() == View.VISIBLE) {
            addLayout.setVisibility(View.GONE);
        } else {
            addLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setAddListener(AddListener addListener) {
        this.addListener = addListener;
    }

    /**
     * openInput clears both overlays first, so the pay overlay is the only one left visible.
     */
    public void openPayIntercept() {
        openInput();
        if (payIntercept.getVisibility() != VISIBLE) {
            payIntercept.setVisibility(VISIBLE);
        }
    }

    public void openInput() {
        closePayIntercept();
        closeTvIntercept();
    }

    public void closePayIntercept() {
        if (payIntercept.getVisibility() == VISIBLE) {
            payIntercept.setVisibility(GONE);
        }
    }

    public void closeTvIntercept() {
        if (tvIntercept.getVisibility() == VISIBLE) {
            tvIntercept.setVisibility(GONE);
        }
    }

    /**
     * openInput has just hidden the text overlay, so this branch runs and the text is replaced on
     * every call.
     */
    public void openTvIntercept(String content) {
        openInput();
        if (tvIntercept.getVisibility() != VISIBLE) {
            tvIntercept.setVisibility(VISIBLE);
            tvIntercept.setText(content);
        }
    }

    public void setInterceptListener(InterceptListener interceptListener) {
        this.interceptListener = interceptListener;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setSendMsgListener(SendMsgListener sendMsgListener) {
        this.sendMsgListener = sendMsgListener;
    }

    /**
     * The add button and add_pic both reach toAddImage, and add_video reaches toAddVideo.
     */
    public interface AddListener {
        void toAddImage();

        void toAddVideo();
    }

    public interface RecordListener {
        void onComplete(String filePath, long recordTime);
    }

    public interface SendMsgListener {
        void onSendMsg(String content);
    }

    public interface InterceptListener {
        void payIntercept();
    }


}
