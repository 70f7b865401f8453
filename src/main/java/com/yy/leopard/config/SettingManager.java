/*
 * Fetches the server's list of config files, downloads each one whose version is newer than the
 * locally stored copy, records it in the settings table and reloads the matching in-memory config.
 * loadData posts the package name to /system/setting. doResponse runs every gloablConf entry
 * through an RxJava chain on the io scheduler that filters by version, downloads into a
 * per-version directory and hands a SettingBean to the subscriber. Entries that need no update or
 * fail to download become SettingBeans without an id, which the subscriber drops.
 */
package com.yy.leopard.config;

import android.util.Log;

import com.flyup.common.utils.StorageUtils;
import com.yy.leopard.bizutils.UIUtils;
import com.flyup.download.DownloadUtils;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.config.bean.SettingResponse;
import com.yy.leopard.config.service.ConfigService;
import com.yy.leopard.db.utils.SettingBeanDaoUtil;
import com.yy.leopard.entities.SettingBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.util.common.StringUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SettingManager {
    private static final String TAG = "SettingManager";
    /**
     * Created eagerly with the class, and the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static SettingManager instance=new SettingManager();

    public void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("packageName", UIUtils.getContext().getPackageName());
        HttpApiManger.getInstance().requestWithParams("/system/setting", params, new GeneralRequestCallBack<SettingResponse>() {
            @Override
            protected void onSuccess(SettingResponse responseInfo) {
                doResponse(responseInfo);
                Log.e("TAG","settingResponse:"+responseInfo.toString());
            }

        });
    }

    private void doResponse(SettingResponse responseInfo) {
        if (responseInfo == null) return;
        // Both scheduler calls use io, so the version lookups, downloads and database writes run
        // off the main thread, one entry after another.
        Observable.fromIterable(responseInfo.getGloablConf().entrySet())
                .observeOn(io.reactivex.schedulers.Schedulers.io()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<Map.Entry<String, SettingResponse.Entity>, Map.Entry<String, SettingResponse.Entity>>() {
                    @Override
                    public Map.Entry<String, SettingResponse.Entity> apply(Map.Entry<String, SettingResponse.Entity> entityEntry) {
                        // In debug builds every entry is downloaded, whatever version is stored.
                        if (ToolsUtil.isDebug()) {
                            return entityEntry;
                        }
                        SettingBean settingBean = SettingBeanDaoUtil.getSettingById(entityEntry.getKey());
                        if (settingBean == null) {
                            return entityEntry;
                        }
                        // Example: a stored version of 3 and a server v of 5 go on to download. A
                        // stored 5 with server 5, or a stored 6, falls through to the empty entry
                        // below.
                        if (settingBean.getVersion() < entityEntry.getValue().getV()) {   //本地版本号比较老才更新
                            return entityEntry;
                        }
                        Log.e("RxSettingManager",entityEntry.getValue() + "map1");
                        // 不需要更新时返回空条目
                        return new Map.Entry<String, SettingResponse.Entity>() {
                            @Override
                            public String getKey() {
                                return null;
                            }

                            @Override
                            public SettingResponse.Entity getValue() {
                                return null;
                            }

                            @Override
                            public SettingResponse.Entity setValue(SettingResponse.Entity value) {
                                return null;
                            }
                        };

                    }

                    // 下载
                }).map(new Function<Map.Entry<String, SettingResponse.Entity>, SettingBean>() {
            @Override
            public SettingBean apply(Map.Entry<String, SettingResponse.Entity> entityEntry) throws Exception {
                if (entityEntry != null && entityEntry.getValue() != null) {
                    File file;
                    // The file goes to setting/<v>/<f> under the app directory. A name that would
                    // leave that directory yields null and an empty bean.
                    String path =buildSettingFilePath(entityEntry.getValue().getV(),entityEntry.getValue().getF());
                    if (path == null) {
                        Log.e("RxSettingManager","配置文件名无效:"+entityEntry.getValue().getF());
                        return new SettingBean();
                    }
                    Log.e("RxSettingManager","开始下载到:"+path);
                    file = DownloadUtils.download(buildUrl(entityEntry.getValue().getF()), path);
                    Log.e("RxSettingManager","下载完成，下载地址为"+ buildUrl(entityEntry.getValue().getF()));

                    // The returned file is checked right away. A null, missing or non-regular file
                    // gives an empty bean.
                    if (file != null && file.exists() && file.isFile()) {
                        SettingBean settingBean = new SettingBean();
                        settingBean.setId(entityEntry.getKey());
                        settingBean.setLocalPath(file.getPath());
                        settingBean.setUrl(entityEntry.getValue().getF());
                        settingBean.setVersion(entityEntry.getValue().getV());
                        return settingBean;
                    } else {
                        Log.e("RxSettingManager","下载成功的file为null");
                        return new SettingBean();
                    }
                } else {
                    LogUtil.e("RxSettingManager", "过滤不升级的");
                }
                return new SettingBean();
            }
        }).subscribe(new Consumer<SettingBean>() {
            @Override
            public void accept(SettingBean bean) throws Exception {
                Log.e("RxSettingManager","下载完成，准备入库配置和更新配置");
                // Beans without an id are the skip and failure markers from the steps above.
                if (bean == null || StringUtil.isEmpty(bean.getId())) {
                    Log.e("RxSettingManager","过滤不升级的 回调");
                    return;
                }
                //下载完成入库
                SettingBeanDaoUtil.replaceSetting(bean);
                //按配置类型重新加载
                if(bean.getId()!=null){
                    // Only these three ids reload a config. Any other id is stored in the table
                    // but triggers no reload. ConfigMessage also rewrites its entries into the
                    // object store.
                    switch (bean.getId()){
                        case "ConfigMessage":
                            ConfigMessageUtil.reload();
                            ConfigMessageUtil.saveConfigToDatabase();
                            break;
                        case "ConfigNotify":
                            ConfigNotifyUtil.reload();
                            break;
                        case "ConfigMsgLoop":
                            ConfigMsgLoopUtil.reload();
                            break;
                    }
                }else{
                    ConfigService.reloadData();
                    ConfigMessageUtil.saveConfigToDatabase();
                }

            }
        });
    }

    /**
     * Creates the per-version directory if needed, e.g. v 7 and f ConfigMessage.props give
     * <appDir>/setting/7/ConfigMessage.props. An f such as ../x resolves outside that directory
     * and gives null.
     */
    public static String buildSettingFilePath(int v, String f) {
        File file = new File(StorageUtils.getAppDir(UIUtils.getContext()), "setting/" + v);
        if (!file.exists()) {
            file.mkdirs();
        }
        File target = new File(file, f);
        if (!isInsideDir(file, target)) {
            return null;
        }
        return target.getPath();
    }

    /**
     * Compares canonical paths, which resolve .. segments. Appending the separator keeps a sibling
     * such as setting/70 from passing as inside setting/7. An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File target) {
        try {
            String dirPath = dir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.startsWith(dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private SettingManager() {
    }

    public static SettingManager getInstance(){
        return instance;
    }

    /**
     * Builds a config file's download address from the base URL, /resources/props/ and the file
     * name.
     */
    public static String buildUrl(String fileName) {
        return ToolsUtil.getBaseUrl() + "/resources/props/" + fileName;
    }

}
