/*
 * Drives the Generate screen as a user would. openGenerate starts the app, taps Create and returns
 * the single GenerateFragment, while a lifecycle callback records each fragment the activity's
 * manager creates into pushed. Settings are changed through their bottom sheets. processedData
 * reads the ResultData argument of the first ArtDetailDialog created, which is how each test sees
 * what Generate sent to processing. ImageApiServer starts before the app so processing has an
 * endpoint, and finish waits for any open processing screen so its reply cannot land in the next
 * test.
 */
package com.norridor.aiphotogenerator.ui.generate

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.imagegen.ImageApiServer
import app.ui.StyleAdapter
import app.ui.resultmain.ArtDetailDialog
import com.norridor.aiphotogenerator.AppRun
import com.norridor.aiphotogenerator.R
import com.norridor.aiphotogenerator.model.ResultData
import com.norridor.aiphotogenerator.ui.dialog.OutputSizeDialog
import com.norridor.aiphotogenerator.ui.dialog.GuidanceDialog
import com.norridor.aiphotogenerator.ui.dialog.StepDialog
import com.norridor.aiphotogenerator.ui.dialog.sampler.SamplerDialog
import com.norridor.aiphotogenerator.ui.dialog.upgrade.UpgradeDialog
import com.norridor.aiphotogenerator.ui.main.MainActivity
import com.norridor.aiphotogenerator.ui.subscribe.SubscribeFragment
import extensions.setSubscribed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GenerateFragmentTest {
    private lateinit var activity: MainActivity
    /**
     * Fragments are kept in creation order. The false flag passed at registration means only
     * fragments created directly in the activity's manager are recorded, not child fragments.
     */
    private val pushed = ArrayList<Fragment>()

    @After
    fun finish() = AppRun.awaitProcessing()

    /** Starts the app, taps Create and returns the Generate screen, by default for a subscriber (no upgrade sheet). */
    private fun openGenerate(subscribed: Boolean = true): GenerateFragment {
        ImageApiServer.start() // processing, once pushed, talks to the stand-in API
        activity = AppRun.start()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, state: android.os.Bundle?) {
                pushed.add(f)
            }
        }, false)
        activity.findViewById<View>(R.id.btn_create).performClick()
        AppRun.settle()
        activity.setSubscribed(subscribed) // after Home's billing check has stored "not subscribed"
        // single() fails the test if Create opened no Generate screen or more than one.
        return activity.supportFragmentManager.fragments.filterIsInstance<GenerateFragment>().single()
    }

    private fun tap(view: View) {
        // Each tap settles the main looper, so sheets open or close before the next step reads
        // them.
        view.performClick()
        AppRun.settle()
    }

    /** The sheet of type [T] now showing; its view lives in the dialog window. */
    private inline fun <reified T : DialogFragment> sheet(): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * This stays null until processing is pushed; the safe calls also give null when the dialog
     * has no arguments.
     */
    private fun processedData(): ResultData? =
        pushed.filterIsInstance<ArtDetailDialog>().firstOrNull()?.arguments?.getSerializable("RESULT_DATA") as ResultData?

    @Test
    fun chosenSettingsReachTheProcessingRequest() {
        val f = openGenerate()
        val b = f.binding
        b.edtGenerate.setText("a red fox in the snow")
        b.edtNegativePrompt.setText("blurry")

        tap(b.btnStep)
        // Seekbar progress 30 is shown, and later sent, as 40 steps.
        sheet<StepDialog>().binding.seekbarStep.progress = 30
        tap(sheet<StepDialog>().binding.btnDone)
        assertEquals("40", b.tvStepValue.text.toString())

        tap(b.btnGuidance)
        sheet<GuidanceDialog>().binding.seekbarGuidance.progress += 10 // ten steps up from the 7.5 it opens on
        tap(sheet<GuidanceDialog>().binding.btnDone)
        // Ten increments take 7.5 to 12.5, adding 5.0 in this case.
        assertEquals("12.5", b.tvPromptLengthValue.text.toString())

        tap(b.btnOutputSize)
        val size = sheet<OutputSizeDialog>().requireView()
        // The 16:9 button followed by Done sets the ratio label, and the request later carries 640
        // by 360.
        tap(size.findViewById(R.id.btn_ratio_169))
        tap(size.findViewById(R.id.btn_done))
        assertEquals("16:9", b.tvOutputSize.text.toString())

        tap(b.btnSampler)
        val rows = sheet<SamplerDialog>().requireView()
            .findViewById<RecyclerView>(R.id.ryc_sampler)
        // The sheet's list is measured and laid out by hand so view holders exist; without this,
        // position 3 would have no view to tap.
        rows.measure(0, 0); rows.layout(0, 0, 600, 1200)
        tap(rows.findViewHolderForAdapterPosition(3)!!.itemView)
        tap(sheet<SamplerDialog>().requireView().findViewById(R.id.btn_done))
        // The row at position 3 of the sampler list is ddim.
        assertEquals("ddim", b.tvSamplerValue.text.toString())

        b.switchRandom.isChecked = false
        // Turning Random off enables the seed field.
        assertTrue(b.edtSeed.isEnabled)
        b.edtSeed.setText("4242")
        b.seekbarStrength.progress = 80
        // Strength progress 80 shows as 0.8 and is sent as 0.8f.
        assertEquals("0.8", b.tvStrengthValue.text.toString())

        tap(b.btnGenerate)
        // The ResultData of the first ArtDetailDialog carries every chosen value, including 16:9
        // as 640 by 360 pixels.
        val sent = processedData()!!
        assertEquals("a red fox in the snow", sent.prompt)
        assertEquals("blurry", sent.negativePrompt)
        assertEquals(40, sent.step)
        assertEquals(12.5f, sent.guidance)
        assertEquals(640 to 360, sent.width to sent.height)
        assertEquals("ddim", sent.sampler)
        assertFalse(sent.seedRandom)
        assertEquals(4242L, sent.seed)
        assertEquals(0.8f, sent.strength)
    }

    @Test
    fun seedFieldWithoutANumberKeepsTheCurrentSeed() {
        val f = openGenerate()
        f.binding.edtGenerate.setText("a red fox")
        f.binding.switchRandom.isChecked = false
        // With Random off and an empty seed field, the seed already held in resultData is expected
        // to be sent unchanged.
        val seed = f.resultData.seed
        f.binding.edtSeed.setText("")
        f.binding.btnGenerate.performClick()
        shadowOf(Looper.getMainLooper()).idle() // opens processing; its request starts 300 ms on, after this check
        assertEquals(seed, processedData()!!.seed)
    }

    @Test
    fun upgradeSheetWatchAdGeneratesUpgradeOpensSubscribe() {
        val b = openGenerate(subscribed = false).binding
        b.edtGenerate.setText("a red fox")
        tap(b.btnGenerate)
        // Upgrade opens SubscribeFragment and pushes no processing. Dismissing that sheet lets the
        // same Generate button be tried again.
        tap(sheet<UpgradeDialog>().requireView().findViewById(R.id.btn_upgrade))
        assertNull(processedData())
        sheet<SubscribeFragment>().dismiss()
        AppRun.settle()

        tap(b.btnGenerate)
        tap(sheet<UpgradeDialog>().requireView().findViewById(R.id.btn_watch_ad))
        // Watch Ad from the second upgrade sheet does reach processing, carrying the prompt.
        assertEquals("a red fox", processedData()!!.prompt)
    }

    @Test
    fun emptyPromptOnlyWarns() {
        val f = openGenerate()
        f.binding.edtGenerate.setText("")
        tap(f.binding.btnGenerate)
        // An empty prompt shows a toast and opens neither processing nor any dialog, the upgrade
        // sheet included.
        assertNotNull(ShadowToast.getLatestToast())
        assertNull(processedData())
        assertTrue(activity.supportFragmentManager.fragments.none { it is DialogFragment })
    }

    @Test
    fun pickedPictureIsPreviewedAndCleared() {
        val f = openGenerate()
        val b = f.binding
        val file = File(activity.cacheDir, "ref.png")
        // A 64×32 PNG in the cache dir is the picked picture, so the preview's size can be checked
        // exactly.
        file.outputStream().use { Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        tap(b.btnSelectImage)
        // The picker is started for a result with ACTION_PICK, and the result is sent back with
        // the file's Uri.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, request.action)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val preview = { (b.imgImageSelected.drawable as BitmapDrawable?)?.bitmap }
        // The preview appears asynchronously, so this polls up to 50 times with a 100 ms sleep and
        // a settle between, about 5 s in all.
        for (i in 0 until 50) { if (preview() != null) break; Thread.sleep(100); AppRun.settle() }
        assertEquals(View.VISIBLE, b.cardImage.visibility)
        assertEquals(View.GONE, b.btnSelectImage.visibility)
        assertEquals(64 to 32, preview()!!.width to preview()!!.height)
        // The picked Uri is stored as text in resultData.inputImage, and clearing resets it to an
        // empty string.
        assertEquals(Uri.fromFile(file).toString(), f.resultData.inputImage)

        tap(b.btnClearImage)
        assertNull(preview())
        assertEquals(View.GONE, b.cardImage.visibility)
        assertEquals(View.VISIBLE, b.btnSelectImage.visibility)
        assertEquals("", f.resultData.inputImage)
    }

    @Test
    fun tappedStyleSetsModelAndStyleId() {
        val f = openGenerate()
        val grid = f.binding.rycStyles
        // Tapping position 1 picks the style whose model is anything_v5 and whose id is 2. The
        // adapter then marks exactly that one style as selected.
        tap(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("anything_v5", f.resultData.model)
        assertEquals("2", f.resultData.styleId)
        val adapter = grid.adapter as StyleAdapter
        assertEquals(1, adapter.selectedPosition)
        assertEquals(listOf(1), adapter.styles.indices.filter { adapter.styles[it].isSelected })
    }
}
