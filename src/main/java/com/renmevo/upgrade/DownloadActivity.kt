/*
 * Shows a progress screen that cannot be dismissed while DownloadManager fetches the upgrade file
 * named by the UpgradeBean in the intent. onCreate reads the bean, then startDownload registers an
 * observer and only then requests the download. On completion the observer unregisters, fills the
 * bar and, through UIUtils.post, reopens UpgradeActivity in its install state, finishes and
 * installs the APK. On failure it shows a toast, reopens UpgradeActivity in its failed state and
 * finishes.
 */
package com.renmevo.upgrade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.Window
import android.widget.ProgressBar
import android.support.v7.app.AppCompatActivity

import com.yy.leopard.bizutils.UIUtils
import com.flyup.download.DownloadInfo
import com.flyup.download.DownloadManager

import java.io.File

class DownloadActivity: AppCompatActivity() {

    companion object {

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, as UpgradeActivity does
         * with applicationContext.
         */
        fun start(context: Context, upgradeBean: UpgradeBean) {
            val intent = Intent(context, DownloadActivity::class.java)
            intent.putExtra("model", upgradeBean)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    var upgradeBean: UpgradeBean? = null


    var progressBar: ProgressBar? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setFinishOnTouchOutside(false)
        setContentView(R.layout.activity_download)
        super.onCreate(savedInstanceState)

        // The bean must be present, because startDownload and both observer callbacks dereference
        // it with !!.
        this.upgradeBean = intent.getParcelableExtra("model")

        this.progressBar = findViewById(R.id.progress)
        startDownload()
    }

    private fun startDownload() {
        val downloadMgr = DownloadManager.getInstance()


        downloadMgr.registerObserver(object : DownloadManager.DownloadObserver {

            override fun onDownloadStateChanged(info: DownloadInfo) {
                // Callbacks for any other URL are ignored, so only this upgrade's download drives
                // the screen.
                if (info.getUrl() == upgradeBean!!.url) {
                    when (info.getDownloadState()) {
                        // download finished
                        4 -> {
                            downloadMgr.unregisterObserver(this)
                            progressBar!!.progress = 100
                            // Stat 2 is STAT_INSTALL, and the DownloadInfo is passed so
                            // UpgradeActivity's install button can reuse the file path.
                            // Installation is also started right away here.
                            UIUtils.post(Runnable {
                                UpgradeActivity.startAfterDownload(application, upgradeBean!!, info, 2)
                                finish()
                                ApkInstaller.install(File(info.getPath()), application)
                            })


                        }


                        // download failed
                        5 -> {
                            // Stat 3 is STAT_FAILED, where UpgradeActivity's confirm button
                            // reopens this activity to retry.
                            UIUtils.post(Runnable {
                                UIUtils.showToast("升级文件下载异常")
                                UpgradeActivity.startForStat(application, upgradeBean!!, 3)
                                finish()
                            })

                            downloadMgr.unregisterObserver(this)
                        }

                        else -> {
                        }

                    }

                }


            }

            override fun onDownloadProgressed(info: DownloadInfo) {
                if (info.getUrl() == upgradeBean!!.url && info.getSize() > 0) {
                    // The percent is an integer. For example, 3000 of 12000 bytes gives 300000 /
                    // 12000 = 25. Multiplying before dividing keeps precision, and the size > 0
                    // check above prevents division by zero.
                    progressBar!!.progress = (info.getCurrentSize() * 100 / info.getSize()).toInt()
                    Log.e("TAG->", "progress : " + info.getCurrentSize() * 100 / info.getSize())
                }
            }
        })
        // The download is requested only after the observer is registered.
        downloadMgr.download(upgradeBean!!.url)


    }


    /**
     * The back key is consumed, so the screen closes only from the observer's finished or failed
     * branch.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK ->
                return true
            else -> return super.onKeyDown(keyCode, event)
        }

    }


}
