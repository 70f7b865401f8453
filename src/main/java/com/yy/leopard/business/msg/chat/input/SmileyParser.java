/*
 * Turns emoticon names in a text into inline pictures. The names come from the emoticon_name
 * string array and the pictures from mIconIds, matched by position. The only instance compiles all
 * the names into one regex. Each public method builds a new SpannableStringBuilder, finds every
 * name, looks up its index and lays an ImageSpan of the requested pixel size over the name, so the
 * text itself is unchanged.
 */
package com.yy.leopard.business.msg.chat.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.yy.leopard.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情文字（如 [imo_01]）与表情图的互换：把文字中的表情文字换成图片
 */
public class SmileyParser {

    /**
     * Same order as the names of R.array.emoticon_name and the picker in Emoticon.
     */
    public static final int[] mIconIds = {R.mipmap.imo_01, R.mipmap.imo_02, R.mipmap.imo_03, R.mipmap.imo_04,
            R.mipmap.imo_05, R.mipmap.imo_06, R.mipmap.imo_07, R.mipmap.imo_08, R.mipmap.imo_09, R.mipmap.imo_10,
            R.mipmap.imo_11, R.mipmap.imo_12, R.mipmap.imo_13, R.mipmap.imo_14, R.mipmap.imo_15, R.mipmap.imo_16,
            R.mipmap.imo_17, R.mipmap.imo_18, R.mipmap.imo_19, R.mipmap.imo_20, R.mipmap.imo_21, R.mipmap.imo_22,
            R.mipmap.imo_23, R.mipmap.imo_24, R.mipmap.imo_25, R.mipmap.imo_26, R.mipmap.imo_27, R.mipmap.imo_28,
            R.mipmap.imo_29, R.mipmap.imo_30, R.mipmap.imo_31, R.mipmap.imo_32, R.mipmap.imo_33, R.mipmap.imo_34,
            R.mipmap.imo_35, R.mipmap.imo_36, R.mipmap.imo_37, R.mipmap.imo_38, R.mipmap.imo_39, R.mipmap.imo_40,
            R.mipmap.imo_41, R.mipmap.imo_42, R.mipmap.imo_43, R.mipmap.imo_44, R.mipmap.imo_45, R.mipmap.imo_46,
            R.mipmap.imo_47, R.mipmap.imo_48, R.mipmap.imo_49, R.mipmap.imo_50};

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static SmileyParser sInstance;

    private final Context mContext;
    private final String[] mSmileyTexts;
    private final Pattern mPattern;

    private SmileyParser(Context context) {
        // Keeps the application context, which outlives any activity passed to getInstance.
        mContext = context.getApplicationContext();
        // Index i of this array pairs with mIconIds[i].
        mSmileyTexts = mContext.getResources().getStringArray(R.array.emoticon_name);
        StringBuilder regex = new StringBuilder();
        for (String text : mSmileyTexts) {
            // Joins the quoted names with "|", adding a separator only between entries, so names
            // such as "[a]" and "[b]" become \Q[a]\E|\Q[b]\E. With alternation the earlier name
            // wins when one name is a prefix of another.
            regex.append(regex.length() == 0 ? "" : "|").append(Pattern.quote(text));
        }
        mPattern = Pattern.compile(regex.toString());
    }

    /**
     * Synchronized so that concurrent first calls build a single instance. The context passed on
     * later calls is ignored.
     */
    public static synchronized SmileyParser getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SmileyParser(context);
        }
        return sInstance;
    }

    public String[] getmSmileyTexts() {
        return mSmileyTexts;
    }

    /**
     * For the input field: smileys sized like its text (20dp).
     */
    public CharSequence addSmileySpans(CharSequence text) {
        return replace(text, dp(20));
    }

    /**
     * For shown messages: small (16dp) smileys in one-line previews, 22dp in chat bubbles.
     */
    public CharSequence addSmileySpansWithoutScal(CharSequence text, boolean small) {
        return replace(text, dp(small ? 16 : 22));
    }

    private CharSequence replace(CharSequence text, int size) {
        // Null text becomes an empty result rather than an error.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        Matcher matcher = mPattern.matcher(builder);
        while (matcher.find()) {
            int index = indexOf(matcher.group());
            // Names that have no picture, such as a 51st name with only 50 icons, stay plain text.
            if (index < 0 || index >= mIconIds.length) {
                continue;
            }
            Drawable drawable = mContext.getResources().getDrawable(mIconIds[index]);
            // Each match gets its own drawable, sized to a size-by-size square.
            drawable.setBounds(0, 0, size, size);
            // The exclusive-exclusive span does not grow over text typed at either edge of the
            // name.
            builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Linear search that returns the first equal name, or -1.
     */
    private int indexOf(String smileyText) {
        for (int i = 0; i < mSmileyTexts.length; i++) {
            if (mSmileyTexts[i].equals(smileyText)) {
                return i;
            }
        }
        return -1;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel. For example, 22dp at density 1.5 gives 33 + 0.5, which
        // truncates to 33.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
