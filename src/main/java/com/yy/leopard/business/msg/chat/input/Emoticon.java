/*
 * Builds a paged emoticon picker. On construction it inflates its layout and splits 50 drawable
 * ids and their names into pages of 14. It hands those pages to a ViewPager adapter together with
 * this view, and adds one indicator dot per page. Page changes arrive through onPageSelected and
 * restyle the dots. Emoticon taps and delete taps arrive through the EmoticonItemListener
 * callbacks and go to the single EmoticonListener, or are dropped if none is set.
 */
package com.yy.leopard.business.msg.chat.input;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.yy.leopard.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Emoticon extends RelativeLayout implements ViewPager.OnPageChangeListener,
        EmoticonGridViewAdapter.EmoticonItemListener {
    /**
     * 表情数据的键
     */
    public static final String EMO_ID = "emo_id";
    /**
     * EMO_NAME holds the name string at the same index as the Integer drawable id stored under
     * EMO_ID.
     */
    public static final String EMO_NAME = "emo_name";
    private static final String TAG = "Emoticon";

    private ViewPager mViewPager; // 展示gridview的viewPager
    private LinearLayout mPointLayout; // 原点布局容器
    /**
     * Each outer entry is one page, and each inner list holds up to 14 emoticon maps in display
     * order.
     */
    private ArrayList<ArrayList<HashMap<String, Object>>> listGrid; // 所有gridView
    /**
     * One dot per page, indexed like listGrid, so a page position selects its dot directly.
     */
    private ArrayList<ImageView> pointList; // 表情翻页列表
    private int[] emoticonIds; // 表情
    private String[] emoticonNames; // 表情名

    private Context context;

    /**
     * Stays null until setEmoticonListener is called.
     */
    private EmoticonListener mListener;

    public Emoticon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        this.context = context;
    }

    public Emoticon(Context context) {
        super(context);
        initView(context);
        this.context = context;
    }

    private void initView(Context context) {
        // In the layout editor preview nothing is inflated, and the views and lists stay null.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_input_emoticon_layout, this);
        mViewPager = (ViewPager) findViewById(R.id.chat_input_emoticon_vp);
        mPointLayout = (LinearLayout) findViewById(R.id.chat_input_emoticon_point);

        // Both lists must exist before initData and addGridView run, which fill them in that
        // order: pages first, then one dot per page.
        pointList = new ArrayList<ImageView>();
        listGrid = new ArrayList<ArrayList<HashMap<String, Object>>>();
        initData(context);
        addGridView(context);
    }

    /**
     * 初始化表情数据
     *
     * @param context
     */
    private void initData(Context context) {
        emoticonIds = new int[]{R.mipmap.imo_01, R.mipmap.imo_02, R.mipmap.imo_03, R.mipmap.imo_04, R.mipmap.imo_05,
                R.mipmap.imo_06, R.mipmap.imo_07, R.mipmap.imo_08, R.mipmap.imo_09, R.mipmap.imo_10, R.mipmap.imo_11,
                R.mipmap.imo_12, R.mipmap.imo_13, R.mipmap.imo_14, R.mipmap.imo_15, R.mipmap.imo_16, R.mipmap.imo_17,
                R.mipmap.imo_18, R.mipmap.imo_19, R.mipmap.imo_20, R.mipmap.imo_21, R.mipmap.imo_22, R.mipmap.imo_23,
                R.mipmap.imo_24, R.mipmap.imo_25, R.mipmap.imo_26, R.mipmap.imo_27, R.mipmap.imo_28, R.mipmap.imo_29,
                R.mipmap.imo_30, R.mipmap.imo_31, R.mipmap.imo_32, R.mipmap.imo_33, R.mipmap.imo_34, R.mipmap.imo_35,
                R.mipmap.imo_36, R.mipmap.imo_37, R.mipmap.imo_38, R.mipmap.imo_39, R.mipmap.imo_40, R.mipmap.imo_41,
                R.mipmap.imo_42, R.mipmap.imo_43, R.mipmap.imo_44, R.mipmap.imo_45, R.mipmap.imo_46, R.mipmap.imo_47,
                R.mipmap.imo_48, R.mipmap.imo_49, R.mipmap.imo_50};

        // Names are read by the same index as emoticonIds, so this array needs at least 50 entries
        // or the loop throws ArrayIndexOutOfBoundsException.
        emoticonNames = context.getResources().getStringArray(R.array.emoticon_name);

        for (int i = 0; i < emoticonIds.length; i++) {
            // With 50 emoticons, i = 0, 14, 28 and 42 open new pages, giving four pages of 14, 14,
            // 14 and 8 items.
            if (i % 14 == 0) {
                // 每14个表情一个grid（另加一个删除按钮）
                ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
                listGrid.add(list);
            }
            // i / 14 picks the page opened by the latest multiple of 14; for example, i = 20
            // becomes the seventh item of page 1.
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put(EMO_ID, emoticonIds[i]);
            map.put(EMO_NAME, emoticonNames[i]);
            // 将表情存入ArrayList中，每14个表情一组
            listGrid.get(i / 14).add(map);
        }
    }

    /**
     * 构建GridView
     *
     * @param context
     */
    private void addGridView(Context context) {
        // The pager adapter gets every page plus this view as EmoticonItemListener, whose
        // callbacks pass taps on to mListener.
        mViewPager.setAdapter(new EmoticonViewPagerAdapter(context, listGrid, this)); // 设置adapter
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setCurrentItem(0); // 设置viewpager选到第一个item

        // 构建原点布局
        for (int i = 0; i < listGrid.size(); i++) {
            // Dots are added in page order, so pointList index i matches pager page i.
            View pointView = LayoutInflater.from(context).inflate(R.layout.point_layout, null);
            ImageView pointImage = (ImageView) pointView.findViewById(R.id.point_layout_image);
            mPointLayout.addView(pointView);
            pointList.add(pointImage);
        }
        // setPointEffect indexes position 0, so this needs at least one page.
        setPointEffect(0); // 默认选择第一个原点
    }

    /**
     * 修改当前原点
     *
     * @param position 原点索引
     */
    private void setPointEffect(int position) {
        // Resets every dot to the normal drawable and then marks only the one at position, so
        // exactly one dot is highlighted; position must be a valid page index.
        for (int i = 0; i < pointList.size(); i++) {
            pointList.get(i).setBackgroundResource(R.drawable.point_nor);
        }
        pointList.get(position).setBackgroundResource(R.drawable.point_foc);
    }

    @Override
    public void onClickEmoticonItem(HashMap<String, Object> map) {
        // 回调选中的表情
        if (mListener != null) {
            mListener.emoticonCallBack(map);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * arg0 is the newly selected page index, which is also the index of its dot.
     */
    @Override
    public void onPageSelected(int arg0) {
        // 设置原点效果
        setPointEffect(arg0);
    }

    @Override
    public void onDeleteEmoticon() {
        // The delete request carries no data, and it is ignored when no listener is set.
        if (mListener != null) {
            mListener.deleteEmoticon();
        }
    }

    /**************** 对外接口 *****************/

    public interface EmoticonListener {

        /**
         * 选择表情返回
         *
         * @param map
         */
        void emoticonCallBack(HashMap<String, Object> map);

        /**
         * 删除一个表情
         */
        void deleteEmoticon();
    }

    /**
     * 设置表情选择
     *
     * @param listener
     */
    public void setEmoticonListener(EmoticonListener listener) {
        // Replaces any earlier listener; passing null stops forwarding.
        mListener = listener;
    }
}
