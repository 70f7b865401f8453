/*
 * Holds no state of its own: every getter and request forwards to
 * SettingTagRepository.getInstance(), whose LiveData the page observes and whose requests fill
 * them.
 */
package com.yy.leopard.business.setting.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.setting.repository.SettingTagRepository;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.business.setting.response.SettingTagResponse;

/**
 * The tag page's model: the tag list and the reply to saving the shown tags, through SettingTagRepository.
 */
public class SettingTagModel extends BaseViewModel {

    /**
     * Nothing to create here, because the LiveData live in the repository.
     */
    @Override
    protected void onCreate() {
    }

    public MutableLiveData<SettingTagResponse> getSettingTagLiveData() {
        return SettingTagRepository.getInstance().getSettingTagLiveData();
    }

    public MutableLiveData<SettingHelpResponse> getBaseLiveData() {
        return SettingTagRepository.getInstance().getBaseLiveData();
    }

    public void myTags() {
        SettingTagRepository.getInstance().myTags();
    }

    /**
     * The string is passed on unchanged.
     */
    public void setShowTags(String showTags) {
        SettingTagRepository.getInstance().setShowTags(showTags);
    }
}
