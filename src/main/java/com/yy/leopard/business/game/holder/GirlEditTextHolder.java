/*
 * Collects a typed answer of at most 60 characters to a question and passes the trimmed text to a
 * commit callback. initView attaches a TextWatcher that cuts overlong input back to the limit,
 * updates the "n/60" counter and switches the commit button's background. It also sets a click
 * handler that rejects blank answers with a toast. refreshView only fills in the question text.
 * getContent and setContent let callers save and restore the draft.
 */
package com.yy.leopard.business.game.holder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.game.entity.QaInfo;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderGirlEditTextBinding;

public class GirlEditTextHolder extends BaseHolder<QaInfo> {
    /**
     * The limit is counted in Java chars, so a character outside the basic plane, such as many
     * emoji, counts as two.
     */
    private final int MAX_WORDS_COUNT = 60;
    private HolderGirlEditTextBinding binding;
    private OnCommitTextListener commitTextListener;

    public GirlEditTextHolder(OnCommitTextListener commitTextListener) {
        this.commitTextListener = commitTextListener;
    }

    @Override
    protected View initView() {
        binding = (HolderGirlEditTextBinding) inflate(R.layout.holder_girl_edit_text);
        binding.answerEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputText = s.toString();
                // Pasting to a total of 70 chars calls setText with the first 60, which runs this
                // watcher again at length 60 and stops there; the cursor is then placed at the
                // end.
                if (inputText.length() > MAX_WORDS_COUNT) {
                    binding.answerEdit.setText(s.subSequence(0, MAX_WORDS_COUNT));
                    binding.answerEdit.setSelection(MAX_WORDS_COUNT);
                    ToolsUtil.showToast("最多输入" + MAX_WORDS_COUNT + "个字哦~");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clamped so the counter never shows more than the limit, even when s is still
                // longer.
                int wordCount = s.length() <= MAX_WORDS_COUNT ? s.length() : MAX_WORDS_COUNT;
                binding.wordCountText.setText(wordCount + "/60");
                // Uses the untrimmed length, so text made only of spaces shows the active
                // background; commit still rejects it.
                checkBtn(s.length() > 0);
            }
        });
        binding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // Sets the button's look at start, because the watcher only fires on later edits.
        checkBtn(binding.answerEdit.getText().length() > 0);
        return binding.getRoot();
    }

    private void checkBtn(boolean isCanCommit) {
        // Only the background changes; the button stays clickable, and commit() does the real
        // emptiness check.
        binding.commitButton.setBackgroundResource(isCanCommit ? R.drawable.selector_all_btn_43dp : R.mipmap.icon_btn_normal_43);
    }

    private void commit() {
        // Trimmed before both the check and the callback, so "  hi " is delivered as "hi" and
        // input of only spaces shows the prompt toast.
        String answerStr = binding.answerEdit.getText().toString().trim();
        if (TextUtils.isEmpty(answerStr)) {
            ToolsUtil.showToast("请输入你的答案~");
            return;
        }
        if (null != commitTextListener) {
            commitTextListener.onCommit(answerStr);
        }
    }

    public String getContent() {
        // Returns the raw text without trimming, unlike commit.
        return binding.answerEdit.getText().toString();
    }

    @Override
    public void refreshView() {
        binding.questionText.setText(getData().getQueInfo());
    }

    public void setContent(String content) {
        binding.answerEdit.setText(content);
    }

    public void showCover(boolean willShow) {
        binding.coverView.setVisibility(willShow ? View.VISIBLE : View.GONE);
    }

    public interface OnCommitTextListener {
        void onCommit(String txt);
    }
}
