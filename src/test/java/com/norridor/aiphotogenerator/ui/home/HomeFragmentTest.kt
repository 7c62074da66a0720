/*
 * Drives the Home page of the main pager through the running app. openHome starts the activity,
 * records each fragment created anywhere under it into pushed, and finds HomeFragment as the first
 * pager page by tag f0. Tests tap views, settle the main looper and read state back from the
 * binding, from sheets in Home's parent fragment manager, from the activity's preferences and from
 * pushed fragments. BillingClient and MobileAds switches are set before the app starts, and reset
 * restores them and waits for open processing. Native graphics mode lets the tint test read real
 * bitmap pixels.
 */
package com.norridor.aiphotogenerator.ui.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.imagegen.ImageApiServer
import app.ui.resultmain.ArtDetailDialog
import billing.BillingClient
import billing.BillingResults
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.MobileAds
import com.norridor.aiphotogenerator.AppRun
import com.norridor.aiphotogenerator.R
import com.norridor.aiphotogenerator.model.ResultData
import com.norridor.aiphotogenerator.ui.dialog.upgrade.UpgradeDialog
import com.norridor.aiphotogenerator.ui.main.MainActivity
import com.norridor.aiphotogenerator.ui.main.MainFragment
import com.norridor.aiphotogenerator.ui.result.ResultFragment
import com.norridor.aiphotogenerator.ui.result.process.ProcessFragment
import com.norridor.aiphotogenerator.ui.subscribe.SubscribeFragment
import com.norridor.aiphotogenerator.ui.subscribe.SubscribeType
import databinding.FragmentHomeBinding
import extensions.isSubscribed
import extensions.setSubscribed
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import kotlin.math.abs
import java.io.File

/** The Home page of the pager, driven through the app as a user would. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFragmentTest {
    private lateinit var activity: MainActivity
    private lateinit var home: HomeFragment
    private val pushed = ArrayList<Fragment>()

    @After
    fun reset() {
        AppRun.awaitProcessing()
        // These restore ad fill and billing state that single tests change before starting the
        // app.
        MobileAds.fill = true
        BillingClient.resetForTest()
    }

    private fun openHome(): FragmentHomeBinding {
        ImageApiServer.start() // processing, once pushed, talks to the stand-in API
        activity = AppRun.start()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, state: android.os.Bundle?) {
                pushed.add(f)
            }
        }, true)
        val main = activity.supportFragmentManager.findFragmentById(R.id.root_layout) as MainFragment
        // Tag f0 selects the pager's first page from MainFragment's child manager.
        home = main.childFragmentManager.findFragmentByTag("f0") as HomeFragment
        return home.binding
    }

    private fun tap(view: View) {
        view.performClick()
        AppRun.settle()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // This polls up to 50 times with a 100 ms sleep and a settle between, then asserts, so a
        // timeout fails with the given message.
        for (i in 0 until 50) { if (done()) return; Thread.sleep(100); AppRun.settle() }
        assertTrue(what, done())
    }

    /** The sheet of [T] Home shows now (in the pager's fragment manager), if any. */
    private inline fun <reified T : Fragment> sheet(): T? =
        home.parentFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    /** The processing request Home pushed, if any. */
    private fun processing(): ArtDetailDialog? =
        pushed.filterIsInstance<ArtDetailDialog>().firstOrNull { it.isShowProcess }

    /**
     * These are the activity-level preferences, where the tests read the stored plan prices.
     */
    private fun prefs() = activity.getPreferences(Context.MODE_PRIVATE)

    @Test
    fun carouselLoopsPaddedSamplesAndTintsFromTheSelectedPicture() {
        val b = openHome()
        val samples = JSONArray(activity.assets.open("onboarding_data.json").bufferedReader().readText())
        val names = (0 until samples.length()).map { samples.getJSONObject(it).getString("name") }
        val items = (b.viewPager.adapter as DiscoverAdapter).discoverItems
        val n = names.size
        // The adapter holds the JSON samples with the last one copied in front and the first one
        // copied at the end. So n samples give n+2 items, with the real ones at 1..n.
        assertEquals(listOf(names.last()) + names + names.first(), items.map { it.name })
        assertEquals(3, b.viewPager.currentItem)

        fun tintedBy(page: Int): Boolean {
            val path = items[page].image.removePrefix("file:///android_asset/")
            // The Home background is compared with the top-left pixel of the page's asset image,
            // allowing a difference of up to 16 in each of red, green and blue.
            val want = BitmapFactory.decodeStream(activity.assets.open(path)).getPixel(0, 0)
            val got = (b.layoutHome.background as ColorDrawable).color
            return listOf(Color::red, Color::green, Color::blue).all { abs(it(want) - it(got)) <= 16 }
        }
        // The tint is applied asynchronously, so the test waits for it.
        waitFor("tinted by the first page") { tintedBy(3) }

        // The padding page at each end jumps to the real page it copies.
        b.viewPager.setCurrentItem(n + 1, true)
        AppRun.settle()
        // Moving to n+1, the trailing copy of the first sample, lands on 1. Moving to 0, the
        // leading copy of the last sample, lands on n.
        assertEquals(1, b.viewPager.currentItem)
        waitFor("tinted by the first sample") { tintedBy(1) }
        b.viewPager.setCurrentItem(0, true)
        AppRun.settle()
        assertEquals(n, b.viewPager.currentItem)
        waitFor("tinted by the last sample") { tintedBy(n) }
    }

    @Test
    fun promptCounterRandomClearFocusAndGenerateGate() {
        val b = openHome()
        b.edtGenerate.setText("a red fox")
        // The counter shows the length over 500; "a red fox" has 9 characters, so it reads 9/500.
        assertEquals("9/500", b.tvLengthValue.text.toString())
        tap(b.btnRandom)
        val random = b.edtGenerate.text.toString()
        assertTrue(random.isNotEmpty())
        assertEquals("${random.length}/500", b.tvLengthValue.text.toString())
        tap(b.btnClearPrompt)
        assertEquals("", b.edtGenerate.text.toString())
        assertEquals("0/500", b.tvLengthValue.text.toString())

        assertTrue(b.edtGenerate.requestFocus())
        // Both IME Done and the Back key before the IME take focus off the prompt.
        b.edtGenerate.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertFalse(b.edtGenerate.isFocused)
        assertTrue(b.edtGenerate.requestFocus())
        b.edtGenerate.onKeyPreIme(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(b.edtGenerate.isFocused)

        tap(b.btnGenerate)
        // The prompt is empty here, so Generate only shows the toast with its custom layout, and
        // no upgrade sheet.
        assertNotNull(ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast))
        assertNull(sheet<UpgradeDialog>())

        b.edtGenerate.setText("a red fox")
        tap(b.btnGenerate)
        // With a prompt but no subscription the upgrade sheet opens, and dismissing it pushes no
        // processing.
        sheet<UpgradeDialog>()!!.dismiss()
        AppRun.settle()
        assertNull(processing())

        activity.setSubscribed(true)
        // Once subscribed, Generate skips the sheet and pushes both the processing request and a
        // ProcessFragment.
        tap(b.btnGenerate)
        assertNull(sheet<UpgradeDialog>())
        assertEquals("a red fox", processing()!!.resultData.prompt)
        assertTrue(pushed.any { it is ProcessFragment })
    }

    @Test
    fun upgradeSheetWatchAdGoesOnToProcessingUpgradeOpensSubscribe() {
        val b = openHome()
        b.edtGenerate.setText("a red fox")
        tap(b.btnGenerate)
        tap(sheet<UpgradeDialog>()!!.requireView().findViewById(R.id.btn_watch_ad))
        // Watch Ad carries on straight into processing with the prompt.
        assertEquals("a red fox", processing()!!.resultData.prompt)

        tap(b.btnGenerate)
        // On the next sheet, Upgrade opens the subscribe sheet instead.
        tap(sheet<UpgradeDialog>()!!.requireView().findViewById(R.id.btn_upgrade))
        assertNotNull(sheet<SubscribeFragment>())
    }

    @Test
    fun upgradeSheetWithoutAnyAdOnlyWarns() {
        // Ad fill is turned off before the app starts, so Watch Ad can only show the warning
        // toast.
        MobileAds.fill = false
        val b = openHome()
        b.edtGenerate.setText("a red fox")
        tap(b.btnGenerate)
        tap(sheet<UpgradeDialog>()!!.requireView().findViewById(R.id.btn_watch_ad))
        assertTrue(ShadowToast.showedToast("Ad wasn't loaded."))
        assertNull(processing())
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi") // a phone screen: the sheet opens at its peek height
    fun subscribeSheetUnpaidUnlocksNothingOwnedPurchaseResumesGenerate() {
        val b = openHome()
        b.edtGenerate.setText("a red fox")
        tap(b.btnGenerate)
        tap(sheet<UpgradeDialog>()!!.requireView().findViewById(R.id.btn_upgrade))
        val s = sheet<SubscribeFragment>()!!
        val v = s.requireView()
        // The opened sheet shows Continue, below both plans, inside the window without dragging.
        val shown = IntArray(2).also { v.findViewById<View>(R.id.btn_continue).getLocationOnScreen(it) }
        // The bottom of Continue, its screen y plus its height, must fit within the height of the
        // dialog window's decor view.
        assertTrue(shown[1] + v.findViewById<View>(R.id.btn_continue).height <= s.requireDialog().window!!.decorView.height)
        // The shown prices are the values stored in preferences under PRICE_WEEKLY and
        // PRICE_LIFETIME.
        assertEquals(prefs().getString("PRICE_WEEKLY", null), v.findViewById<TextView>(R.id.tv_price_weekly).text.toString())
        assertEquals(prefs().getString("PRICE_LIFETIME", null), v.findViewById<TextView>(R.id.tv_price_lifetime).text.toString())
        val weekly = v.findViewById<android.widget.RadioButton>(R.id.rb_weekly)
        val lifetime = v.findViewById<android.widget.RadioButton>(R.id.rb_lifetime)
        // Weekly is preselected. Choosing lifetime sets selectedType to TIME_LIFE and unchecks
        // weekly, so the two buttons act as one group.
        assertTrue(weekly.isChecked)
        tap(lifetime)
        assertEquals(SubscribeType.TIME_LIFE, s.selectedType)
        assertFalse(weekly.isChecked)

        tap(v.findViewById(R.id.btn_continue)) // the stand-in answers unpaid
        // An unpaid answer leaves the user unsubscribed, Pro visible, the sheet open and no
        // processing pushed.
        assertFalse(activity.isSubscribed())
        assertEquals(View.VISIBLE, b.btnPro.visibility)
        assertNotNull(sheet<SubscribeFragment>())
        assertNull(processing())

        // The test's own stand-in call: the flow now answers with an owned purchase.
        BillingClient.makeOwnedForTest("com.norridor.dreamai.lifetime", "inapp")
        // With an owned lifetime in-app purchase, Continue subscribes, hides Pro, closes the sheet
        // and resumes the pending generate with its prompt.
        tap(v.findViewById(R.id.btn_continue))
        assertTrue(activity.isSubscribed())
        assertEquals(View.GONE, b.btnPro.visibility)
        assertNull(sheet<SubscribeFragment>())
        assertEquals("a red fox", processing()!!.resultData.prompt)
    }

    @Test
    fun billingReconnectsOnceStoresPricesAndOwnedPlanHidesPro() {
        // Here an owned subscription is combined with a dropped first connection. Prices are still
        // stored after the reconnect, and the owned plan marks the user subscribed and hides Pro.
        BillingClient.makeOwnedForTest("com.norridor.dreamai", "subs")
        BillingClient.loseNextConnectionForTest()
        val b = openHome()
        assertEquals("$4.99", prefs().getString("PRICE_WEEKLY", null)) // the stand-in's weekly offer
        assertEquals("$29.99", prefs().getString("PRICE_LIFETIME", null))
        assertTrue(activity.isSubscribed())
        assertEquals(View.GONE, b.btnPro.visibility)
    }

    @Test
    fun discoverSampleOpensItsDetailAndTryPromptRunsProcessing() {
        // The server handle is kept so the endpoint that processing called can be read afterwards.
        val server = ImageApiServer.start()
        val b = openHome()
        val adapter = b.viewPager.adapter as DiscoverAdapter
        val small = File(activity.cacheDir, "small.png") // a sample no larger than 720 px
        small.outputStream().use { Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Page 3's image is replaced with the small file and the page is rebound, so the tapped
        // view shows it.
        adapter.discoverItems[3] = adapter.discoverItems[3].copy(image = small.path)
        adapter.notifyItemChanged(3)
        AppRun.settle()
        val item = adapter.discoverItems[3]
        // ViewPager2 keeps its pages in a RecyclerView at child 0, which gives access to the
        // page's view holder.
        val pages = b.viewPager.getChildAt(0) as RecyclerView
        tap(pages.findViewHolderForAdapterPosition(3)!!.itemView)
        // Tapping a sample pushes exactly one ArtDetailDialog carrying that sample and one
        // ResultFragment showing its name as the prompt.
        val detail = pushed.filterIsInstance<ArtDetailDialog>().single()
        assertEquals(item, detail.discoverData)
        val result = pushed.filterIsInstance<ResultFragment>().single()
        assertEquals(item.name, result.binding.tvPrompt.text.toString())
        waitFor("sample picture shown") { result.binding.imgResult.drawable != null }
        assertEquals(View.GONE, result.binding.btnUpscale.visibility) // a sample has nothing to upscale

        tap(result.binding.btnGenerateAgain)
        // Generate Again pushes a ProcessFragment whose ResultData prompt is the sample's name.
        val process = pushed.filterIsInstance<ProcessFragment>().single()
        assertEquals(item.name, (process.requireArguments().getSerializable("RESULT_DATA") as ResultData).prompt)
        waitFor("new result shown") { result.binding.tvGenerateAgain.text.toString() == "Generate Again" }
        // Once the label reads Generate Again, the server's last endpoint was text2image and the
        // prompt still shows the sample's name.
        assertEquals("text2image", server.lastEndpoint)
        assertEquals(item.name, result.binding.tvPrompt.text.toString())
    }
}
