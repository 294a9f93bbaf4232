/*
 * Shows a swipeable full-screen pager of image statuses handed in by the caller, and lets the user
 * delete, share, repost or save the one on screen. onCreate reads the list and the start index
 * from the intent, builds the pager through setupPager, picks the live or saved bottom bar from
 * the "from" extra and, for non-premium users, sets up banner and interstitial ads. Deleting
 * removes both the file and its list entry, then rebuilds the pager. Leaving goes through
 * onBackPressed, which may show an interstitial first and then finish only from its dismiss or
 * close callback, and finishWithResult tells the caller whether the list changed.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities

import adsdk.core.ads.AdEventListener
import adsdk.core.ads.AdLifecycleListener
import adsdk.core.ads.AdPlacement
import adsdk.core.ads.BannerAd
import adsdk.core.ads.BannerAdSize
import adsdk.core.ads.InterstitialAd
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import java.io.File
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_SharedPreference
import com.dorraro.downloader.video.image.saver.fragments.Instagram_Main_Activity
import statussaver.downloadstatus.savestatus.WAstatusdownloader.fragments.PreviewImageFragment
import statussaver.downloadstatus.savestatus.WAstatusdownloader.models.StatusObject
import statussaver.downloadstatus.savestatus.WAstatusdownloader.utils.AppInitializer
import statussaver.downloadstatus.savestatus.WAstatusdownloader.utils.DialogUtils

class ImagePreviewActivity : AppCompatActivity(), View.OnClickListener, AdEventListener, AdLifecycleListener {
    /**
     * Assigned in onCreate before any banner is loaded into it.
     */
    private lateinit var bannerContainer: LinearLayout
    private var interstitialAd: InterstitialAd? = null
    private var bannerAd: BannerAd? = null
    /**
     * Start index from the "position" extra, defaulting to 0.
     */
    private var position: Int? = null
    /**
     * Working list that shrinks on each delete; pager page i always shows statusList[i], so every
     * action indexes it with the pager's currentItem.
     */
    private var statusList = ArrayList<StatusObject>()
    /**
     * Only written from outside through setDataChanged; true forces a "yes" result even when no
     * item was removed.
     */
    private var dataChanged: Boolean = false
    /**
     * Snapshot of the incoming list, kept only so finishWithResult can compare its size with
     * statusList.
     */
    private var originalList = ArrayList<Any>()
    private var deleteDialog: AlertDialog?=null
    /**
     * "live" selects the live bottom bar; any other value, including null, selects the saved bar.
     */
    private var from: String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_status_preview)
        bannerContainer = findViewById(R.id.banner_container)
        // The confirm button runs deleteCurrent; the built dialog is kept in the field so both
        // delete buttons can show it.
        val deleteDialog = DialogUtils.createDeleteDialogBuilder(this)
        deleteDialog.setPositiveButton("Delete", DialogDismissListener {
            deleteCurrent()

        })
        this.deleteDialog = deleteDialog.create()
        AppInitializer(this)
        // Without extras the activity stops setting up here: no pager, bar choice, click listeners
        // or ads.
        val extras = intent.extras ?: return

        from = intent.getStringExtra("from")
        position = intent.getIntExtra("position", 0)
        // A missing "status_list" extra throws here.
        statusList = extras.getParcelableArrayList("status_list")!!
        originalList.addAll(statusList)
        setupPager(statusList, position!!)

        if (from == "live") {
            findViewById<LinearLayout>(R.id.bottom_bar_saved).visibility = View.GONE
            findViewById<LinearLayout>(R.id.bottom_bar_live).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.bottom_bar_saved).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.bottom_bar_live).visibility = View.GONE
        }


        findViewById<LinearLayout>(R.id.layout_action_delete).setOnClickListener(this@ImagePreviewActivity)
        findViewById<LinearLayout>(R.id.layout_action_share).setOnClickListener(this@ImagePreviewActivity)
        findViewById<ImageView>(R.id.iv_toolbar_preview_back).setOnClickListener(this@ImagePreviewActivity)
        findViewById<LinearLayout>(R.id.layout_action_download).setOnClickListener(this@ImagePreviewActivity)
        findViewById<LinearLayout>(R.id.layout_action_delete_saved).setOnClickListener(this@ImagePreviewActivity)
        findViewById<LinearLayout>(R.id.layout_action_share_saved).setOnClickListener(this@ImagePreviewActivity)
        findViewById<LinearLayout>(R.id.layout_action_repost_saved).setOnClickListener(this@ImagePreviewActivity)
        findViewById<LinearLayout>(R.id.layout_action_repost).setOnClickListener(this@ImagePreviewActivity)
        findViewById<TextView>(R.id.tv_download_img).setOnClickListener(this@ImagePreviewActivity)



        // Right after setupPager the current item equals position, so this checks the status that
        // was opened. A saved copy is looked up by file name alone, e.g. /a/b/x.jpg maps to
        // <external storage>/StatusSaver/x.jpg.
        val currentPosition = findViewById<ViewPager>(R.id.view_pager_preview).currentItem
        val mStatusFile = File(statusList[currentPosition].path)

        val path = Environment.getExternalStorageDirectory().absolutePath + "/StatusSaver" + File.separatorChar + mStatusFile.name
        if (File(path).exists())
            runOnUiThread(DelayedRunnable(0, this))
        else
            runOnUiThread(DelayedRunnable(1, this))


    
        // Premium users get no ad objects, so both ad fields stay null and onBackPressed finishes
        // at once.
        if (!Utils_SharedPreference().isPremium(this)) {
            interstitialAd = InterstitialAd(this)
            bannerAd = BannerAd(this)
            var bannerAdSize: BannerAdSize = BannerAdSize.BANNER_FB_SAVED
            // "saved" keeps the saved banner size; every other value, including "live" and null,
            // switches to the live size.
            if(from == "saved")
                bannerAdSize = BannerAdSize.BANNER_FB_SAVED
            else
                bannerAdSize = BannerAdSize.BANNER_FB_LIVE
            bannerAd?.loadBanner(bannerContainer, bannerAdSize)
            bannerAd?.setBannerListener(BannerAdListener(this, bannerAdSize))
            interstitialAd!!.setInterstitialListener(InterstitialListener(this))
            // Replaces the banner object with one built with this activity as both arguments and
            // the INTER_FB_MAIN placement; this is the instance whose showInterstitial
            // onBackPressed tries first.
            bannerAd = BannerAd(this, this, AdPlacement.INTER_FB_MAIN)
        }
    }

    /**
     * Example: with 3 items on page 2 (the last), nextItem becomes 1, item 2 is removed and the
     * pager reopens on page 1. With 1 item, nextItem becomes -1, setupPager installs an empty
     * adapter and the size check sends the user back.
     */
    private fun deleteCurrent() {
        val currentPosition = findViewById<ViewPager>(R.id.view_pager_preview).currentItem
        var nextItem = currentPosition
        if (currentPosition == statusList.size - 1)
            nextItem = currentPosition - 1
        val mediaFile = File(statusList[currentPosition].path)
        if (mediaFile.exists()) {
            mediaFile.delete()
        }

        statusList.removeAt(currentPosition)
        // Detaching the old adapter before rebuilding keeps the pager from holding pages for the
        // removed entry.
        findViewById<ViewPager>(R.id.view_pager_preview).adapter = null
        setupPager(statusList, nextItem)
        // An empty list leaves via onBackPressed; finishWithResult then reports "yes" because the
        // sizes differ.
        if(statusList.size <= 0) {
            onBackPressed()
        }
    }

    /**
     * Both delete buttons only open the confirm dialog, and the file is removed later in
     * deleteCurrent. Download hands the current item's path to DialogUtils.saveStatus.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_toolbar_preview_back -> {
                onBackPressed()
            }
            R.id.layout_action_delete -> {
                deleteDialog?.show()
            }
            R.id.layout_action_share -> {
                shareFile()
            }
            R.id.layout_action_download -> {
                DialogUtils.saveStatus(this, statusList[findViewById<ViewPager>(R.id.view_pager_preview).currentItem].path, SaveCallback(0, this))
            }
            R.id.layout_action_delete_saved -> {
                deleteDialog?.show()
            }
            R.id.layout_action_share_saved -> {
                shareFile()
            }
            R.id.layout_action_repost_saved -> {
                shareToWhatsApp()
            }
            R.id.layout_action_repost -> {
                shareToWhatsApp()
            }
        }
    }

    /**
     * Shares the current page's image through a content URI from FileProvider; the authority
     * string must match the provider the app declares, or getUriForFile throws.
     */
    private fun shareFile() {
        val currentPosition = findViewById<ViewPager>(R.id.view_pager_preview).currentItem
        val intent = Intent(android.content.Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_SUBJECT, "some files")
        intent.type = "image/*"
        val mStatusFile = File(statusList[currentPosition].path)
        val contentUri = FileProvider.getUriForFile(this, "statussaver.downloadstatus.savestatus.WAstatusdownloader.provider", mStatusFile)
        intent.putExtra(Intent.EXTRA_STREAM, contentUri)
        startActivity(Intent.createChooser(intent, "Share image File"))
    }

    /**
     * Same intent as shareFile, but setPackage limits the target to that one app package.
     */
    private fun shareToWhatsApp() {
        val currentPosition = findViewById<ViewPager>(R.id.view_pager_preview).currentItem
        val intent = Intent(android.content.Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_SUBJECT, "some files")
        intent.type = "image/*"
        val mStatusFile = File(statusList[currentPosition].path)
        val contentUri = FileProvider.getUriForFile(this, "statussaver.downloadstatus.savestatus.WAstatusdownloader.provider", mStatusFile)
        intent.putExtra(Intent.EXTRA_STREAM, contentUri)
        intent.setPackage("com.whatsapp")
        startActivity(Intent.createChooser(intent, "Share image File"))
    }

    /**
     * Order matters: the banner object's interstitial is tried first, then interstitialAd, and the
     * activity finishes here only if neither shows. When one does show, finishing happens later in
     * onInterstitialDismissed or onInterstitialClosed.
     */
    override fun onBackPressed() {
        if (!Utils_SharedPreference().isPremium(this)) {
            if (bannerAd != null ){
                if( bannerAd?.showInterstitial() == false) {
                    if (interstitialAd != null) {
                        if (!interstitialAd!!.showInterstitial())
                            finishWithResult()
                    } else
                        finishWithResult()
                }
            }else
            finishWithResult()
        } else
            finishWithResult()

    }

    /**
     * Reuses the launching intent as the result. Example: opened with 5 items and one deleted, 4
     * differs from 5, so "data_changed" is "yes" with RESULT_OK; with nothing deleted and
     * dataChanged false it is "no" with RESULT_CANCELED.
     */
    private fun finishWithResult() {
        val data = intent

        if (originalList.size == statusList.size && dataChanged == false) {
            data.putExtra("data_changed", "no")
            setResult(RESULT_CANCELED, data)
        } else {
            data.putExtra("data_changed", "yes")
            setResult(RESULT_OK, data)
        }
        finish()
    }
    /**
     * Builds a fresh adapter with one PreviewImageFragment per status, passing the path as the
     * "file_path" argument and as the page title. The list must hold StatusObject items. A pos of
     * -1, reached when deleting the only item, installs an empty adapter and skips the title and
     * listener.
     */
    private fun setupPager(msgList: List<Any>, pos: Int) {
        val adapter = Instagram_Main_Activity.InstagramPagerAdapter(supportFragmentManager, 0)
         if (pos != -1 ) {
            for (i in msgList.indices) {

                val file = (msgList as List<StatusObject>)[i]
                val obj = file.path
                val savedImageFragment = PreviewImageFragment()
                val bundle = Bundle()
                bundle.putString("file_path", obj)
                savedImageFragment.arguments = bundle
                adapter.fragments.add(savedImageFragment)
                adapter.titles.add(file.path)
             }
            findViewById<ViewPager>(R.id.view_pager_preview).adapter = adapter
            findViewById<ViewPager>(R.id.view_pager_preview).currentItem = pos
            findViewById<TextView>(R.id.tv_title_toolbar_preview)
                    .text = resources.getString(R.string.title_photos)
            // A new listener is added on every rebuild, including each one after a delete.
            findViewById<ViewPager>(R.id.view_pager_preview).addOnPageChangeListener(PageChangeListener(this))
         } else{
             findViewById<ViewPager>(R.id.view_pager_preview).adapter = adapter
        }
    }


    override fun onAdOpened() {
    }

    override fun onAdClicked() {
    }

    override fun onAdImpression() {
    }

    override fun onAdLoaded() {
    }

    /**
     * Reached after an interstitial shown from onBackPressed, so finishing is completed here.
     */
    override fun onInterstitialDismissed() {
        finishWithResult()
    }

    /**
     * Swaps in a fresh INTER_AM interstitial; the activity is not finished from this callback.
     */
    override fun onInterstitialFailed() {
        interstitialAd = InterstitialAd(this,this, AdPlacement.INTER_AM)
    }

    override fun onInterstitialClosed() {
        finishWithResult()
    }

    companion object {

        fun updateDownloadIcon(activity: ImagePreviewActivity) {
            val currentPosition = activity.findViewById<ViewPager>(R.id.view_pager_preview).currentItem
            val statusObj = activity.statusList[currentPosition]
            val file = File(statusObj.path)
            val path = Environment.getExternalStorageDirectory().absolutePath + "/StatusSaver" + File.separatorChar + file.name
            if (File(path).exists()) {
                activity.findViewById<ImageView>(R.id.save_image_status).setImageResource(R.drawable.ic_download_complete)
                activity.findViewById<TextView>(R.id.tv_download_img)
                        .text = activity.resources.getString(R.string.title_downloaded)
            } else {
                activity.findViewById<ImageView>(R.id.save_image_status).setImageResource(R.drawable.ic_download_white)
                activity.findViewById<TextView>(R.id.tv_download_img)
                        .text = activity.resources.getString(R.string.title_download)
            }
        }

        /**
         * These accessors let listener classes outside the activity read and set its private
         * fields.
         */
        fun getInterstitialAd(activity: ImagePreviewActivity): InterstitialAd?{
            return activity.interstitialAd
        }

        /**
         * Passing true makes finishWithResult return "yes" even when no item was deleted.
         */
        fun setDataChanged(activity: ImagePreviewActivity, bool: Boolean){
            activity.dataChanged = bool
        }

        fun getFrom(activity: ImagePreviewActivity):String?{
            return activity.from
        }
    }
}
