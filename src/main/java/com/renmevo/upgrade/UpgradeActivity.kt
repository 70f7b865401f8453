/*
 * Dialog-style upgrade screen whose texts and confirm action depend on a stat extra: prompt to
 * download, install a finished file, or retry after a failure. The start helpers pack the
 * UpgradeBean, the stat and optionally the DownloadInfo into the intent. onCreate unpacks them,
 * and bindViews fills the views. Confirm in the prompt or failed state opens DownloadActivity,
 * which later reopens this screen in the install or failed state. Confirm in the install state
 * hands the file to ApkInstaller.
 */
package com.renmevo.upgrade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.flyup.common.util.LogUtils
import com.flyup.download.DownloadInfo
import com.flyup.download.DownloadManager

import org.greenrobot.eventbus.EventBus

import java.io.File

class UpgradeActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        const val STAT_PROMPT = 1 // 提示下载升级
        const val STAT_INSTALL = 2 // 下载成功，安装
        const val STAT_FAILED = 3 // 下载失败，重试

        /**
         * Used for the prompt and failed states, which need no DownloadInfo.
         */
        fun startForStat(context: Context, bean: UpgradeBean, i: Int) {
            val intent = Intent(context, UpgradeActivity::class.java)
            intent.putExtra("model", bean)
            intent.putExtra("stat", i)
            // may be started from the application context
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * The install state needs the DownloadInfo so that confirm can locate the downloaded file.
         */
        fun startAfterDownload(context: Context, bean: UpgradeBean,
                               info: DownloadInfo, i: Int) {
            val intent = Intent(context, UpgradeActivity::class.java)
            intent.putExtra("model", bean)
            intent.putExtra("stat", i)
            intent.putExtra("info", info)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    private var upgradeBean: UpgradeBean? = null
    private var downloadInfo: DownloadInfo? = null
    private var stat = STAT_PROMPT


    private var contentText: TextView? = null
    private var confirmButton: Button? = null
    private var cancelButton: Button? = null
    private var titleText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setFinishOnTouchOutside(false)
        setContentView(R.layout.activity_upgrade)
        super.onCreate(savedInstanceState)
        this.upgradeBean = intent.getParcelableExtra("model")
        // A missing stat defaults to 1, which is STAT_PROMPT.
        this.stat = intent.getIntExtra("stat", 1)
        // Stays null unless the screen was started through startAfterDownload.
        this.downloadInfo = intent.getParcelableExtra("info")

        bindViews()

    }

    private fun bindViews() {
        titleText = findViewById(R.id.update_dialog_title)
        contentText = findViewById(R.id.update_dialog_content)
        confirmButton = findViewById(R.id.btn_confirm)
        cancelButton = findViewById(R.id.btn_cancel)

        // Any other stat value leaves the layout's default texts in place.
        when (stat) {
            STAT_PROMPT -> {
                confirmButton!!.text = "下载"
                titleText!!.text = "版本更新"
                contentText!!.text = upgradeBean!!.desc

                // Only logs the manager's current record for this URL and does not affect the
                // dialog.
                LogUtils.debug(DownloadManager.getDownloadInfo(upgradeBean!!.url))
            }
            STAT_INSTALL -> {
                titleText!!.text = "下载成功"
                contentText!!.text = "恭喜您下载成功，点击进行安装"
                confirmButton!!.text = "安装"

            }
            STAT_FAILED -> {
                titleText!!.text = "下载失败"
                contentText!!.text = "请重新安装"
                confirmButton!!.text = "重试"

            }
        }

        // When r is 2, the cancel label changes, and onClick also posts EmptyPlaceholder when
        // cancel is pressed.
        if(upgradeBean!!.r == 2){
            cancelButton!!.text = "退出"
        }
        confirmButton!!.setOnClickListener(this)
        cancelButton!!.setOnClickListener(this)


    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_cancel -> {
                if(upgradeBean!!.r == 2){
                    finish()
                    // Posted after finish so EventBus subscribers learn that the dialog was
                    // cancelled in the r == 2 case.
                    EventBus.getDefault().post(EmptyPlaceholder())
                }else{
                    finish()
                }

            }

            R.id.btn_confirm ->
                when (stat) {
                    STAT_PROMPT, STAT_FAILED -> {
                        finish()

                        Toast.makeText(this, "去下载", Toast.LENGTH_SHORT).show()
                        // applicationContext is used because this activity has already finished,
                        // and start sets NEW_TASK for that context.
                        DownloadActivity.start(applicationContext, upgradeBean!!)
                    }
                    STAT_INSTALL -> {
                        Toast.makeText(this, "安装", Toast.LENGTH_SHORT).show()
                        // This relies on downloadInfo, which only startAfterDownload supplies. The
                        // screen stays open here, so install can be tapped again.
                        val path = downloadInfo!!.getPath()
                        ApkInstaller.install(File(path), application)
                    }
                }
            else -> {
            }
        }

    }

    /**
     * The back key is swallowed, so only the two buttons close the dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK ->
                return true
            else -> return super.onKeyDown(keyCode, event)
        }
    }
}
