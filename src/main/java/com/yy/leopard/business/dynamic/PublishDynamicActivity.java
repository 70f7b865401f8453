/*
 * Builds the post-composing screen: text up to 140 counted characters, up to three images or one
 * video, and an optional topic tag, then sends it through DynamicModel.goPublish. Chosen media
 * live in mResultList, and setAdapterData mirrors them into mData for the four-column grid, adding
 * a placeholder item of media type -1 that opens the picker. Hot topics come from a per-day
 * ShareUtil cache or from getTopicHot. storeTags keeps the full hot list, and myTags is that list
 * minus the chosen topic held in chooseTopicBean. initEvents uses mModel, so initDataObserver must
 * have assigned it first.
 */
package com.yy.leopard.business.dynamic;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.yjmandroid.imagepicker.ImagePicker;
import com.yjmandroid.imagepicker.data.ImageBean;
import com.yjmandroid.imagepicker.data.ImagePickType;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.dynamic.adapter.PublishDynamicAdapter;
import com.yy.leopard.business.dynamic.model.DynamicModel;
import com.yy.leopard.business.dynamic.response.PublishDynamicResponse;
import com.yy.leopard.business.image.PublishPhotoShowActivity;
import com.yy.leopard.business.space.bean.TopicBean;
import com.yy.leopard.business.space.repository.TabMeRepository;
import com.yy.leopard.business.square.bean.list.SquareHotTopicBean;
import com.yy.leopard.databinding.APublishDynamicBinding;
import com.yy.leopard.event.AddNewShowDataEvent;
import com.yy.leopard.event.AddSquareDynamicDataEvent;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;
import com.yy.leopard.widget.flowlayout.FlowLayout;
import com.yy.leopard.widget.flowlayout.TagAdapter;
import com.yy.leopard.widget.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class PublishDynamicActivity extends BaseActivity<APublishDynamicBinding> implements View.OnClickListener {
    /**
     * Request codes that onActivityResult uses to tell the picker result (1001) from the preview
     * result (1002).
     */
    private final int CHOOSE_IMAGE_CODE = 1001;
    private final int SHOW_BIG_IMAGE_CODE = 1002;
    /**
     * Values for the "source" extra. Of these, the code here compares mSource only with TODAY and
     * BANNER_ACTION.
     */
    public static final int SOURCE_PUBLISHDYNAMIC_SQUARE = 1;
    public static final int SOURCE_PUBLISHDYNAMIC_TODAY = 2;
    public static final int SOURCE_PUBLISHDYNAMIC_OTHER = 3;
    //任务入口
    public static final int SOURCE_PUBLISHDYNAMIC_TASK = 5;
    //运营活动
    public static final int SOURCE_PUBLISHDYNAMIC_BANNER_ACTION = 4;
    //顶部导航入口
    public static final int DEFULT_DYNAMIC_SOURCE = 3;
    /**
     * Read from the "source" extra, defaulting to 1 (SQUARE) when the extra is absent.
     */
    private int mSource;//页面入口
    public static final int SHOW_DYNAMIC_SOURCE = 1;
    public static final int SHOW_DYNAMIC_SOURCE_BY_TAB = 2;

    private PublishDynamicAdapter mAdapter;
    /**
     * Media the user has really chosen. mData holds the same items plus the optional placeholder,
     * so grid positions below mResultList.size() are real media.
     */
    private ArrayList<ImageBean> mResultList;
    private ArrayList<ImageBean> mData = new ArrayList<>();
    private View mHeaderView;
    private EditText mEtContent;
    //媒体类型，-1：未选择，3：视频
    private int currentMediaType;
    private String mThemeId;
    private String mThemeName;
    /**
     * When true, the picker allows one item, no placeholder follows a chosen item, and goPublish
     * receives 1 instead of 2.
     */
    private boolean mIsActive;//是否是活动发布
    private DynamicModel mModel;
    private LayoutInflater mInflater;
    private TagAdapter tagAdapter;
    /**
     * Hot topics currently shown as tags. The chosen hot topic is removed from here while
     * selected.
     */
    private List<TopicBean> myTags;
    /**
     * Full hot topic list as loaded. It is the reference that myTags is restored from and that hot
     * membership is tested against.
     */
    private List<TopicBean> storeTags;
    /**
     * Topic that will be sent with the post. It is null when none is chosen, and it may be a hot
     * topic or one picked on the full topic list screen.
     */
    private TopicBean chooseTopicBean;
    /**
     * Preset topic from the opener. topicId is later passed to Integer.parseInt, so it must be a
     * decimal integer string.
     */
    private String topicId;
    private String topicName;
    private int sourceFrom;

    /**
     * Opens the screen without a preset topic, so the hot topic tags and the "more" entry are
     * shown.
     */
    public static void openActivity(Context mContext, ArrayList<ImageBean> list, String themeId, String themeName,
                                    int source, boolean isActive) {
        Intent intent = new Intent(mContext, PublishDynamicActivity.class);
        intent.putParcelableArrayListExtra("list", list);
        intent.putExtra("themeId", themeId);
        intent.putExtra("dynamicName", themeName);
        intent.putExtra("source", source);
        intent.putExtra("isActive", isActive);
        mContext.startActivity(intent);
    }

    /**
     * Opens the screen with a preset topic. When both topicId and topicName are non-empty, that
     * topic is fixed and its delete icon is hidden.
     */
    public static void openActivity(Context mContext, ArrayList<ImageBean> list, String themeId, String themeName,
                                    int source, boolean isActive
            , String topicId, String topicName) {
        Intent intent = new Intent(mContext, PublishDynamicActivity.class);
        intent.putParcelableArrayListExtra("list", list);
        intent.putExtra("themeId", themeId);
        intent.putExtra("dynamicName", themeName);
        intent.putExtra("source", source);
        intent.putExtra("isActive", isActive);
        intent.putExtra("topicId", topicId);
        intent.putExtra("topicName", topicName);
        mContext.startActivity(intent);
    }

    @Override
    public void initViews() {
        // A missing extra becomes an empty list, so the later size() and isEmpty() calls have a
        // list to work on.
        mResultList = getIntent().getParcelableArrayListExtra("list");
        if (mResultList == null) {
            mResultList = new ArrayList<>();
        }
        mSource = getIntent().getIntExtra("source", 1);
        topicId = getIntent().getStringExtra("topicId");
        topicName = getIntent().getStringExtra("topicName");
        // Picker media type 0 is stored as 1 (image), and 3 (video) is kept. With no media,
        // currentMediaType stays 0 until setAdapterData sets it to -1.
        if (mResultList != null && mResultList.size() > 0 && mResultList.get(0) != null) {
            if (mResultList.get(0).getMediaType() == 0) {
                currentMediaType = 1;
            } else {
                currentMediaType = mResultList.get(0).getMediaType();
            }
        }
        mThemeId = getIntent().getStringExtra("themeId");
        mThemeName = getIntent().getStringExtra("dynamicName");
        mIsActive = getIntent().getBooleanExtra("isActive", false);
        // The adapter is built on mData, and setAdapterData refills mData and calls
        // notifyDataSetChanged to redraw it.
        mAdapter = new PublishDynamicAdapter(mData);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The header holding the text box is added before any data is set, so it sits above the
        // media grid.
        mAdapter.addHeaderView(getHeaderView());
        setAdapterData();
        // The theme name shows as "#name#". A preset topic name set below writes the same view and
        // overrides it.
        if (!TextUtils.isEmpty(mThemeName)) {
            mBinding.tvTopicName.setVisibility(View.VISIBLE);
            mBinding.tvTopicName.setText("#" + mThemeName + "#");
        }
        mInflater = LayoutInflater.from(this);
        myTags = new ArrayList<>();
        storeTags = new ArrayList<>();
        // The tag flow layout is bound to myTags, so any change to myTags needs notifyDataChanged
        // before it shows.
        tagAdapter =
                new TagAdapter<TopicBean>(myTags) {
                    @Override
                    public View getView(FlowLayout parent, int position, TopicBean
                            topicBean) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv_tag_topic,
                                mBinding.flowLayout, false);
                        tv.setText("#" + topicBean.getName() + "#");
                        // Both the background and the text colours use the same value in every
                        // state, so a checked tag looks like an unchecked one.
                        StateListDrawable stateListDrawable = new StateListDrawable();
                        GradientDrawable defaultDrawable = new GradientDrawable();
                        defaultDrawable.setShape(GradientDrawable.RECTANGLE);
                        defaultDrawable.setCornerRadius(UIUtils.dip2px(5));
                        defaultDrawable.setStroke(UIUtils.dip2px(1), Color.parseColor("#F7736E"));
                        stateListDrawable.addState(new int[]{}, defaultDrawable);
                        tv.setBackgroundDrawable(stateListDrawable);

                        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}};
                        int[] colors = new int[]{Color.parseColor("#F7736E"), Color.parseColor("#F7736E")};
                        ColorStateList textColor = new ColorStateList(states, colors);
                        tv.setTextColor(textColor);
                        return tv;
                    }

                };
        mBinding.flowLayout.setAdapter(tagAdapter);
        //是否从话题详情页点击发表直接拿过来，如果是就将它显示出来
        if (!TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(topicName)) {
            mBinding.llTopicName.setVisibility(View.VISIBLE);
            mBinding.layoutHotTopics.setVisibility(View.GONE);
            mBinding.llMoreTopic.setVisibility(View.GONE);
            mBinding.tvTopicName.setText("#" + topicName + "#");
            chooseTopicBean = new TopicBean();
            chooseTopicBean.setTopicId(Integer.parseInt(topicId));
            chooseTopicBean.setName(topicName);
            mBinding.ivTopicNameDelete.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the topic row's space in the layout until a tag click or topic
            // result makes it visible.
            mBinding.llTopicName.setVisibility(View.INVISIBLE);
            mBinding.layoutHotTopics.setVisibility(View.VISIBLE);
            mBinding.llMoreTopic.setVisibility(View.VISIBLE);
            mBinding.ivTopicNameDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the header once and reuses it. The watcher below enforces the length limit and
     * updates the counter.
     */
    private View getHeaderView() {
        if (mHeaderView == null) {
            mHeaderView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_publish_dynamic_header, null, false);
            mEtContent = mHeaderView.findViewById(R.id.et_content_publish_dynamic);
            TextView tvCountNum = mHeaderView.findViewById(R.id.tv_count_num_publish_dynamic);
            mEtContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    // Spaces and CR/LF are not counted. For example, "a b\nc" counts as 3.
                    String content = s.toString().replace(" ", "").replaceAll("\r|\n", "");
                    // Over the limit, the box is rewritten with the first 140 characters of the
                    // stripped text, so spaces and line breaks are lost. That setText fires this
                    // watcher again with 140, which then shows "140/140" in red.
                    if (content.length() > 140) {
                        ToolsUtil.showToast("字数上限140");
                        CharSequence newStr = content.subSequence(0, 140);
                        mEtContent.setText(newStr);
                        mEtContent.setSelection(newStr.length());
                    } else {
                        tvCountNum.setText(content.length() + "/" + "140");
                        if (content.length() == 140) {
                            tvCountNum.setTextColor(Color.parseColor("#ff3333"));
                        } else {
                            tvCountNum.setTextColor(Color.parseColor("#323232"));
                        }
                        Log.e("TAG", "mEtContent.getText().toString():" + mEtContent.getText().toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        return mHeaderView;
    }

    /**
     * Rebuilds mData from mResultList, decides whether the picker placeholder appears, and sets
     * the publish button state.
     */
    private void setAdapterData() {
        mData.clear();
        mData.addAll(mResultList);
        // With no media there is exactly one item, the placeholder, and the media type resets to
        // -1 so the picker offers video again.
        if (mResultList.size() == 0) {
            ImageBean imageBean = new ImageBean();
            imageBean.setMediaType(-1);
            mData.add(imageBean);
            currentMediaType = -1;
        } else {
            //图片
            if (!mIsActive && currentMediaType != 3) {
                if (mResultList.size() < 3) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setMediaType(-1);
                    mData.add(imageBean);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        // The publish button looks selected only when at least one media item is chosen.
        mBinding.tvPublish.setSelected(mResultList.size() > 0);
        if (mResultList.size() > 0) {
            mBinding.tvPublish.setBackgroundResource(R.mipmap.btn_fadongtai_fabu_xuanzhong);
        } else {
            mBinding.tvPublish.setBackgroundResource(R.mipmap.btn_fadongtai_fabu_weixuanzhong);
        }
    }

    @Override
    public void initEvents() {
        mBinding.tvPublish.setOnClickListener(this);
        mBinding.tvCanclePublish.setOnClickListener(this);
        mBinding.llMoreTopic.setOnClickListener(this);
        mBinding.ivTopicNameDelete.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on real media open a preview for result, and a tap on the placeholder opens
                // the picker.
                if (position < mResultList.size()) {
                    //打开视频
                    if (mData.get(position).getMediaType() == 3) {
                        // A video post holds a single item, so the player is always given item 0.
                        PublishFullScreenVideoAct.openActivity(PublishDynamicActivity.this, mResultList.get(0).getPath(),
                                mResultList.get(0).getCoverPath(), SHOW_BIG_IMAGE_CODE);
                    } else {
                        PublishPhotoShowActivity.openActivity(PublishDynamicActivity.this, mResultList, position, SHOW_BIG_IMAGE_CODE);
                    }
                } else {
                    UmsAgentApiManager.onEvent("xqShangChuanPhotoClick");
                    //点击进行更换
                    ImagePicker picker = new ImagePicker();
                    // Remaining slots are 3 minus chosen: with 1 image the user may pick 2 more.
                    // Video is hidden once images are chosen (type 1), so images and video are not
                    // mixed.
                    picker.setMaxCount(mIsActive ? 1 : 3 - mResultList.size())//设置最多选择个数
                            .setCropParams(1, 1, 0, 0)
                            .setFinishAfterPick(true)
                            .setShowVideo(currentMediaType != 1)//是否开启视频
                            .setPickType(ImagePickType.MULTI)//设置模式
                            .start(PublishDynamicActivity.this, CHOOSE_IMAGE_CODE);
                }
            }
        });

        //如果从话题详情页直接过来点击发表的，要如果点击了文末的标签，要将这个标签取消
        mBinding.flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Log.e("TAG", "点击了position" + position);
                // The topic row may still be INVISIBLE from start-up or a delete, so it is shown
                // on the first tag pick.
                if (mBinding.llTopicName.getVisibility() == View.INVISIBLE) {
                    mBinding.llTopicName.setVisibility(View.VISIBLE);
                }
                // The previous choice goes back into myTags only if it came from the hot list. It
                // is appended at the end, not at its old position.
                if (chooseTopicBean != null) {
                    if (storeTags.contains(chooseTopicBean)) {
                        myTags.add(chooseTopicBean);
                    }
                }
                // position indexes myTags as currently drawn, so it is read before the removal
                // below.
                chooseTopicBean = myTags.get(position);
                mBinding.tvTopicName.setText("#" + chooseTopicBean.getName() + "#");
                // The chosen tag leaves the list so it is not shown both as chosen and as a tag.
                myTags.remove(chooseTopicBean);
                tagAdapter.notifyDataChanged();
                return false;
            }
        });
        mBinding.flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
        // Hot topics are reused from ShareUtil only when a cached string exists and DATE_STORE
        // equals today's yyyy-MM-dd. Otherwise three are fetched, and the observer in
        // initDataObserver fills the lists.
        if (TextUtils.isEmpty(ShareUtil.getString("TODAY_TOPIC_STORE", ""))) {
            mModel.getTopicHot(3);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(System.currentTimeMillis());
            //如果存入sp的日期和当前的日期还一致的话就不再请求接口了，直接拿sp中的数据
            if (sdf.format(date).equals(ShareUtil.getString("DATE_STORE", ""))) {
                String topicInfo = ShareUtil.getString("TODAY_TOPIC_STORE", "");
                handleSpStoreTopicInfo(topicInfo);
                tagAdapter.notifyDataChanged();
            } else {
                mModel.getTopicHot(3);
            }

        }
    }

    private void handleSpStoreTopicInfo(String topicStoreInfo) {
        if (!TextUtils.isEmpty(topicStoreInfo)) {
            // The cached topic string has the form "id,name;id,name;", for example
            // "12,Foo;34,Bar;" gives two topics. split(";") drops the trailing empty piece, so the
            // final ";" adds no entry. The id must parse as an int; an entry that does not parse
            // makes the hot topics load from the server instead.
            List<String> stringList = Arrays.asList(topicStoreInfo.split(";"));
            for (int i = 0; i < stringList.size(); i++) {
                // A limit of 2 keeps commas inside a name: "7,a,b" gives id 7 and name "a,b".
                String[] splitLast = stringList.get(i).split(",", 2);
                if (splitLast.length < 2 || !splitLast[0].matches("-?\\d+")) {
                    // On a malformed entry, entries already parsed are dropped so the server
                    // result starts from empty lists.
                    myTags.clear();
                    storeTags.clear();
                    mModel.getTopicHot(3);
                    return;
                }
                // The same TopicBean object goes into both lists.
                TopicBean topicBean = new TopicBean();
                topicBean.setTopicId(Integer.parseInt(splitLast[0]));
                topicBean.setName(splitLast[1]);
                myTags.add(topicBean);
                storeTags.add(topicBean);
            }
        }

    }

    @Override
    protected void initDataObserver() {
        // mModel is created here, and initEvents and the click handlers depend on it.
        mModel = ViewModelHelper.getViewModel(this, DynamicModel.class);
        mModel.getPublishData().observe(this, new Observer<PublishDynamicResponse>() {
            @Override
            public void onChanged(@Nullable PublishDynamicResponse response) {
                // Status 0 means the post was created. Any other non-null response shows the
                // server's toast and closes the loading dialog, leaving the screen open for a
                // retry.
                if (response != null && response.getStatus() == 0) {
                    // Every successful post is broadcast for the square list, and the TODAY source
                    // also broadcasts AddNewShowDataEvent.
                    EventBus.getDefault().post(new AddSquareDynamicDataEvent(response.getSquareDynamicView()));
                    Log.e("TAG", "response.getSquareDynamicView():" + response.getSquareDynamicView().getDynamicInfoView().getThemeStatus());
                    //广场热门-添加
                    if (mSource == SOURCE_PUBLISHDYNAMIC_TODAY) {
                        EventBus.getDefault().post(new AddNewShowDataEvent(response.getSquareDynamicView()));
                    }
                    // For the banner activity source, the topic detail screen opens with the new
                    // post when a topic id was given, and the toast text differs.
                    if (mSource == SOURCE_PUBLISHDYNAMIC_BANNER_ACTION) {
                        if (!TextUtils.isEmpty(topicId)) {
                            TopicDetailsActivity.openActivity(PublishDynamicActivity.this, Integer.parseInt(topicId),
                                    topicName, SOURCE_PUBLISHDYNAMIC_BANNER_ACTION, response.getSquareDynamicView());
                        }
                        Toast.makeText(getApplicationContext(), "参与成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "发布成功！", Toast.LENGTH_SHORT).show();
                    }
                    // After closing, the user's own post list is reloaded from offset 0 and a flag
                    // recording that the user has posted is saved.
                    PublishDynamicActivity.this.finish();
                    TabMeRepository.getInstance()
                            .getDynamicList(UserUtil.getUid(), 0L);

                    ShareUtil.saveBoolean("USER_IS_DYNAMIC", true);
                } else if (response != null) {
                    Toast.makeText(getApplicationContext(), response.getToastMsg(), Toast.LENGTH_SHORT).show();
                    LoadingDialogUitl.dismissLoading();
                }
            }
        });
        // A fetched hot list replaces both tag lists and is cached as "id,name;" pairs, the form
        // handleSpStoreTopicInfo reads. For example, (12,"Foo") and (34,"Bar") are stored as
        // "12,Foo;34,Bar;".
        mModel.getTopicBeanMutableLiveData().observe(this, new Observer<SquareHotTopicBean>() {
            @Override
            public void onChanged(@Nullable SquareHotTopicBean topicBean) {
                //进行存储
                Log.e("TAG", "SquareHotTopicBean:" + topicBean.getTopicList().size());
                myTags.clear();
                storeTags.clear();
                myTags.addAll(topicBean.getTopicList());
                storeTags.addAll(topicBean.getTopicList());
                tagAdapter.notifyDataChanged();
                //存入sp,以备发布页调用
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < topicBean.getTopicList().size(); i++) {
                    stringBuilder.append((topicBean.getTopicList().get(i).getTopicId() + "," + topicBean.getTopicList().get(i).getName()) + ";");
                }
                Log.e("zly", "stringBuilder.toString()：" + stringBuilder.toString());
                ShareUtil.saveString("TODAY_TOPIC_STORE", stringBuilder.toString());
                //以备进行每天一次的判断
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date(System.currentTimeMillis());
                ShareUtil.saveString("DATE_STORE", sdf.format(date));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_IMAGE_CODE) {
                // Picked items are appended to those already chosen, and the media type follows
                // the first item, with 0 stored as 1.
                ArrayList<ImageBean> selectList = data.getParcelableArrayListExtra("ImageBeans");
                if (mResultList != null) {
                    if (selectList != null && !selectList.isEmpty()) {
                        mResultList.addAll(selectList);
                    }
                    if (!mResultList.isEmpty()) {
                        currentMediaType = mResultList.get(0).getMediaType();
                    }
                    if (currentMediaType == 0) {
                        currentMediaType = 1;
                    }
                }
                setAdapterData();
            } else if (requestCode == SHOW_BIG_IMAGE_CODE) {
                // The preview returns the whole edited list, which replaces mResultList rather
                // than being merged.
                mResultList = data.getParcelableArrayListExtra("NEW_DATA_KEY");
                setAdapterData();
            }
        } else if (requestCode == 1 && resultCode == 2) {
            TopicBean choosetopicBeanInText = (TopicBean) data.getSerializableExtra("choosetopicBeanInText");
            if (choosetopicBeanInText != null) {
                mBinding.llTopicName.setVisibility(View.VISIBLE);
                Log.e("TAG", "chooseTopicBean是否为null" + (chooseTopicBean == null) + "");
                if (chooseTopicBean != null) {//之前选了话题
                    // Topics are compared by id. Picking the same topic again changes nothing.
                    if (chooseTopicBean.getTopicId() != choosetopicBeanInText.getTopicId()) {//选的不是之前的话题，直接是现在的选中的话题显示在这里
                        // For a hot topic, myTags is restored to the full list (returning any old
                        // hot choice) and the new topic is taken out of it to become the choice.
                        if (judgeTopicBeanIsHotOrNot(choosetopicBeanInText)) {
                            //把之前的复原回去
                            resetMyTags();
                            int i = positionInMyTags(choosetopicBeanInText);
                            chooseTopicBean = myTags.remove(i);
                            //刷新布局
                            tagAdapter.notifyDataChanged();
                            mBinding.tvTopicName.setText("#" + chooseTopicBean.getName() + "#");
                        } else {
                            // A topic outside the hot list becomes the choice directly, and the
                            // tag list is restored in full so a previously chosen hot topic
                            // reappears.
                            chooseTopicBean = choosetopicBeanInText;
                            //把之前的复原回去
                            resetMyTags();
                            tagAdapter.notifyDataChanged();
                            mBinding.tvTopicName.setText("#" + chooseTopicBean.getName() + "#");
                        }

                    }
                } else {
                    // With no previous choice, a hot topic is taken out of myTags, and any other
                    // topic is just stored.
                    if (judgeTopicBeanIsHotOrNot(choosetopicBeanInText)) {
                        chooseTopicBean = myTags.get(positionInMyTags(choosetopicBeanInText));
                        myTags.remove(positionInMyTags(choosetopicBeanInText));
                        tagAdapter.notifyDataChanged();
                        mBinding.tvTopicName.setText("#" + choosetopicBeanInText.getName() + "#");
                    } else {
                        chooseTopicBean = choosetopicBeanInText;
                        mBinding.tvTopicName.setText("#" + choosetopicBeanInText.getName() + "#");
                    }
                }
            }
        }
    }

    //该话题是否在热门话题中
    private boolean judgeTopicBeanIsHotOrNot(TopicBean choosetopicBeanInText) {
        // Membership is tested by topic id against the full hot list, so an equal id from another
        // screen counts as hot.
        if (storeTags != null) {
            for (int i = 0; i < storeTags.size(); i++) {
                if (storeTags.get(i).getTopicId() == choosetopicBeanInText.getTopicId()) {
                    return true;
                }
            }
        }
        return false;
    }

    //重置myTags
    public void resetMyTags() {
        if (myTags != null && storeTags != null) {
            myTags.clear();
            myTags.addAll(storeTags);
        }
    }

    //该话题在myTags中的位置
    private int positionInMyTags(TopicBean choosetopicBeanInText) {
        if (storeTags != null) {
            for (int i = 0; i < myTags.size(); i++) {
                if (choosetopicBeanInText.getTopicId() == myTags.get(i).getTopicId()) {
                    return i;
                }
            }
        }
        return -1;
    }

    //该话题在storeTags中的位置
    private int positionInStoreTags(TopicBean topicBean) {
        if (storeTags != null) {
            for (int i = 0; i < storeTags.size(); i++) {
                if (topicBean.getTopicId() == storeTags.get(i).getTopicId()) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle_publish: {//返回
                checkBack();
            }
            break;
            case R.id.tv_publish: {
                if (mSource == SOURCE_PUBLISHDYNAMIC_TODAY) {
                    UmsAgentApiManager.onTodayPublishClick();
                }
                // At least one media item is required, so text alone cannot be published.
                if (mResultList.size() <= 0) {
                    Toast.makeText(getApplicationContext(), "请上传照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A video may be at most 10 * 1024 * 1024 = 10,485,760 bytes.
                if (mResultList.get(0).getMediaType() == 3) { //视频最大10*1024*1024
                    if (mResultList.get(0).getSize() > 10 * 1024 * 1024) {
                        Toast.makeText(getApplicationContext(), "视频最大可上传10MB，请更换视频", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The loading dialog stays up until the publish observer reports a failure or the
                // screen finishes.
                LoadingDialogUitl.showLoading("正在发布", getSupportFragmentManager());
                if (chooseTopicBean != null) {
                    // The first argument is 1 for an activity post and 2 otherwise. The topic id
                    // is sent as a string, or as an empty string when no topic is chosen.
                    mModel.goPublish(mIsActive ? 1 : 2, currentMediaType, chooseTopicBean.getTopicId() + "", mEtContent.getText().toString()
                            , mResultList, mSource);
                } else {
                    mModel.goPublish(mIsActive ? 1 : 2, currentMediaType, "", mEtContent.getText().toString()
                            , mResultList, mSource);
                }

            }
            break;
            case R.id.iv_topic_name_delete://删除话题标签
                // Clearing the topic hides its row, puts the full hot list back as tags, and drops
                // the choice.
                if (chooseTopicBean != null) {
                    mBinding.llTopicName.setVisibility(View.INVISIBLE);
                    resetMyTags();
                    tagAdapter.notifyDataChanged();
                    chooseTopicBean = null;
                }
                break;
            case R.id.ll_more_topic://点击更多
                // The full topic list screen receives the current choice and the hot list, and its
                // pick comes back through onActivityResult.
                TopicListAllTextActivity.openActivity(PublishDynamicActivity.this, chooseTopicBean, storeTags);
                break;
            default:
                break;
        }
    }

    /**
     * Asks before leaving. Confirm logs type 1 and finishes the screen, while cancel logs type 0
     * and only closes the dialog.
     */
    private void checkBack() {
        UmsAgentApiManager.onEvent("xqPublishMomentWinShow");
        final ContentTwoButtonDialog dialog = ContentTwoButtonDialog.newInstance(ContentTwoButtonDialog.createArguments("确定", "取消", "是否放弃本次编辑"));
        dialog.setDialogListener(new CommonDialogListener() {
            @Override
            public void onCancel(DialogFragment dialogFragment) {
                Map<String, String> umsMap = new HashMap<>();
                umsMap.put("type", "0");
                UmsAgentApiManager.onEventWithParams("xqSureTuiChuPublishClick", umsMap);
                dialogFragment.dismiss();
            }

            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                Map<String, String> umsMap = new HashMap<>();
                umsMap.put("type", "1");
                UmsAgentApiManager.onEventWithParams("xqSureTuiChuPublishClick", umsMap);

                dialogFragment.dismiss();
                PublishDynamicActivity.this.finish();
            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes to the confirm dialog. Returning true consumes the key so the
        // activity does not close on its own.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            checkBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.a_publish_dynamic;
    }
}
