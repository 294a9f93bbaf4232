/*
 * Home screen that routes to live statuses, the saved gallery, a remove-ads purchase and settings,
 * and asks for confirmation through an exit dialog on back. onCreate starts the billing processor,
 * builds the exit and remove-ads dialogs, and for non-premium users loads native ads and tries to
 * show an interstitial. Helper listener classes reach the private state through the companion
 * functions. startPurchase launches a purchase only after setBillingReady(true); before that it
 * shows a wait message.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities

import adsdk.core.ads.BannerAd
import adsdk.core.ads.BannerAdSize
import adsdk.core.ads.InterstitialAd
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.anjlab.android.iab.v3.BillingProcessor
import com.nabinbhandari.android.permissions.Permissions
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R
import statussaver.downloadstatus.savestatus.WAstatusdownloader.models.MyAnimationUtils
import statussaver.downloadstatus.savestatus.WAstatusdownloader.utils.DialogUtils
import com.dorraro.downloader.video.image.saver.activity.Setting_Activity
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_SharedPreference

class MainActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Created for every user but shown only for non-premium ones.
     */
    private var appAd: InterstitialAd? = null
    private var nativeAd: InterstitialAd? = null
    private var bannerAd: BannerAd? = null

    private var removeAdsDialog: Dialog? = null
    private var exitDialog : Dialog? = null
    private var billingClient: BillingProcessor?= null
    /**
     * Stays false until setBillingReady is called, and gates startPurchase.
     */
    private var billingReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        appAd = InterstitialAd(this)
        // The processor must be initialized before any purchase; BillingListener receives its
        // callbacks with this activity.
        billingClient = BillingProcessor(this, "YOUR_LICENSE_KEY", "YOUR_MERCHANT_ID", BillingListener(this))
        billingClient!!.initialize()

        // The exit dialog has no title and a transparent background, sits at the bottom with the
        // screen behind dimmed to 0.7, and can be dismissed by back or by touching outside it.
        exitDialog = Dialog(this, R.style.exitDialog)
        exitDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        exitDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        exitDialog!!.setContentView(R.layout.dlg_exit)
        exitDialog!!.setCancelable(true)
        var alertWindow = exitDialog!!.window
        WindowManager.LayoutParams().copyFrom(exitDialog!!.window?.attributes)
        var lp: WindowManager.LayoutParams = alertWindow!!.attributes
        lp.gravity= Gravity.BOTTOM
        lp.dimAmount = 0.7f
        alertWindow.attributes = lp
        exitDialog!!.setCanceledOnTouchOutside(true)
        // The native ad container stays empty for premium users.
        var adLayout = exitDialog!!.findViewById<FrameLayout>(R.id.admob_layout_native_exit)
        var tvTap = exitDialog?.findViewById<TextView>(R.id.tv_exit_tap)
        if (!Utils_SharedPreference().isPremium(this)) {
            val interstitialAd = InterstitialAd(this)
            interstitialAd.loadNativeAd(adLayout, R.layout.ad_unified_exit, BannerAdSize.NATIVE_AM_EXIT)
        }
        tvTap?.setOnClickListener(ButtonClickListener(2, this))
        exitDialog?.setOnKeyListener(ExitKeyListener(this))
        // The remove-ads dialog comes from DialogUtils; its block-ads button is animated and, like
        // the cross icon, handled by a numbered ButtonClickListener.
        removeAdsDialog = DialogUtils.createRemoveAdsDialog(this)
        val btnBlockAds = removeAdsDialog!!.findViewById<Button>(R.id.btn_blockAds)
        val tvCross = removeAdsDialog?.findViewById<ImageView>(R.id.iv_cross_remove_ads)
        val myAnimationUtils = MyAnimationUtils(this)
        myAnimationUtils.animateView(btnBlockAds)
        btnBlockAds?.setOnClickListener(ButtonClickListener(3, this))
        tvCross?.setOnClickListener(ButtonClickListener(4, this))

        findViewById<ConstraintLayout>(R.id.container_btn_live_status).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.container_btn_saved_gallery).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.container_btn_remove_ads).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.container_btn_settings).setOnClickListener(this)
        attachTouchEffect(findViewById<ConstraintLayout>(R.id.container_btn_live_status))
        attachTouchEffect(findViewById<ConstraintLayout>(R.id.container_btn_saved_gallery))
        attachTouchEffect(findViewById<ConstraintLayout>(R.id.container_btn_remove_ads))
        attachTouchEffect(findViewById<ConstraintLayout>(R.id.container_btn_settings))
        // Non-premium users only: the interstitial is shown and a native ad fills
        // native_main_admob.
        if (!Utils_SharedPreference().isPremium(this)) {
            appAd?.showInterstitial()
            nativeAd = InterstitialAd(this)
            bannerAd = BannerAd(this)
            nativeAd?.showNativeAd(findViewById(R.id.native_main_admob), R.layout.ad_unified_main, BannerAdSize.NATIVE_AM_MAIN)
            nativeAd?.setNativeAdListener(NativeAdListener(this))
        }
    }

    /**
     * A null view is ignored; otherwise every home button shares the same touch listener type.
     */
    private fun attachTouchEffect(view: View?){
        view?.setOnTouchListener(ViewTouchListener(1, this))
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.container_btn_live_status ->{
                // Runtime storage permission exists only from API 23. Without it,
                // Permissions.check asks the user and PermissionListener handles the outcome; with
                // it, the live status screen opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Permissions.check(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), null, null, PermissionListener(this))
                } else {
                    startActivity(Intent(this, LiveStatusActivity::class.java))
                }
            }
            R.id.container_btn_saved_gallery -> {
                startActivity(Intent(this, SavedGalleryActivity::class.java))
            }
            R.id.container_btn_remove_ads -> {
                removeAdsDialog?.show()
            }
            R.id.container_btn_settings ->{
                startActivity(Intent(this, Setting_Activity::class.java))
            }
        }
    }


    /**
     * The first back press shows the exit dialog. If it is already showing, the dialog is
     * dismissed and the activity finishes. exitDialog is always set in onCreate, so the !! holds
     * after creation.
     */
    override fun onBackPressed() {
        if(exitDialog!!.isShowing) {
            exitDialog?.dismiss()
            finish()
        } else {
            exitDialog?.show()
        }
    }
    companion object {
        fun getBillingClient(activity: MainActivity): BillingProcessor? {
            return activity.billingClient
        }

        fun getExitDialog(activity: MainActivity): Dialog? {
            return activity.exitDialog
        }

        fun getBannerAd(activity: MainActivity): BannerAd? {
            return activity.bannerAd
        }

        fun getRemoveAdsDialog(activity: MainActivity): Dialog? {
            return activity.removeAdsDialog
        }

        fun setBillingReady(activity: MainActivity, bool: Boolean) {
            activity.billingReady = bool
        }

        /**
         * Before billing is ready, only a wait message is shown; once ready, the product id comes
         * from the in_app_remove_ad string resource.
         */
        fun startPurchase(activity: MainActivity){
            if (activity.billingReady) {
                activity.billingClient!!.purchase(activity, activity.resources.getString(R.string.in_app_remove_ad))
            } else {
                DialogUtils.showMessage(activity, "Billing process not initialized. Please wait")
            }
        }
    }
}
