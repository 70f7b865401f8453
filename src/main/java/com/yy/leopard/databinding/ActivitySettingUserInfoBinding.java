/*
 * Binds the user-info settings screen to typed view fields. These cover a progress section and
 * rows for portrait, nickname, area, birthday, constellation, height, weight, sign, tag, career,
 * earning and interest, and most rows have an arrow image and a value text. The tag and interest
 * rows also hold a TagFlowLayout. The static table gives 46 view ids the slots 1 to 46,
 * mapBindings fills a 47-entry array from one walk of the tree, and the constructor casts each
 * slot into a field. Field names do not always follow the ids, so the slot numbers are the
 * reliable link between a field and its view.
 */
package com.yy.leopard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.yy.leopard.R;

public class ActivitySettingUserInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Each row's views sit in consecutive slots. For example, rl_setting_nickname is 9, its arrow
     * is 10 and its text is 11, and the interest row spans 42 to 46.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.navigation_bar, 1);
        viewIds.put(R.id.tv_progress_tips, 2);
        viewIds.put(R.id.tv_progress, 3);
        viewIds.put(R.id.setting_progress, 4);
        viewIds.put(R.id.rl_setting_portrait, 5);
        viewIds.put(R.id.iv_setting_portrait, 6);
        viewIds.put(R.id.iv_userinfo_portrait, 7);
        viewIds.put(R.id.tv_userinfo_portrait_status, 8);
        viewIds.put(R.id.rl_setting_nickname, 9);
        viewIds.put(R.id.iv_userinfo_nickname_right, 10);
        viewIds.put(R.id.tv_userinfo_nickname, 11);
        viewIds.put(R.id.rl_setting_area, 12);
        viewIds.put(R.id.iv_userinfo_area_right, 13);
        viewIds.put(R.id.tv_userinfo_area, 14);
        viewIds.put(R.id.rl_setting_birthday, 15);
        viewIds.put(R.id.iv_userinfo_birthday_right, 16);
        viewIds.put(R.id.tv_userinfo_birthday, 17);
        viewIds.put(R.id.rl_setting_constellation, 18);
        viewIds.put(R.id.iv_userinfo_constellation_right, 19);
        viewIds.put(R.id.tv_userinfo_constellation, 20);
        viewIds.put(R.id.rl_setting_height, 21);
        viewIds.put(R.id.iv_userinfo_height_right, 22);
        viewIds.put(R.id.tv_userinfo_height, 23);
        viewIds.put(R.id.rl_setting_weight, 24);
        viewIds.put(R.id.iv_userinfo_weight_right, 25);
        viewIds.put(R.id.tv_userinfo_weight, 26);
        viewIds.put(R.id.rl_setting_sign, 27);
        viewIds.put(R.id.tv_setting_sign, 28);
        viewIds.put(R.id.iv_userinfo_sign_right, 29);
        viewIds.put(R.id.tv_userinfo_sign, 30);
        viewIds.put(R.id.rl_setting_tag, 31);
        viewIds.put(R.id.tv_userinfo_tag_left, 32);
        viewIds.put(R.id.iv_userinfo_tag_right, 33);
        // id_flowlayout in slot 34 backs the tagLayout field, while id_flowlayout_interest in slot
        // 45 backs interestLayout.
        viewIds.put(R.id.id_flowlayout, 34);
        viewIds.put(R.id.tv_userinfo_tag, 35);
        viewIds.put(R.id.rl_setting_career, 36);
        viewIds.put(R.id.iv_userinfo_career_right, 37);
        viewIds.put(R.id.tv_userinfo_career, 38);
        viewIds.put(R.id.rl_setting_earning, 39);
        viewIds.put(R.id.iv_userinfo_earning_right, 40);
        viewIds.put(R.id.tv_userinfo_earning, 41);
        viewIds.put(R.id.rl_setting_interest, 42);
        viewIds.put(R.id.tv_userinfo_interest_right, 43);
        viewIds.put(R.id.iv_userinfo_interest_right, 44);
        viewIds.put(R.id.id_flowlayout_interest, 45);
        viewIds.put(R.id.tv_userinfo_interest, 46);
    }
    // views
    @NonNull
    public final com.yy.leopard.widget.flowlayout.TagFlowLayout tagLayout;
    @NonNull
    public final android.widget.ImageView areaArrow;
    @NonNull
    public final android.widget.RelativeLayout areaRow;
    @NonNull
    public final android.widget.RelativeLayout birthdayRow;
    @NonNull
    public final android.widget.ImageView birthdayArrow;
    @NonNull
    public final android.widget.RelativeLayout careerRow;
    @NonNull
    public final android.widget.ImageView careerArrow;
    @NonNull
    public final android.widget.RelativeLayout constellationRow;
    @NonNull
    public final android.widget.ImageView constellationArrow;
    @NonNull
    public final android.widget.RelativeLayout earningRow;
    @NonNull
    public final android.widget.ImageView earningArrow;
    @NonNull
    public final android.widget.RelativeLayout heightRow;
    @NonNull
    public final android.widget.ImageView heightArrow;
    @NonNull
    public final android.widget.RelativeLayout interestRow;
    /**
     * Slot 45 is the interest row's TagFlowLayout; the tag row's TagFlowLayout is tagLayout in
     * slot 34.
     */
    @NonNull
    public final com.yy.leopard.widget.flowlayout.TagFlowLayout interestLayout;
    @NonNull
    public final android.widget.ImageView interestArrow;
    @NonNull
    public final android.widget.RelativeLayout nicknameRow;
    @NonNull
    public final android.widget.ImageView nicknameArrow;
    /**
     * Private, so callers reach the root through getRoot() rather than through this field.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.yy.leopard.widget.NavigationBar navigationBar;
    /**
     * setting_progress in slot 4, with progressText from tv_progress in slot 3 and
     * progressTipsText from tv_progress_tips in slot 2.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final android.widget.TextView progressTipsText;
    @NonNull
    public final android.widget.RelativeLayout portraitRow;
    /**
     * portraitIcon is iv_setting_portrait in slot 6, while portraitImage below is
     * iv_userinfo_portrait in slot 7.
     */
    @NonNull
    public final android.widget.ImageView portraitIcon;
    @NonNull
    public final android.widget.ImageView portraitImage;
    @NonNull
    public final android.widget.TextView portraitStatusText;
    @NonNull
    public final android.widget.RelativeLayout signRow;
    /**
     * signSettingText holds tv_setting_sign in slot 28, separate from signText, which holds
     * tv_userinfo_sign in slot 30.
     */
    @NonNull
    public final android.widget.TextView signSettingText;
    @NonNull
    public final android.widget.ImageView signArrow;
    @NonNull
    public final android.widget.RelativeLayout tagRow;
    @NonNull
    public final android.widget.ImageView tagArrow;
    @NonNull
    public final android.widget.RelativeLayout weightRow;
    @NonNull
    public final android.widget.ImageView weightArrow;
    @NonNull
    public final android.widget.TextView areaText;
    @NonNull
    public final android.widget.TextView birthdayText;
    @NonNull
    public final android.widget.TextView careerText;
    @NonNull
    public final android.widget.TextView constellationText;
    @NonNull
    public final android.widget.TextView earningText;
    @NonNull
    public final android.widget.TextView heightText;
    /**
     * interestRightText is a TextView from tv_userinfo_interest_right in slot 43, and
     * interestArrow is the image in slot 44.
     */
    @NonNull
    public final android.widget.TextView interestRightText;
    @NonNull
    public final android.widget.TextView interestText;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.widget.TextView signText;
    @NonNull
    public final android.widget.TextView tagText;
    /**
     * tagLeftText is tv_userinfo_tag_left in slot 32, just ahead of the tag arrow in slot 33.
     */
    @NonNull
    public final android.widget.TextView tagLeftText;
    @NonNull
    public final android.widget.TextView weightText;

    /**
     * -1 sets all 64 bits, so the binding reports pending work before the constructor's
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    public ActivitySettingUserInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 47 is the 46 mapped ids plus the root in slot 0. This count must stay one above the
        // highest slot in viewIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 47, includedLayouts, viewIds);
        // Assignments do not follow slot order. Each cast must match the view type declared in the
        // layout, or it throws ClassCastException.
        this.tagLayout = (com.yy.leopard.widget.flowlayout.TagFlowLayout) bindings[34];
        this.areaArrow = (android.widget.ImageView) bindings[13];
        this.areaRow = (android.widget.RelativeLayout) bindings[12];
        this.birthdayRow = (android.widget.RelativeLayout) bindings[15];
        this.birthdayArrow = (android.widget.ImageView) bindings[16];
        this.careerRow = (android.widget.RelativeLayout) bindings[36];
        this.careerArrow = (android.widget.ImageView) bindings[37];
        this.constellationRow = (android.widget.RelativeLayout) bindings[18];
        this.constellationArrow = (android.widget.ImageView) bindings[19];
        this.earningRow = (android.widget.RelativeLayout) bindings[39];
        this.earningArrow = (android.widget.ImageView) bindings[40];
        this.heightRow = (android.widget.RelativeLayout) bindings[21];
        this.heightArrow = (android.widget.ImageView) bindings[22];
        this.interestRow = (android.widget.RelativeLayout) bindings[42];
        this.interestLayout = (com.yy.leopard.widget.flowlayout.TagFlowLayout) bindings[45];
        this.interestArrow = (android.widget.ImageView) bindings[44];
        this.nicknameRow = (android.widget.RelativeLayout) bindings[9];
        this.nicknameArrow = (android.widget.ImageView) bindings[10];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag that bind matched; it is no longer needed once the root
        // sits in rootLayout.
        this.rootLayout.setTag(null);
        this.navigationBar = (com.yy.leopard.widget.NavigationBar) bindings[1];
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressText = (android.widget.TextView) bindings[3];
        this.progressTipsText = (android.widget.TextView) bindings[2];
        this.portraitRow = (android.widget.RelativeLayout) bindings[5];
        this.portraitIcon = (android.widget.ImageView) bindings[6];
        this.portraitImage = (android.widget.ImageView) bindings[7];
        this.portraitStatusText = (android.widget.TextView) bindings[8];
        this.signRow = (android.widget.RelativeLayout) bindings[27];
        this.signSettingText = (android.widget.TextView) bindings[28];
        this.signArrow = (android.widget.ImageView) bindings[29];
        this.tagRow = (android.widget.RelativeLayout) bindings[31];
        this.tagArrow = (android.widget.ImageView) bindings[33];
        this.weightRow = (android.widget.RelativeLayout) bindings[24];
        this.weightArrow = (android.widget.ImageView) bindings[25];
        this.areaText = (android.widget.TextView) bindings[14];
        this.birthdayText = (android.widget.TextView) bindings[17];
        this.careerText = (android.widget.TextView) bindings[38];
        this.constellationText = (android.widget.TextView) bindings[20];
        this.earningText = (android.widget.TextView) bindings[41];
        this.heightText = (android.widget.TextView) bindings[23];
        this.interestRightText = (android.widget.TextView) bindings[43];
        this.interestText = (android.widget.TextView) bindings[46];
        this.nicknameText = (android.widget.TextView) bindings[11];
        this.signText = (android.widget.TextView) bindings[30];
        this.tagText = (android.widget.TextView) bindings[35];
        this.tagLeftText = (android.widget.TextView) bindings[32];
        this.weightText = (android.widget.TextView) bindings[26];
        setRootTag(root);
        // Comes after all 46 fields and the root tag are set, so the scheduled rebind finds a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The same lock guards the read-and-reset in executeBindings, so this write cannot
                // fall between those two steps.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, or after any invalidateAll, until executeBindings
            // has reset the flags to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is answered with true, and the value, even null, is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound variables; only the dirty flags are cleared
        long dirtyFlags = 0;
        // Read and reset happen together under the lock; the local copy then goes unused.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySettingUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and binds it, honouring root and attachToRoot as
        // LayoutInflater does.
        return android.databinding.DataBindingUtil.<ActivitySettingUserInfoBinding>inflate(inflater, com.yy.leopard.R.layout.activity_setting_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the root's layout params from the XML are
        // not applied by a parent.
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_setting_user_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingUserInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingUserInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_setting_user_info passes. A null tag reaches the
        // exception rather than a NullPointerException because equals is called on the literal.
        if (!"layout/activity_setting_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingUserInfoBinding(bindingComponent, view);
    }
   
}
