package com.flyup.download;

import com.flyup.common.utils.ContextUtil;
import com.flyup.common.utils.StorageUtils;
import com.flyup.common.utils.ThreadManager;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the maker's common library (com.flyup, not published): downloads into the app's folder
 * "download" on the shared thread pool, telling observers (on the download thread) of each state change
 * and of progress. Written from the app's callers (DownloadActivity.kt, UpgradeActivity.kt).
 */
public final class DownloadManager {

    public interface DownloadObserver {
        void onDownloadStateChanged(DownloadInfo info);

        void onDownloadProgressed(DownloadInfo info);
    }

    private static final DownloadManager INSTANCE = new DownloadManager();
    private static final Map<String, DownloadInfo> INFOS = new ConcurrentHashMap<>();
    private final List<DownloadObserver> observers = new CopyOnWriteArrayList<>();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** The last download of url, or null when there was none. */
    public static DownloadInfo getDownloadInfo(String url) {
        return INFOS.get(url);
    }

    public void registerObserver(DownloadObserver observer) {
        observers.add(observer);
    }

    public void unregisterObserver(DownloadObserver observer) {
        observers.remove(observer);
    }

    /** Starts downloading url unless it is downloading already. */
    public synchronized void download(String url) {
        DownloadInfo old = INFOS.get(url);
        if (old != null && old.downloadState == DownloadInfo.STATE_DOWNLOADING) {
            return;
        }
        String name = url.replaceFirst("[?#].*", "");
        File dir = new File(StorageUtils.getAppDir(ContextUtil.getContext()), "download");
        final DownloadInfo info = new DownloadInfo(url, new File(dir, name.substring(name.lastIndexOf('/') + 1)).getPath());
        info.downloadState = DownloadInfo.STATE_DOWNLOADING;
        INFOS.put(url, info);
        ThreadManager.getInstance().execute(() -> {
            stateChanged(info);
            File file = DownloadUtils.download(info.url, info.path, (current, total) -> {
                info.currentSize = current;
                info.size = total;
                for (DownloadObserver o : observers) {
                    o.onDownloadProgressed(info);
                }
            });
            info.downloadState = file != null ? DownloadInfo.STATE_DOWNLOADED : DownloadInfo.STATE_ERROR;
            stateChanged(info);
        });
    }

    private void stateChanged(DownloadInfo info) {
        for (DownloadObserver o : observers) {
            o.onDownloadStateChanged(info);
        }
    }
}
