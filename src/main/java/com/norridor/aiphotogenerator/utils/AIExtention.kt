package com.norridor.aiphotogenerator.utils

import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norridor.aiphotogenerator.R
import com.norridor.aiphotogenerator.model.StyleData

/**
 * Minimum gap between two accepted clicks on the same view.
 */
private const val DEBOUNCE_MILLIS = 500L

/** A click listener that ignores a second click on the same view within half a second. */
fun View.setDebouncedClickListener(action: () -> Unit) {
    // Each call keeps its own timestamp, so two views never block each other.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Only accepted clicks move lastClick: clicks at 1000, 1300 and 1600 ms run at 1000 and
        // 1600 (600 ms later); 1300 is ignored.
        if (lastClick == 0L || now - lastClick >= DEBOUNCE_MILLIS) {
            lastClick = now
            action()
        }
    }
}

private val randomPrompts = listOf(
    "A lighthouse on a cliff at sunset, oil painting",
    "A cat astronaut floating above the earth, digital art",
    "A quiet forest village in the snow, watercolor",
    "A futuristic city at night with neon lights, cinematic",
    "A bowl of ramen in the style of a woodblock print",
    "A dragon made of clouds over the mountains, fantasy art",
)

fun getRandomPrompt(): String = randomPrompts.random()

/** The styles of the Generate screen, from `assets/styles.json`. */
fun loadStyles(context: Context): List<StyleData> {
    val json = context.assets.open("styles.json").bufferedReader().use { it.readText() }
    // The TypeToken subclass keeps the List element type that erasure would lose. A missing asset
    // throws.
    return Gson().fromJson(json, object : TypeToken<List<StyleData>>() {}.type)
}

/** The warning shown when Generate is pressed with an empty prompt. */
@Suppress("DEPRECATION")
fun Context.showCustomToast() {
    Toast(this).apply {
        // Inflated without a parent; the toast owns this view.
        view = LayoutInflater.from(this@showCustomToast).inflate(R.layout.layout_custom_toast, null)
        duration = Toast.LENGTH_SHORT
        setGravity(Gravity.CENTER, 0, 0)
    }.show()
}

/** Emits both values as a pair once each source has one, and again on every later change. */
infix fun <A, B> LiveData<A>.zip(other: LiveData<B>): LiveData<Pair<A, B>> =
    MediatorLiveData<Pair<A, B>>().apply {
        fun update() {
            // A null value counts as not yet set, so no pair with a null is emitted.
            val a = this@zip.value ?: return
            val b = other.value ?: return
            value = Pair(a, b)
        }
        // Each change in either source re-pairs it with the other's latest value.
        addSource(this@zip) { update() }
        addSource(other) { update() }
    }
