/*
 * Robolectric tests run the generate flow against a local ImageApiServer. Prompts come from Home
 * or Generate, pass through ProcessFragment, and end in ResultFragment hosted by ArtDetailDialog.
 * The result screen's copy, share, save, copy-and-edit, generate-again and upscale buttons are
 * then exercised. setUp starts the server, resets the database instance, opens MainActivity as a
 * subscriber and records every fragment created in the activity tree into created. Work crosses
 * other threads, so waitFor polls while settling the main looper. Assertions read the server's
 * last request, the history files and the database rows.
 */
package com.norridor.aiphotogenerator.ui.result

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.alledor.AlleDorEntity
import app.imagegen.ImageApiServer
import app.ui.resultmain.ArtDetailDialog
import com.norridor.aiphotogenerator.AppRun
import com.norridor.aiphotogenerator.R
import com.norridor.aiphotogenerator.room.AlleDorDatabase
import com.norridor.aiphotogenerator.ui.dialog.upgrade.UpgradeDialog
import com.norridor.aiphotogenerator.ui.generate.GenerateFragment
import com.norridor.aiphotogenerator.ui.home.HomeFragment
import com.norridor.aiphotogenerator.ui.main.MainActivity
import com.norridor.aiphotogenerator.ui.main.MainFragment
import com.norridor.aiphotogenerator.ui.my_arts.MyArtsFragment
import com.norridor.aiphotogenerator.ui.result.process.ProcessFragment
import extensions.setSubscribed
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.File

/** Processing (A10) and the result screen (A11), driven from Home, Generate and My Arts. */
@RunWith(RobolectricTestRunner::class)
class ProcessAndResultTest {
    /**
     * Each test gets a fresh server. Tests read lastRequest as JSON and lastEndpoint, and may set
     * failWith or clear lastEndpoint.
     */
    private lateinit var server: ImageApiServer
    private lateinit var activity: MainActivity
    /**
     * JUnit builds a new instance per test, so this list starts empty each time. It keeps
     * fragments even after they are removed, which is how ProcessFragment is still found.
     */
    private val created = ArrayList<Fragment>()

    @Before
    fun setUp() {
        server = ImageApiServer.start()
        AlleDorDatabase.instance = null // a database left by an earlier test's application
        activity = AppRun.start()
        // Every test starts subscribed; the interstitial upscale test is the only one that
        // switches this off.
        activity.setSubscribed(true)
        // The true argument makes the callback recursive. Child fragments such as the
        // ResultFragment inside ArtDetailDialog are recorded too.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, state: android.os.Bundle?) {
                created.add(f)
            }
        }, true)
    }

    private fun tap(view: View) {
        view.performClick()
        AppRun.settle()
    }

    /** Lets the OkHttp, Glide and IO threads finish while the main looper runs what they post. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Up to 60 rounds of 100 ms, about 6 s. The last assertTrue reports what if the condition
        // never held.
        for (i in 0 until 60) { if (done()) return; Thread.sleep(100); AppRun.settle() }
        assertTrue(what, done())
    }

    /**
     * A getter is used because root_layout's content changes between MainFragment and other
     * screens, so each use looks it up again.
     */
    private val main get() = activity.supportFragmentManager.findFragmentById(R.id.root_layout) as MainFragment
    private fun history(name: String) = File(activity.getDir("history", Context.MODE_PRIVATE), name)
    /**
     * Scans every row for the id and returns null until the row has been written.
     */
    private fun row(id: String): AlleDorEntity? =
        AlleDorDatabase.provider.getDatabase(activity).alleDorDao().getAll().firstOrNull { it.id == id }
    /**
     * The !! throws if the server has received no request yet.
     */
    private fun sent() = JSONObject(server.lastRequest!!)
    /**
     * The request's "image" field is Base64 image bytes, decoded back into a bitmap so its size
     * can be compared.
     */
    private fun sentPicture(): Bitmap =
        Base64.decode(sent().getString("image"), Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    /** Types [prompt] on Home and taps Generate; returns the result screen once it shows a picture. */
    private fun generateFromHome(prompt: String): ResultFragment {
        val home = main.childFragmentManager.findFragmentByTag("f0") as HomeFragment
        home.binding.edtGenerate.setText(prompt)
        tap(home.binding.btnGenerate)
        return shownResult()
    }

    /** Opens Generate, picks [picture] as the reference in the user's photos and taps Generate. */
    private fun generateFromPicture(picture: File) {
        tap(main.binding.btnCreate)
        // single() fails if zero or more than one GenerateFragment is open.
        val generate = activity.supportFragmentManager.fragments.filterIsInstance<GenerateFragment>().single()
        generate.binding.edtGenerate.setText("the same scene in oils")
        tap(generate.binding.btnSelectImage)
        // The picker intent is captured rather than started. receiveResult then hands back the
        // file Uri as if the user had chosen it.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.data) // the user's photos
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        AppRun.settle()
        tap(generate.binding.btnGenerate)
    }

    private fun shownResult(): ResultFragment {
        waitFor("result screen shows its picture") {
            // The newest ResultFragment counts only once it is resumed and holds a bitmap, so an
            // earlier result cannot satisfy the wait.
            created.filterIsInstance<ResultFragment>().lastOrNull()?.let { it.isResumed && it.bitmap != null } == true
        }
        return created.filterIsInstance<ResultFragment>().last()
    }

    @Test
    fun textToImageSavesPictureAndRowThenShowsResult() {
        val result = generateFromHome("a lighthouse at dusk")
        // With no reference picture, the request goes to text2image with the defaults checked
        // below: 512x512, 20 steps, euler_a and the named model, and no image field.
        assertEquals("text2image", server.lastEndpoint)
        val sent = sent()
        assertEquals("a lighthouse at dusk", sent.getString("prompt"))
        assertEquals(512 to 512, sent.getInt("width") to sent.getInt("height"))
        assertEquals(listOf(20, "euler_a", "stablediffusion_2_1_512px"), listOf(sent.getInt("steps"), sent.getString("sampler"), sent.getString("model")))
        assertFalse(sent.has("image"))

        val data = result.resultData!!
        // The seed sent in the request is kept on the result, and the saved file is named after
        // the result's id plus ".png".
        assertEquals(sent.getLong("seed"), data.seed)
        assertEquals("${data.id}.png", data.imagePath)
        assertEquals(512, BitmapFactory.decodeFile(history(data.imagePath).path).width)
        // The row is written on another thread, so it is polled rather than read once.
        waitFor("history row") { row(data.id) != null }
        assertEquals(listOf("a lighthouse at dusk", data.imagePath), row(data.id)!!.let { listOf(it.prompt, it.imagePath) })
        assertEquals("a lighthouse at dusk", result.binding.tvPrompt.text.toString())
        // The result sits inside ArtDetailDialog, and ProcessFragment was created on the way even
        // if it has since gone.
        assertTrue(result.parentFragment is ArtDetailDialog)
        assertTrue(created.any { it is ProcessFragment })
    }

    @Test
    fun imageToImageSendsThePickedPicture() {
        val picked = File(activity.cacheDir, "ref.png")
        // A 64x32 picture has a size unlike the 512 output, so the check on the sent picture shows
        // the picked file itself was sent.
        picked.outputStream().use { Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        generateFromPicture(picked)

        val result = shownResult()
        assertEquals("image2image", server.lastEndpoint)
        assertEquals("the same scene in oils", sent().getString("prompt"))
        // image2image requests carry a strength of 0.5 alongside the prompt.
        assertEquals(0.5, sent().getDouble("strength"), 1e-6)
        assertEquals(64 to 32, sentPicture().let { it.width to it.height })
        val data = result.resultData!!
        assertEquals(512, BitmapFactory.decodeFile(history(data.imagePath).path).width)
        waitFor("history row") { row(data.id) != null }
        // The row keeps the picked picture's Uri string as its input image.
        assertEquals(Uri.fromFile(picked).toString(), row(data.id)!!.inputImage)

        tap(result.binding.btnCopyAndEdit) // the copy shows its reference picture
        val edit = activity.supportFragmentManager.fragments.filterIsInstance<GenerateFragment>().last()
        // Copy-and-edit from an image result opens Generate with its reference picture card
        // showing.
        assertEquals(View.VISIBLE, edit.binding.cardImage.visibility)
    }

    @Test
    fun failedRequestShowsErrorAndLeaves() {
        // failWith makes the server answer 500 to the next request.
        server.failWith = 500
        val home = main.childFragmentManager.findFragmentByTag("f0") as HomeFragment
        home.binding.edtGenerate.setText("a storm")
        tap(home.binding.btnGenerate)
        waitFor("error toast") { ShadowToast.getTextOfLatestToast() == "Create Artwork Error !" }
        // After the error no detail dialog is open, no ResultFragment was ever created, and
        // nothing was written to the history directory.
        assertTrue(activity.supportFragmentManager.fragments.none { it is ArtDetailDialog })
        assertTrue(created.none { it is ResultFragment })
        assertTrue(activity.getDir("history", Context.MODE_PRIVATE).list()!!.isEmpty())
    }

    @Test
    fun unreadableReferencePictureShowsErrorAndLeaves() {
        // gone.png is never written, so reading it fails and no request reaches the server.
        generateFromPicture(File(activity.cacheDir, "gone.png"))
        waitFor("error toast") { ShadowToast.getTextOfLatestToast() == "Create Artwork Error !" }
        assertTrue(activity.supportFragmentManager.fragments.none { it is ArtDetailDialog })
        assertNull(server.lastEndpoint)
    }

    @Test
    fun copyShareSaveCopyAndEditClose() {
        val result = generateFromHome("a quiet harbour")
        val b = result.binding

        // Copy puts the prompt on the clipboard and confirms with a toast.
        tap(b.btnCopy)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("a quiet harbour", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast())

        // Share starts a chooser around a send intent. The stream Uri comes from the app's own
        // provider authority, the text quotes the prompt, and the shared file is
        // cache/images/image_share.png at 512 px.
        tap(b.btnShare)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.norridor.aiphotogenerator.provider", uri.authority)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("\"a quiet harbour\""))
        assertEquals(512, BitmapFactory.decodeFile(File(activity.cacheDir, "images/image_share.png").path).width)

        // The gallery row Robolectric answers is EXTERNAL_CONTENT_URI/1; its stream is caught here.
        val gallery = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).setNextDatabaseIdForInserts(0)
        shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), gallery)
        // Save inserts a MediaStore row as PNG under a DCIM relative path, and the picture's bytes
        // reach the stream registered above.
        tap(b.btnSave)
        waitFor("saved toast") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.message_save_image_success) }
        val insert = shadowOf(activity.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertTrue(insert.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH).startsWith("DCIM/"))
        assertEquals(512, BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size()).width)

        // Copy-and-edit opens Generate with the same prompt and seed but an empty id, unlike the
        // source result.
        tap(b.btnCopyAndEdit)
        val edit = activity.supportFragmentManager.fragments.filterIsInstance<GenerateFragment>().single()
        assertEquals("a quiet harbour", edit.binding.edtGenerate.text.toString())
        assertEquals(result.resultData!!.seed, edit.resultData.seed)
        assertEquals("", edit.resultData.id)
        tap(edit.binding.btnClose)

        // Closing the result after closing Generate must leave neither ArtDetailDialog nor
        // GenerateFragment open.
        tap(b.btnClose)
        assertTrue(activity.supportFragmentManager.fragments.none { it is ArtDetailDialog || it is GenerateFragment })
    }

    @Test
    fun saveOnApi28WithRationaleDueOffersThisAppsSettings() {
        val result = generateFromHome("a stone bridge")
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        val sdk = Build.VERSION.SDK_INT
        // Forcing SDK_INT to 28 sends save down the WRITE_EXTERNAL_STORAGE branch. finally
        // restores it because the static field is shared by every later test in the process.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            tap(result.binding.btnSave)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // With a rationale due, no permission request is made. A dialog is shown instead, and its
        // positive button opens this package's app details settings.
        assertNull(shadowOf(activity).lastRequestedPermission)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals(Uri.fromParts("package", activity.packageName, null), settings.data)
    }

    @Test
    fun rotationKeepsTheShownResultWithoutANewRequest() {
        val shown = generateFromHome("a windmill").resultData!!
        // Clearing lastEndpoint means any request made while recreating would show up in the final
        // assertNull.
        server.lastEndpoint = null
        AppRun.controller.recreate()
        AppRun.settle()
        val detail = AppRun.controller.get().supportFragmentManager.fragments.filterIsInstance<ArtDetailDialog>().single()
        // After recreate, the only child of the restored ArtDetailDialog is a ResultFragment with
        // the same id.
        assertEquals(shown.id, (detail.childFragmentManager.fragments.single() as ResultFragment).resultData!!.id)
        assertNull(server.lastEndpoint)
    }

    @Test
    fun generateAgainReplacesThePictureOfTheSameResult() {
        val result = generateFromHome("a red kite")
        // copy() keeps the first values, because result.resultData changes once the picture is
        // replaced.
        val first = result.resultData!!.copy()
        waitFor("history row") { row(first.id) != null }
        // Nulling the bitmap means the wait below can only pass once a new picture arrives.
        result.bitmap = null
        tap(result.binding.btnGenerateAgain)

        waitFor("new picture") { result.isResumed && result.bitmap != null && result.resultData!!.imagePath != first.imagePath }
        val now = result.resultData!!
        // The result keeps its id. The old file is deleted, a new file exists, and the same row is
        // updated to point at it.
        assertEquals(first.id, now.id)
        assertEquals("a red kite", sent().getString("prompt"))
        assertFalse(history(first.imagePath).exists())
        assertTrue(history(now.imagePath).exists())
        waitFor("row points at the new picture") { row(first.id)!!.imagePath == now.imagePath }
    }

    @Test
    fun upscaleWithoutPlanGoesOnAfterTheInterstitialAd() {
        val result = generateFromHome("a paper boat")
        // Leaving the subscription and dropping the rewarded ad forces upscale through
        // UpgradeDialog's watch-ad button with the interstitial.
        activity.setSubscribed(false)
        result.rewardedAd = null // only an interstitial is at hand
        val shown = result.interstitialAd!!
        tap(result.binding.btnUpscale)
        // Right after the tap the picture is still 512 wide; nothing is upscaled before the ad.
        assertEquals(512, result.bitmap!!.width)
        tap(created.filterIsInstance<UpgradeDialog>().single().requireView().findViewById(R.id.btn_watch_ad))
        waitFor("upscaled after the ad") { result.bitmap?.width == 1024 }
        // After the ad the picture is 1024 wide, twice 512, and a different interstitial has been
        // loaded.
        assertTrue(result.interstitialAd != null && result.interstitialAd !== shown)
    }

    @Test
    fun upscaleFromMyArtsReplacesPictureAndFileAndTellsTheGrid() {
        // Closing the fresh result first means the picture is reopened from the My Art grid, not
        // from Home.
        val id = generateFromHome("a glass tower").let { tap(it.binding.btnClose); it.resultData!!.id }
        waitFor("history row") { row(id) != null }
        tap(main.binding.btnTabMyArt)
        val arts = main.childFragmentManager.findFragmentByTag("f1") as MyArtsFragment
        waitFor("grid lists it") { arts.arts.any { it.id == id } }
        val position = arts.arts.indexOfFirst { it.id == id }
        tap(arts.binding.rycMyArt.findViewHolderForAdapterPosition(position)!!.itemView)

        val result = shownResult()
        val old = result.resultData!!.imagePath
        // Upscale is offered for the 512 picture and hidden once it is 1024. The request sends the
        // 512 picture to "upscale", the old file is deleted and the row points at the new one.
        assertEquals(View.VISIBLE, result.binding.btnUpscale.visibility)
        tap(result.binding.btnUpscale)
        waitFor("upscaled picture") { result.bitmap?.width == 1024 }
        assertEquals("upscale", server.lastEndpoint)
        assertEquals(512, sentPicture().width)
        val now = result.resultData!!.imagePath
        assertNotEquals(old, now)
        assertFalse(history(old).exists())
        assertEquals(1024, BitmapFactory.decodeFile(history(now).path).height)
        assertEquals(now, row(id)!!.imagePath)
        assertEquals(View.GONE, result.binding.btnUpscale.visibility)

        tap(result.binding.btnClose)
        assertTrue(activity.supportFragmentManager.fragments.none { it is ArtDetailDialog })
        // After closing, the grid's list holds the new path at the same position without a reload.
        assertEquals(now, arts.arts[position].imagePath)
    }
}
