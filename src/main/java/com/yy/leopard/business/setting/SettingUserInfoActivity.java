/*
 * Edit-profile screen that loads the current user's profile into SettingUserInfoModel's LiveData,
 * renders it into the data-bound views, and lets the user change each field. Text fields, tags and
 * interests open child activities whose results come back through onActivityResult; height,
 * weight, birthday, area, income and profession open reusable wheel dialogs that report back
 * through listener callbacks. Every edit path mutates the SettingUserInfo from getUserInfo, posts
 * it back to the same LiveData through changeUserInfo (so the observer redraws the page) and sets
 * RESULT_OK. Some edits also patch a shared UserCenterResponse taken from TabMeRepository, which
 * onDestroy writes back to that repository. initDataObserver must run before initEvents, because
 * initEvents uses the model it creates.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renmevo.engine.core.http.request.callback.EngineCallback;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.setting.bean.MyTags;
import com.yy.leopard.business.setting.bean.SettingUserInfo;
import com.yy.leopard.business.setting.dialog.AreaSelectDialog;
import com.yy.leopard.business.setting.dialog.BirthdaySelectDialog;
import com.yy.leopard.business.setting.dialog.HeightSelectDialog;
import com.yy.leopard.business.setting.dialog.IncomeSelectDialog;
import com.yy.leopard.business.setting.dialog.ProfessionSelectDialog;
import com.yy.leopard.business.setting.dialog.WeightSelectDialog;
import com.yy.leopard.business.setting.model.SettingUserInfoModel;
import com.yy.leopard.business.setting.response.SettingUserInfoResponse;
import com.yy.leopard.business.space.repository.TabMeRepository;
import com.yy.leopard.business.space.response.UserCenterResponse;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.comutils.area.AreaUtil;
import com.yy.leopard.comutils.area.CityBean;
import com.yy.leopard.comutils.area.ProvinceBean;
import com.yy.leopard.databinding.ActivitySettingUserInfoBinding;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.ObjectBean;
import com.yy.leopard.http.model.base.BaseModel;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.leopard.widget.flowlayout.FlowLayout;
import com.yy.leopard.widget.flowlayout.TagAdapter;
import com.yy.util.date.DateUtil;
import com.yy.util.common.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能：编辑资料页面
 */
public class SettingUserInfoActivity extends BaseActivity<ActivitySettingUserInfoBinding>
        implements View.OnClickListener, AreaSelectDialog.OnAreaChangeListener,
        BirthdaySelectDialog.OnBitthdayChangeListener,
        HeightSelectDialog.OnHeightChangeListener,
        IncomeSelectDialog.OnIncomeChangeListener,
        ProfessionSelectDialog.ProfessionChangeListener,
        WeightSelectDialog.OnWeightChangeListener {
    //入口
    public static final String SOURCE = "SOURCE";

    /**
     * Values for the SOURCE extra. initViews reads the extra, with 0 when it is absent, and
     * initEvents forwards it to getSettingUserInfo.
     */
    public static final int SOURCE_TASK = 1;//任务
    public static final int SOURCE_MY_SPACE = 2;//我的空间
    public static final int SOURCE_COSE = 3;//关闭
    public static final int SOURCE_NOTICE = 4;//通知

    /**
     * Request codes name the child screen that was launched; response codes are what child screens
     * return as resultCode. onActivityResult switches on the response code only, except for
     * TAG_PORTRAIT, which it checks as a request code.
     */
    public static final int TAG_REQUESTCODE = 0X5;
    public static final int TAG_RESPONSECODE = 0X6;
    public static final int NICKNAME_REQUESTCODE = 0X1;
    public static final int NICKNAME_RESPONSECODE = 0X2;
    public static final int SIGNATURE_REQUESTCODE = 0X3;
    public static final int SIGNATURE_RESPONSECODE = 0X4;
    public static final int INTEREST_REQUESTCODE = 0X9;
    public static final int INTEREST_RESPONSECODE = 10;
    /**
     * Request code for the portrait upload screen. Its result triggers a reload from the server
     * rather than a local field update.
     */
    public static final int TAG_PORTRAIT = 7;//修改头像

    /**
     * 昵称
     */
    private String nickName;
    /**
     * 个性签名
     */
    private String signature;
    /**
     * Each dialog is created once in initViews and reused for every click; showWheelDialog
     * dismisses one that is still added before showing it again.
     */
    private AreaSelectDialog mAreaSelectDialog;
    private BirthdaySelectDialog birthdaySelectDialog;
    private HeightSelectDialog heightSelectDialog;
    private WeightSelectDialog weightSelectDialog;
    private IncomeSelectDialog incomeSelectDialog;
    private ProfessionSelectDialog professionSelectDialog;
    /**
     * The adapters hold the tags and tagsInterest lists by reference, so the observer refreshes
     * them by clearing and refilling those same list objects and then calling notifyDataChanged.
     */
    private TagAdapter tagAdapter;
    private TagAdapter tagInterestAdapter;
    private List<MyTags> tags;
    private List<MyTags> tagsInterest;
    /**
     * Entry point taken from the SOURCE extra; 0 when the caller passed none.
     */
    private int source;
    /**
     * 布局实例
     */
    private LayoutInflater mInflater;
    /**
     * Owns the LiveData that holds the page's current profile. getUserInfo reads it, and
     * changeUserInfo and the server fetches write it.
     */
    private SettingUserInfoModel userInfoModel;
    /**
     * Repository snapshot, or a new empty object if the repository has none. Nickname, signature,
     * tags, height, age and constellation edits patch it, and onDestroy publishes it back.
     */
    private UserCenterResponse userCenterResponse;//更新用户信息页面

    /**
     * Plain start; the caller gets no result back.
     */
    public static void openActivity(Activity activity, int source) {
        Intent intent = new Intent(activity, SettingUserInfoActivity.class);
        intent.putExtra(SOURCE, source);
        activity.startActivity(intent);
    }

    /**
     * Starts for result, so the caller receives the RESULT_OK that changeUserInfo sets after any
     * edit.
     */
    public static void openActivity(Activity activity, int source, int requestCode) {
        Intent intent = new Intent(activity, SettingUserInfoActivity.class);
        intent.putExtra(SOURCE, source);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initViews() {
        // Starting with "" means opening the signature editor before the profile arrives passes an
        // empty string rather than null.
        signature = "";
        source = getIntent().getIntExtra(SOURCE, 0);
        // Shows the locally stored nickname, or a default label, until the server response
        // overwrites it in the observer.
        if (!TextUtils.isEmpty(UserUtil.getUserNickname())) {
            Log.e("TAG", "UserUtil.getUserNickname():"+UserUtil.getUserNickname() );
            mBinding.nicknameText.setText(UserUtil.getUserNickname());
        } else {
            mBinding.nicknameText.setText("默认昵称");
        }
        mInflater = LayoutInflater.from(this);
        tags = new ArrayList<>();
        tagsInterest = new ArrayList<>();
        // Each chip is inflated with tagLayout as its parent for layout params but not attached
        // (false), because the FlowLayout adds the returned view itself.
        tagAdapter = new TagAdapter<MyTags>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, MyTags entity) {
                TextView view = (TextView) mInflater.inflate(R.layout.tv_tag_small, mBinding.tagLayout, false);
                view.setText(entity.getTagName());
                GradientDrawable normalGradientDrawable = new GradientDrawable();
                StateListDrawable stateListDrawable = new StateListDrawable();
                //正常情况下背景
                normalGradientDrawable.setColor(Color.parseColor("#F2C370"));
                normalGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                normalGradientDrawable.setCornerRadius(UIUtils.dip2px(5));
                normalGradientDrawable.setStroke(UIUtils.dip2px(1), Color.parseColor("#F2C370"));
                // An empty state array matches every state, so this one filled rounded rectangle
                // is drawn whether or not the chip is pressed.
                stateListDrawable.addState(new int[0], normalGradientDrawable);
                view.setTextColor(Color.parseColor("#ffffff"));
                view.setBackgroundDrawable(stateListDrawable);
                return view;
            }
        };

        // Same chip construction as the tag adapter, using the interest colour and interestLayout
        // as the inflate parent.
        tagInterestAdapter = new TagAdapter<MyTags>(tagsInterest) {
            @Override
            public View getView(FlowLayout parent, int position, MyTags entity) {
                TextView view = (TextView) mInflater.inflate(R.layout.tv_tag_small, mBinding.interestLayout, false);
                view.setText(entity.getTagName());
                GradientDrawable normalGradientDrawable = new GradientDrawable();
                StateListDrawable stateListDrawable = new StateListDrawable();
                //正常情况下背景
                normalGradientDrawable.setColor(Color.parseColor("#F2938F"));
                normalGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                normalGradientDrawable.setCornerRadius(UIUtils.dip2px(5));
                normalGradientDrawable.setStroke(UIUtils.dip2px(1), Color.parseColor("#F2938F"));
                stateListDrawable.addState(new int[0], normalGradientDrawable);
                view.setTextColor(Color.parseColor("#ffffff"));
                view.setBackgroundDrawable(stateListDrawable);
                return view;
            }
        };
        mBinding.tagLayout.setAdapter(tagAdapter);
        mBinding.interestLayout.setAdapter(tagInterestAdapter);
        // The dialogs are only constructed here; their listeners are attached in initEvents.
        heightSelectDialog = new HeightSelectDialog();
        weightSelectDialog = new WeightSelectDialog();
        professionSelectDialog = new ProfessionSelectDialog();
        incomeSelectDialog = new IncomeSelectDialog();
        birthdaySelectDialog = new BirthdaySelectDialog();
        mAreaSelectDialog = new AreaSelectDialog();
    }

    @Override
    public void initEvents() {
        // Routes all of these rows' clicks to onClick, which switches on the view id.
        addClick(this, R.id.navi_left_btn,
                R.id.rl_setting_portrait,//头像
                R.id.rl_setting_nickname,//昵称
                R.id.rl_setting_sign,//签名
                R.id.rl_setting_tag,//标签
                R.id.rl_setting_height,//身高
                R.id.rl_setting_birthday,//生日
                R.id.rl_setting_area,//地区
                R.id.rl_setting_weight,//体重
                R.id.rl_setting_earning,
                R.id.rl_setting_interest,
                R.id.rl_setting_career,
                R.id.rl_setting_interest);
        // Each dialog reports its selection back to this activity through the matching change
        // callback below.
        heightSelectDialog.setOnHeightChangeListener(this);
        weightSelectDialog.setOnWeightChangeListener(this);
        professionSelectDialog.setProfessionChangeListener(this);
        incomeSelectDialog.setOnIncomeChangeListener(this);
        birthdaySelectDialog.setOnBitthdayChangeListener(this);
        mAreaSelectDialog.setOnAreaChangeListener(this);
        // First fetch of the profile. It needs userInfoModel, which initDataObserver assigns; the
        // response arrives in the observer, which then dismisses the loading dialog.
        userInfoModel.getSettingUserInfo(source);
    }

    @Override
    protected void initDataObserver() {
        // The ViewModel is scoped to this activity, so getUserInfo and changeUserInfo all read and
        // write this one LiveData.
        userInfoModel = ViewModelHelper.getViewModel(this, SettingUserInfoModel.class);
        userCenterResponse = getUserCenterResponse();
        // The loading dialog stays up until the observer handles a non-null response.
        LoadingDialogUitl.showLoading("",getSupportFragmentManager(),true);
        userInfoModel.getUserInfoLiveData().observe(this, new Observer<SettingUserInfoResponse>() {
            @Override
            public void onChanged(@Nullable SettingUserInfoResponse response) {
                // A null value returns before any view is touched.
                if (response == null) {
                    return;
                }
                SettingUserInfo userInfo = response.getUserInfo();
                if (userInfo != null) {
                    nickName = userInfo.getNickName();
                    mBinding.nicknameText.setText(userInfo.getNickName());//昵称

                    // Null province or city names become "". For example, province "A" with a null
                    // city gives "A " and is trimmed to "A"; if both are null the area is "", and
                    // the area text keeps its existing content.
                    String provinceName = userInfo.getProvinceName() == null ? "" : userInfo.getProvinceName();
                    String cityName = userInfo.getCityName() == null ? "" : userInfo.getCityName();
                    String area = (provinceName + " " + cityName).trim();
                    if (!StringUtil.isEmpty(area)) {
                        mBinding.areaText.setText(area);
                    }
                    mBinding.birthdayText.setText(userInfo.getBirthday());
                    mBinding.constellationText.setText(userInfo.getConstellation());
                    // An empty signature clears the text and shows a hint. In that case the
                    // signature field is not reset, so it keeps its previous value.
                    if (StringUtil.isEmpty(userInfo.getSignature())) {
                        mBinding.signText.setText("");
                        mBinding.signText.setHint("请填写");
                    } else {
                        signature = userInfo.getSignature();
                        mBinding.signText.setText(userInfo.getSignature());
                        mBinding.signText.setHint("");
                    }

                    mBinding.heightText.setText(userInfo.getHeightAndUnit());
                    mBinding.weightText.setText(userInfo.getWeightAndUnit());
                    mBinding.earningText.setText(userInfo.getIncome());
                    mBinding.careerText.setText(userInfo.getProfession());

                    // The same completePercent value drives both the bar and its label; for
                    // example, 60 shows as "60%".
                    mBinding.progressBar.setProgress(userInfo.getCompletePercent());
                    mBinding.progressText.setText(userInfo.getCompletePercent() + "%");

                    // The placeholder depends on the user's gender and is used both while the
                    // image loads and when loading fails.
                    int placeholderId = UserUtil.isMan() ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default;
                    ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(SettingUserInfoActivity.this,
                            userInfo.getUserIconUrl(), mBinding.portraitImage, placeholderId, placeholderId);
                    // iconStatus 0 shows the portrait status label; any other value hides it.
                    if (userInfo.getIconStatus() == 0) {
                        mBinding.portraitStatusText.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.portraitStatusText.setVisibility(View.GONE);
                    }

                    // With a non-empty tag list, the chips replace the hint text. A null or empty
                    // list only shows the hint.
                    if (userInfo.getUserTags() != null && !userInfo.getUserTags().isEmpty()) {
                        mBinding.tagText.setVisibility(View.GONE);
                        tags.clear();
                        tags.addAll(userInfo.getUserTags());
                        tagAdapter.notifyDataChanged();
                    } else {
                        mBinding.tagText.setVisibility(View.VISIBLE);
                    }

                    // Interests follow the same rule as tags, using the interest list and its
                    // adapter.
                    if (userInfo.getUserInterests() != null && !userInfo.getUserInterests().isEmpty()) {
                        mBinding.interestText.setVisibility(View.GONE);
                        tagsInterest.clear();
                        tagsInterest.addAll(userInfo.getUserInterests());
                        tagInterestAdapter.notifyDataChanged();
                    } else {
                        mBinding.interestText.setVisibility(View.VISIBLE);
                    }
                }
                // Runs for every non-null response, including those posted by changeUserInfo after
                // local edits.
                LoadingDialogUitl.dismissLoading();
            }

        });
    }

    /**
     * 获取用户中心信息
     */
    private UserCenterResponse getUserCenterResponse() {
        // Reads the repository's current value once. Later edits mutate this instance, and
        // onDestroy sets it back on the repository.
        UserCenterResponse userCenterResponse = TabMeRepository.getInstance().getUserCenterMutableLiveData().getValue();
        if (userCenterResponse == null) {
            userCenterResponse = new UserCenterResponse();
        }
        return userCenterResponse;
    }

    /**
     * 初始化布局
     *
     * @return 布局id
     */
    @Override
    public int getContentViewId() {
        // Layout that ActivitySettingUserInfoBinding (mBinding) is built from.
        return R.layout.activity_setting_user_info;
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Before each dialog is shown, it is preset from getUserInfo. Before the profile has
        // loaded, that call returns a new empty SettingUserInfo, so the presets are that object's
        // defaults.
        switch (view.getId()) {
            // 返回
            case R.id.navi_left_btn:
                finish();
                break;
            // 头像
            case R.id.rl_setting_portrait:
                // Launched with the TAG_PORTRAIT request code, which onActivityResult checks
                // directly, independent of any returned extras.
                SettingUploadHeadActivity.openActivity(this, SOURCE_MY_SPACE, TAG_PORTRAIT);
                break;
            // 昵称
            case R.id.rl_setting_nickname:
                // Passes the nickname from the last server response; it is null if no response has
                // arrived yet.
                SettingNicknameActivity.openActivityForResult(this, NICKNAME_REQUESTCODE, nickName);
                break;
            // 地区
            case R.id.rl_setting_area:
                showArea();
                break;
            // 生日
            case R.id.rl_setting_birthday:
                birthdaySelectDialog.setBirthday(getUserInfo().getBirthday());
                showWheelDialog(birthdaySelectDialog);
                break;
            // 身高
            case R.id.rl_setting_height:
                heightSelectDialog.setSelectHeight(getUserInfo().getHeight());
                showWheelDialog(heightSelectDialog);
                break;
            // 体重
            case R.id.rl_setting_weight:
                weightSelectDialog.setSelectWeight(getUserInfo().getWeight());
                showWheelDialog(weightSelectDialog);
                break;
            // 签名
            case R.id.rl_setting_sign:
                // Passes the last non-empty signature seen, or "" before any was loaded.
                SettingSignActivity.openActivityForResult(this, SIGNATURE_REQUESTCODE, signature);
                break;
            // 标签
            case R.id.rl_setting_tag:
                SettingTagActivity.openActivity(this, TAG_REQUESTCODE);
                break;
            // 职业
            case R.id.rl_setting_career:
                professionSelectDialog.setSelectProfession(getUserInfo().getProfession());
                showWheelDialog(professionSelectDialog);
                break;
            // 收入
            case R.id.rl_setting_earning:
                incomeSelectDialog.setSelectIncome(getUserInfo().getIncome());
                showWheelDialog(incomeSelectDialog);
                break;
            // 兴趣
            case R.id.rl_setting_interest:
                SettingInterestActivity.openActivity(this, INTEREST_REQUESTCODE);
                break;
        }
    }

    /**
     * 地区
     */
    private void showArea() {
        // When loadAreaData returns true, the dialog is preset and shown at once (the block at the
        // end). Otherwise the callback shows it once the area data has been fetched and parsed.
        if (mAreaSelectDialog.loadAreaData(new EngineCallback() {
            @Override
            public void onEngineSucc(String data, boolean isCache, String type) {
                if (data != null) {
                    try {
                        BaseModel baseModel = JSON.parseObject(data, BaseModel.class);
                        // Only a response code of 0 continues. Any other code, a parse exception,
                        // or a failure callback leaves the dialog unshown and shows no message.
                        if (baseModel != null && baseModel.getCode() == 0) {
                            String result = baseModel.getData();
                            AreaUtil.InnerClass innerClass = JsonUtils.fromJson(result, AreaUtil.InnerClass.class);
                            List<ProvinceBean> listProvinceBeans = innerClass != null ? innerClass.getListProvince() : null;
                            if (innerClass != null && listProvinceBeans != null) {
                                // The province list is stored in the AreaUtil singleton and the
                                // raw data string is persisted, so both can be used later.
                                AreaUtil.getInstance().setProvinces(listProvinceBeans);
                                //保存数据库
                                saveArea2Db(result);

                                // Only the names are set on these beans; the dialog receives them
                                // as the current province and city to preselect.
                                ProvinceBean mProvince = new ProvinceBean();
                                mProvince.setName(getUserInfo().getProvinceName());
                                mAreaSelectDialog.setmProvince(mProvince);

                                CityBean mCityBean = new CityBean();
                                mCityBean.setName(getUserInfo().getCityName());
                                mAreaSelectDialog.setmCity(mCityBean);
                                showWheelDialog(mAreaSelectDialog);
                            } else {
                                ToolsUtil.showToast("没有获取到地区列表");
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onEngineFail(int errCode, String errString) {
            }
        })) {
            ProvinceBean mProvinceBean = new ProvinceBean();
            mProvinceBean.setName(getUserInfo().getProvinceName());
            mAreaSelectDialog.setmProvince(mProvinceBean);

            CityBean mCityBean = new CityBean();
            mCityBean.setName(getUserInfo().getCityName());
            mAreaSelectDialog.setmCity(mCityBean);
            showWheelDialog(mAreaSelectDialog);
        }
    }

    /**
     * 保存地区列表到数据库
     *
     * @param json 地区列表集合
     */
    private void saveArea2Db(String json) {
        ObjectBean objectBean = new ObjectBean();
        // The raw area data string is stored under a fixed id, "key_area".
        objectBean.setId("key_area");
        objectBean.setJson(json);
        AppDatabase.getmInstance().objectsDao().insertAll(objectBean);
    }

    /**
     * 显示/重新显示弹框
     *
     * @param wheelDialog 弹框
     */
    private void showWheelDialog(BaseDialogFragment wheelDialog) {
        // A null dialog is ignored. A dialog that is already added is dismissed before show, so
        // the same fragment is not added twice. Nothing is shown while the activity is finishing.
        if (wheelDialog == null) {
            return;
        }
        if (wheelDialog.isAdded()) {
            wheelDialog.dismiss();
        }
        if (!isFinishing()) {
            wheelDialog.show(getSupportFragmentManager());
        }
    }


    /**
     * Never returns null. When the LiveData holds a profile, the same instance is returned, so
     * callers' setters change it in place before changeUserInfo re-posts it. Without data, a new
     * detached SettingUserInfo is returned.
     */
    private SettingUserInfo getUserInfo() {
        SettingUserInfoResponse response = userInfoModel.getUserInfoLiveData().getValue();
        SettingUserInfo userInfo = null;
        if (response != null) {
            userInfo = response.getUserInfo();
        }
        if (userInfo == null) {
            return new SettingUserInfo();
        } else {
            return userInfo;
        }
    }

    //身高改变
    @Override
    public void heightChange(int height, int completePercent) {
        // Height is also copied into userCenterResponse, unlike weight, income and profession,
        // which only update the page.
        SettingUserInfo userInfo = getUserInfo();
        userInfo.setHeight(height);
        userInfo.setCompletePercent(completePercent);
        userCenterResponse.setHeight(height);
        changeUserInfo(userInfo);
    }

    /**
     * 更新用户页面信息
     */
    private void changeUserInfo(SettingUserInfo userInfo) {
        // A new response wrapper is posted with setValue, which runs on the main thread and
        // notifies the observer, so the page redraws from the edited info. RESULT_OK tells a
        // caller that started this screen for result that the profile changed.
        SettingUserInfoResponse response = new SettingUserInfoResponse();
        response.setUserInfo(userInfo);
        userInfoModel.getUserInfoLiveData().setValue(response);
        setResult(RESULT_OK);
    }

    //生日
    @Override
    public void birthdayChange(String birthDay, String consType) {
        // Birthday and constellation update the page directly. The age is recomputed for
        // userCenterResponse from the parsed date; if parsing throws, the age stays as it was, but
        // the rest still runs.
        SettingUserInfo userInfo = getUserInfo();
        userInfo.setBirthday(birthDay);
        userInfo.setConstellation(consType);
        try {
            Date data = DateUtil.parseDate(birthDay, DateUtil.DATE_PATTERN);
            int age = DateUtil.getAge(data);
            userCenterResponse.setAge(age);
        } catch (Exception e) {
        }
        // The constellation is stored without the character 座; for example, "狮子座" becomes "狮子".
        userCenterResponse.setConstellation(consType.replace("座", ""));
        changeUserInfo(userInfo);
    }

    /**
     * 监听数据
     *
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param data        数据携带
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Field updates run only when extras are present and are chosen by resultCode. An
        // unmatched code still re-posts the unchanged info. Bundle.getInt returns 0 when
        // "completePercent" is missing.
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle = data != null ? data.getExtras() : null;
        if (bundle != null) {
            SettingUserInfo info = getUserInfo();
            switch (resultCode) {
                // The nickname result changes no completion percentage.
                case NICKNAME_RESPONSECODE://昵称
                    String nickname = bundle.getString("nickname");
                    info.setNickName(nickname);
                    userCenterResponse.setNickname(nickname);
                    break;
                case SIGNATURE_RESPONSECODE://签名
                    String sign = bundle.getString("signature");
                    info.setCompletePercent(bundle.getInt("completePercent"));
                    info.setSignature(sign);
                    userCenterResponse.setSignature(sign);
                    break;
                case TAG_RESPONSECODE://标签
                    // Tags and interests both arrive under the "tags" key. For tags, the tag names
                    // are also copied into userCenterResponse as a list of strings.
                    List<MyTags> queryList = bundle.getParcelableArrayList("tags");
                    info.setCompletePercent(bundle.getInt("completePercent"));
                    info.setUserTags(queryList);
                    List<String> names = new ArrayList<>();
                    if (queryList != null) {
                        for (MyTags item : queryList) {
                            names.add(item.getTagName());
                        }
                    }
                    userCenterResponse.setUserTags(names);
                    break;
                case INTEREST_RESPONSECODE://兴趣
                    // The interest list and completion percentage update the page's info.
                    List<MyTags> interestList = bundle.getParcelableArrayList("tags");
                    info.setCompletePercent(bundle.getInt("completePercent"));
                    info.setUserInterests(interestList);
                    List<String> interestNames = new ArrayList<>();
                    if (interestList != null) {
                        for (MyTags item : interestList) {
                            interestNames.add(item.getTagName());
                        }
                    }
                    break;
            }
            changeUserInfo(info);
        }
        // The portrait result is handled regardless of extras. It refetches the profile through
        // the no-argument getSettingUserInfo, and the observer redraws with the new icon.
        if (requestCode == TAG_PORTRAIT) {
            userInfoModel.getSettingUserInfo();
            setResult(RESULT_OK);
        }
    }

    @Override
    public void areaChange(String provinceName, String cityName) {
        // The area callback changes only the province and city; neither completePercent nor
        // userCenterResponse is touched.
        SettingUserInfo info = getUserInfo();
        info.setProvinceName(provinceName);
        info.setCityName(cityName);
        changeUserInfo(info);
    }

    @Override
    protected void onDestroy() {

        SettingUserInfo userInfo = getUserInfo();
        // Publishes the accumulated user-center edits to TabMeRepository before super.onDestroy,
        // so screens observing that LiveData see the new values.
        setUserCenterResponse(userCenterResponse);
        super.onDestroy();
    }

    //月收入
    @Override
    public void inComeChange(String income, int completePercent) {
        // Income and the new completion percentage update only the page's info.
        SettingUserInfo userInfo = getUserInfo();
        userInfo.setIncome(income);
        userInfo.setCompletePercent(completePercent);
        changeUserInfo(userInfo);
    }

    //职业
    @Override
    public void professionChange(String profession, int completePercent) {
        // Profession and completion percentage update the page's info only.
        SettingUserInfo userInfo = getUserInfo();
        userInfo.setProfession(profession);
        userInfo.setCompletePercent(completePercent);
        changeUserInfo(userInfo);
    }

    //体重改变
    @Override
    public void weightChange(int weight, int completePercent) {
        // Weight and completion percentage update the page's info only.
        SettingUserInfo userInfo = getUserInfo();
        userInfo.setWeight(weight);
        userInfo.setCompletePercent(completePercent);
        changeUserInfo(userInfo);
    }

    /**
     * 更新用户页面信息
     */
    private void setUserCenterResponse(UserCenterResponse response) {
        // LiveData.setValue must be called on the main thread, which holds here because the only
        // caller is onDestroy.
        TabMeRepository.getInstance().getUserCenterMutableLiveData().setValue(
                response);
    }
}
