/*
 * Shows photo and video statuses in a two-page pager, with a toolbar that switches between a
 * general menu and a selection menu. Fragments register their refresh listeners and action
 * controllers through the setters. Toolbar clicks are then routed to the controller of the page
 * the pager shows, where index 0 is photos. Selection-mode changes arrive as StatusSelectionEvent
 * objects on an Rx bus that is subscribed only while the window has focus. For non-premium users,
 * ads loaded in onCreate may be shown on back, and closing or dismissing one finishes the
 * activity; companion helpers expose private state to listener classes.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities

import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_SharedPreference
import com.dorraro.downloader.video.image.saver.fragments.Instagram_Main_Activity
import com.dorraro.downloader.video.image.saver.views.NonSwipeableViewPager
import com.anjlab.android.iab.v3.BillingProcessor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import adsdk.core.ads.AdEventListener
import adsdk.core.ads.AdLifecycleListener
import adsdk.core.ads.AdPlacement
import adsdk.core.ads.BannerAd
import adsdk.core.ads.BannerAdSize
import adsdk.core.ads.InterstitialAd

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R
import statussaver.downloadstatus.savestatus.WAstatusdownloader.events.StatusSelectionEvent
import statussaver.downloadstatus.savestatus.WAstatusdownloader.fragments.PhotosFragment
import statussaver.downloadstatus.savestatus.WAstatusdownloader.fragments.VideosFragment
import statussaver.downloadstatus.savestatus.WAstatusdownloader.controllers.StatusActionControler
import statussaver.downloadstatus.savestatus.WAstatusdownloader.utils.AppInitializer
import statussaver.downloadstatus.savestatus.WAstatusdownloader.utils.DialogUtils
import statussaver.downloadstatus.savestatus.WAstatusdownloader.utils.RXEventBusUtils
import statussaver.downloadstatus.savestatus.WAstatusdownloader.models.MyAnimationUtils

class LiveStatusActivity : AppCompatActivity(), View.OnClickListener, AdEventListener, AdLifecycleListener  {

    /**
     * Stays null until the photos fragment calls setPhotosListener, which is why onResume checks
     * it before refreshing.
     */
    private var photosListener: PhotosRefreshListener? = null
    private var videosListener: VideosRefreshListener? = null

    /**
     * Remove-ads dialog built in onCreate and shown by the toolbar's remove-ad button.
     */
    private  var adDialog: Dialog? = null
    private var deleteDialog: AlertDialog? = null
    private var billingHelper: BillingProcessor? = null
    /**
     * Changed only through the companion setBillingReady; while it is false, startRemoveAdPurchase
     * shows a wait message instead of buying.
     */
    private var billingReady = false
    /**
     * Both ad fields stay null for premium users, and onBackPressed treats null as having no ad to
     * show.
     */
    private var adMobAds: InterstitialAd? = null
    private var facebookAds: BannerAd? = null

    /**
     * First child of the TabLayout, holding one view per tab; the clickability of its children is
     * toggled with selection mode so the tabs cannot change page while items are selected.
     */
    private lateinit var tabStrip: LinearLayout

    /**
     * Bus subscription, replaced each time the window regains focus and disposed when focus is
     * lost.
     */
    private var disposable: Disposable? = null

     /**
      * Both controllers are assigned by outside callers through the setters; every use below
      * dereferences them with !!, so it throws if that page has not registered one yet.
      */
     private var photoActionControler: StatusActionControler? = null
    private var videoActionControler: StatusActionControler? = null
    /**
     * Mirrors the last StatusSelectionEvent and decides whether back clears a selection or leaves
     * the screen.
     */
    private var longClickMode = false
    /**
     * Assigned in onCreate; the click handlers and getSharedPref read it, so they must not run
     * before then.
     */
    private lateinit var mySharedPref: AppInitializer
    /**
     * Each of these properties calls findViewById on every read instead of caching the view, so
     * none may be read before setContentView.
     */
    private val view_pager_live: NonSwipeableViewPager get() = findViewById(R.id.view_pager_live)
    private val tablayout_live: TabLayout get() = findViewById(R.id.tablayout_live)
    private val iv_download_all_selected: View get() = findViewById(R.id.iv_download_all_selected)
    private val iv_check_all: View get() = findViewById(R.id.iv_check_all)
    private val iv_delete: View get() = findViewById(R.id.iv_delete)
    private val ic_share_status: View get() = findViewById(R.id.ic_share_status)
    private val iv_toolbar_live_back: View get() = findViewById(R.id.iv_toolbar_live_back)
    private val iv_add_action: View get() = findViewById(R.id.iv_add_action)
    private val iv_share_toolbar_live: View get() = findViewById(R.id.iv_share_toolbar_live)
    private val iv_remove_ad_toolbar_live: View get() = findViewById(R.id.iv_remove_ad_toolbar_live)

    fun setPhotosListener(listener: PhotosRefreshListener) {
        this.photosListener = listener
    }

    fun setVideosListener(listener: VideosRefreshListener) {
        this.videosListener = listener
    }

    fun setPhotoActionControler(statusActionControler: StatusActionControler) {
        this.photoActionControler = statusActionControler
    }

    fun setVideoActionControler(statusActionControler: StatusActionControler) {
        this.videoActionControler = statusActionControler
    }

    /**
     * Back is consumed in priority order: an open chooser popup is closed first, then selection
     * mode is cleared, and only after that may an ad be shown.
     */
    override fun onBackPressed() {
        val popup=findViewById<ConstraintLayout>(R.id.popup)
        if (popup.visibility==View.VISIBLE){
            popup.visibility=View.GONE
        }else {
            // In selection mode, back only clears the selection of the controller for the page the
            // pager shows: 0 is photos, anything else is videos.
            if (longClickMode) {
                if (view_pager_live.currentItem == 0) {
                    photoActionControler!!.clearSelection()
                } else {
                    videoActionControler!!.clearSelection()
                }
            } else {
                // For a non-premium user, facebookAds.showAd is tried first and adMobAds only if
                // that returns false; the activity closes at once only when no ad shows. When an
                // ad does show, the activity stays open and is finished later from onAdClosed or
                // onAdDismissed.
                if (!Utils_SharedPreference().isPremium(this)) {
                    if (facebookAds!=null) {
                        if (!(facebookAds!!.showAd())) {
                            if (adMobAds!=null) {
                                if (!(adMobAds!!.showAd())) {
                                    super.onBackPressed()
                                }
                            }else{
                                super.onBackPressed()
                            }
                        }
                    }else {
                        super.onBackPressed()
                    }
                } else {
                    super.onBackPressed()
                }
            }
        }
    }


    /**
     * Handles every toolbar button registered in onCreate, matching on the view id; a null view is
     * ignored.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when {
                v.id == R.id.iv_download_all_selected -> {
                    if (view_pager_live.currentItem == 0) {
                        photoActionControler!!.downloadSelected()
                    } else {
                        videoActionControler!!.downloadSelected()
                    }
                    // Swiping is turned back on after downloading, whichever page was used, while
                    // longClickMode itself is left unchanged here.
                    view_pager_live.setSwipeable(true)
                }

                v.id == R.id.iv_check_all -> {
                    if (view_pager_live.currentItem == 0) {
                        photoActionControler!!.selectAll()
                    } else {
                        videoActionControler!!.selectAll()
                    }
                }

                v.id == R.id.ic_share_status -> {
                     if (view_pager_live.currentItem == 0) {
                        photoActionControler!!.shareSelected()
                    } else {
                        videoActionControler!!.shareSelected()
                    }
                }

                // Delete only opens the confirmation dialog; the deletion is handled by the
                // DialogOkListener attached to its positive button in onCreate.
                v.id == R.id.iv_delete -> {
                     deleteDialog?.show()
                }
                v.id == R.id.iv_toolbar_live_back->{
                    onBackPressed()
                }
                // Launches the WhatsApp variant stored in preferences. Each package is probed with
                // getPackageInfo, where NameNotFoundException means it is not installed. The
                // "parallelwhatsapp" choice launches the regular com.whatsapp package. Any other
                // stored value does nothing, and any throwable from this block is swallowed.
                v.id==R.id.iv_share_toolbar_live->{
                    try {
                        var isWhatsappInstalled: Boolean
                        var isWhatsappBusinessInstalled: Boolean

                        try {
                            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                            isWhatsappInstalled = true
                        }
                        catch (e: PackageManager.NameNotFoundException) {
                            isWhatsappInstalled = false

                        }

                        try {
                            packageManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES)
                            isWhatsappBusinessInstalled = true
                        }
                        catch (e: PackageManager.NameNotFoundException) {
                            isWhatsappBusinessInstalled = false

                        }

                        if (mySharedPref.getSelectedWhatsApp() == "whatsapp"){
                            if (isWhatsappInstalled) {
                                startActivity(packageManager.getLaunchIntentForPackage("com.whatsapp"))
                            }else{
                                DialogUtils.showMessage(this, "Please Install WhatsApp")
                            }

                        }
                        else if (mySharedPref.getSelectedWhatsApp() == "businesswhatsapp") {
                            if (isWhatsappBusinessInstalled ) {
                                startActivity(packageManager.getLaunchIntentForPackage("com.whatsapp.w4b"))
                            }else{
                                DialogUtils.showMessage(this, "Please Install WhatsAppBusiness")
                            }
                        }
                        else if (mySharedPref.getSelectedWhatsApp() == "parallelwhatsapp"){
                            if (isWhatsappInstalled ){
                                startActivity(packageManager.getLaunchIntentForPackage("com.whatsapp"))

                            }
                            else{

                                DialogUtils.showMessage(this, "Please Install WhatsApp")
                            }
                        }

                    }catch (e:Throwable){

                    }
                }
                v.id == R.id.iv_remove_ad_toolbar_live->{
                    adDialog?.show()
                }
                // Opens the chooser popup and highlights the stored choice with white text and a
                // visible marker image. Each row gets a PopupItemClickListener with index 0, 1 or
                // 2, together with all three text and image views. The popup is hidden again from
                // onBackPressed.
                v.id==R.id.iv_add_action->{
                    val popup=findViewById<View>(R.id.popup)
                    val whatsapp=findViewById<ConstraintLayout>(R.id.whatsapp)
                    val businesswhatsapp=findViewById<ConstraintLayout>(R.id.businesswhatsapp)
                    val parallelwhatsapp=findViewById<ConstraintLayout>(R.id.parallelwhatsapp)
                    val tv_whatsapp=findViewById<TextView>(R.id.tv_whatsapp)
                    val tv_businesswhatsapp=findViewById<TextView>(R.id.tv_businesswhatsapp)
                    val tv_parallelwhatsapp=findViewById<TextView>(R.id.tv_parallelwhatsapp)
                    val imgPopupWhatsapp=findViewById<ImageView>(R.id.img_whatsapp)
                    val imgPopupBusiness=findViewById<ImageView>(R.id.img_businesswhatsapp)
                    val imgPopupparallel=findViewById<ImageView>(R.id.img_parallelwhatsapp)
                    if(mySharedPref.getSelectedWhatsApp()=="whatsapp"){
                        tv_whatsapp.setTextColor(ContextCompat.getColor(this,R.color.text_color_white))
                        imgPopupWhatsapp.visibility=View.VISIBLE
                    }else
                        if(mySharedPref.getSelectedWhatsApp()=="businesswhatsapp") {
                            tv_businesswhatsapp.setTextColor(ContextCompat.getColor(this, R.color.text_color_white))
                            imgPopupBusiness.visibility=View.VISIBLE
                        }else
                            if(mySharedPref.getSelectedWhatsApp()=="parallelwhatsapp") {
                                tv_parallelwhatsapp.setTextColor(ContextCompat.getColor(this, R.color.text_color_white))
                                imgPopupparallel.visibility=View.VISIBLE
                            }
                    popup.visibility=View.VISIBLE
                    whatsapp.setOnClickListener(PopupItemClickListener(0, this, tv_whatsapp, tv_businesswhatsapp, tv_parallelwhatsapp, imgPopupWhatsapp, imgPopupBusiness, imgPopupparallel))
                    businesswhatsapp.setOnClickListener(PopupItemClickListener(1, this, tv_whatsapp, tv_businesswhatsapp, tv_parallelwhatsapp, imgPopupWhatsapp, imgPopupBusiness, imgPopupparallel))
                    parallelwhatsapp.setOnClickListener(PopupItemClickListener(2, this, tv_whatsapp, tv_businesswhatsapp, tv_parallelwhatsapp, imgPopupWhatsapp, imgPopupBusiness, imgPopupparallel))
                }
            }
        }

    }


    /**
     * After a failure, adMobAds is replaced with a new InterstitialAd for the INTER_AM placement,
     * so the next back press tries that one.
     */
    override fun onAdFailed() {
         adMobAds = InterstitialAd(this, this, AdPlacement.INTER_AM)
    }

    /**
     * Finishing here completes the exit that onBackPressed left open when an ad was shown.
     */
    override fun onAdClosed() {
         finish()
     }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_status)
        // Non-premium users get a native ad loaded into admob_native_ad_live with a load listener.
        // facebookAds is then replaced by one that reports to this activity for the INTER_FB_MAIN
        // placement. Premium users instead have the remove-ad button and the native ad container
        // hidden.
        if (!Utils_SharedPreference().isPremium(this)) {
            adMobAds = InterstitialAd(this)
            facebookAds= BannerAd(this)

            adMobAds?.loadNativeAd(findViewById(R.id.admob_native_ad_live), R.layout.ad_unified_banner, BannerAdSize.NATIVE_AM_LIVE)
            adMobAds?.setAdLoadListener(AdLoadListener(this))
             facebookAds=BannerAd(this, this, AdPlacement.INTER_FB_MAIN)
        }
        else{
            findViewById<ImageView>(R.id.iv_remove_ad_toolbar_live).visibility=View.GONE
            findViewById<ConstraintLayout>(R.id.ad_layout_native_live).visibility=View.GONE
        }

        // Must be set before the switch check below and before any click handler reads the stored
        // WhatsApp choice.
        mySharedPref=   AppInitializer(this)
        if (mySharedPref.getSwitchState()=="on"){
            // When the stored switch state is exactly "on", a DelayedRunnable with code 2 runs one
            // second later on this thread's looper.
            Handler().postDelayed(DelayedRunnable(2, this), 1000)
        }

        // The order of the adds fixes the index rule used throughout: page 0 is photos and page 1
        // is videos.
        val adapter = Instagram_Main_Activity.InstagramPagerAdapter(supportFragmentManager, 0)
        adapter.fragments.add(PhotosFragment())
        adapter.titles.add("Photos")
        adapter.fragments.add(VideosFragment())
        adapter.titles.add("Videos")
        view_pager_live.adapter = adapter

        tablayout_live.setupWithViewPager(view_pager_live)

        tablayout_live.getTabAt(0)?.setIcon(R.drawable.ic_photo)
        tablayout_live.getTabAt(1)?.setIcon(R.drawable.ic_videos)

        // The tab views start clickable, matching the non-selection state that
        // handleSelectionEvent restores.
        tabStrip = tablayout_live.getChildAt(0) as LinearLayout
        tabStrip.isEnabled = false

        for (i in 0 until tabStrip.childCount) {
            tabStrip.getChildAt(i).isClickable = true
        }

        // Despite the name, the text_color_white colour is applied with SRC_IN to the photos icon,
        // which is set again to get its drawable; the !! throws if tab 0 or its icon is missing.
        val disabledColor = ContextCompat.getColor(applicationContext, R.color.text_color_white)
        var drawable = tablayout_live.getTabAt(0)?.setIcon(R.drawable.ic_photo)!!.icon!!
        drawable.setColorFilter(disabledColor, PorterDuff.Mode.SRC_IN);
        tablayout_live.addOnTabSelectedListener(TabPageChangeListener(this, view_pager_live))
        // All eight buttons share this activity as click listener and also get a ViewTouchListener
        // with code 0.
        iv_download_all_selected.setOnClickListener(this)
        iv_check_all.setOnClickListener(this)
        iv_delete.setOnClickListener(this)
        ic_share_status.setOnClickListener(this)
        iv_toolbar_live_back.setOnClickListener(this)
        iv_add_action.setOnClickListener(this)
        iv_share_toolbar_live.setOnClickListener(this)
        iv_remove_ad_toolbar_live.setOnClickListener(this)
        attachTouchListener(iv_download_all_selected)
        attachTouchListener(iv_check_all)
        attachTouchListener(iv_delete)
        attachTouchListener(iv_add_action)
        attachTouchListener(ic_share_status)
        attachTouchListener(iv_toolbar_live_back)
        attachTouchListener(iv_share_toolbar_live)
        attachTouchListener(iv_remove_ad_toolbar_live)


        // adDialog!! throws if DialogUtils returns no dialog. The buy button and the close icon
        // share ButtonClickListener, told apart by index 0 and 1.
        adDialog = DialogUtils.createRemoveAdsDialog(this)
        val bt_remove_ad=adDialog!!.findViewById<Button>(R.id.btn_blockAds)
        val iv_cross_remove_ad=adDialog?.findViewById<ImageView>(R.id.iv_cross_remove_ads)

        val bounceAnim = MyAnimationUtils(this)
        bounceAnim.applyBounce(bt_remove_ad)
        bt_remove_ad?.setOnClickListener(ButtonClickListener(0,this))
        iv_cross_remove_ad?.setOnClickListener(ButtonClickListener(1,this))


        // Only the positive "Delete" button is set here, with DialogOkListener code 1.
        val builder = DialogUtils.createDeleteDialogBuilder(this)
        builder.setPositiveButton("Delete", DialogOkListener(1, this))
        deleteDialog = builder.create()

        val base64Key = "YOUR_LICENSE_KEY"
        val merchantID = "YOUR_MERCHANT_ID"

        // Until something calls setBillingReady with true, purchase requests only show the wait
        // message.
        billingHelper = BillingProcessor(this, base64Key, merchantID, BillingListener(this))
        billingHelper!!.initialize()

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // A new subscription is made on every gain of focus, so events are handled only while this
        // window is in front.
        if (hasFocus) {
            // listen for selection-mode events while the window has focus
            val eventBus = RXEventBusUtils.getInstance().getBus()
            disposable = eventBus.observeOn(AndroidSchedulers.mainThread()).subscribe(SelectionObserver(0, this))
        } else {
            // Assumes focus was gained earlier; if disposable is still null, the !! throws.
            disposable!!.dispose()
        }
    }

    /**
     * A null view is skipped by the safe call.
     */
    private fun attachTouchListener(view: View?) {
        view?.setOnTouchListener(ViewTouchListener(0,  this))
    }

    companion object {

        @JvmStatic
        fun handleSelectionEvent(activity: LiveStatusActivity, o: Any) {
            if (o is StatusSelectionEvent) {
                activity.longClickMode = o.isSelectionMode()

                if (activity.longClickMode) {
                    val defaultConstraintLayout=activity.findViewById<ConstraintLayout>(R.id.toolbar_menu_general)
                    defaultConstraintLayout.visibility= View.GONE
                    val constraintLayoutLongPress = activity.findViewById<ConstraintLayout>(R.id.toolbar_menu_long_click)
                    constraintLayoutLongPress.visibility = View.VISIBLE

                    activity.findViewById<NonSwipeableViewPager>(R.id.view_pager_live).setSwipeable(false)
                    for (i in 0 until activity.tabStrip.childCount) {
                        activity.tabStrip.getChildAt(i).isClickable = false
                    }
                } else {
                    val defaultConstraintLayout=activity.findViewById<ConstraintLayout>(R.id.toolbar_menu_general)
                    defaultConstraintLayout.visibility= View.VISIBLE
                    val constraintLayoutLongPress = activity.findViewById<ConstraintLayout>(R.id.toolbar_menu_long_click)
                    constraintLayoutLongPress.visibility = View.GONE
                    activity.findViewById<NonSwipeableViewPager>(R.id.view_pager_live).setSwipeable(true)
                    for (i in 0 until activity.tabStrip.childCount) {
                        activity.tabStrip.getChildAt(i).isClickable = true
                    }
                }
            }
        }

        @JvmStatic
        fun startRemoveAdPurchase(activity: LiveStatusActivity) {
            if (activity.billingReady) {
                activity.billingHelper!!.purchase(activity, activity.resources.getString(R.string.in_app_remove_ad))
            } else {
                DialogUtils.showMessage(activity, "Billing process not initialized. Please wait")
            }
        }

        @JvmStatic
        fun setBillingReady(activity: LiveStatusActivity, billingReady: Boolean) {
            activity.billingReady = billingReady
        }

        @JvmStatic
        fun getBillingHelper(activity: LiveStatusActivity): BillingProcessor? {
            return activity.billingHelper
        }

        @JvmStatic
        fun restartActivity(activity: LiveStatusActivity) {
                activity.finish()
                activity.startActivity(activity.intent)
        }

        @JvmStatic
        fun getSharedPref(activity: LiveStatusActivity): AppInitializer {
            return activity.mySharedPref
        }

        @JvmStatic
        fun resetSelection(activity: LiveStatusActivity) {
            activity.photoActionControler!!.selectAll()
            activity.videoActionControler!!.selectAll()
            activity.photoActionControler!!.downloadSelected()
            activity.videoActionControler!!.downloadSelected()
            activity.view_pager_live.setSwipeable(true)
        }

        @JvmStatic
        fun getPhotoActionControler(activity: LiveStatusActivity): StatusActionControler? {
            return activity.photoActionControler
        }

        @JvmStatic
        fun getVideoActionControler(activity: LiveStatusActivity): StatusActionControler? {
            return activity.videoActionControler
        }

        @JvmStatic
        fun getFacebookAds(activity:LiveStatusActivity):BannerAd?{
            return activity.facebookAds
        }

        @JvmStatic
        fun getAdDialog(activity:LiveStatusActivity):Dialog?
        {
            return activity.adDialog
        }
    }

    /**
     * Only the listener of the page the pager shows is refreshed. A listener not yet registered
     * is skipped instead of failing.
     */
    override fun onResume() {
        super.onResume()
        if (view_pager_live.currentItem == 0) {
            if (photosListener != null) {
                photosListener!!.onRefresh()
            }
        } else {
            if (videosListener != null) {
                videosListener!!.onRefresh()
            }
        }
    }
    override fun onAdOpened() {
    }

    override fun onAdClicked() {
    }

    /**
     * Dismissal also finishes the activity, the same as onAdClosed.
     */
    override fun onAdDismissed() {
        finish()
    }

    override fun onAdLoaded() {
    }

    override fun onAdImpression() {
    }
}
