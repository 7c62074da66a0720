package extensions

import android.app.Activity
import android.content.Context
import android.view.View
import com.norridor.aiphotogenerator.R

/** The subscribed flag lives in the activity's preferences, beside the cached prices. */
private const val KEY_SUBSCRIBED = "IS_SUBSCRIBED"

/**
 * getPreferences is per activity, so only the activity that stored the flag reads it; false until
 * set.
 */
fun Activity.isSubscribed(): Boolean =
    getPreferences(Context.MODE_PRIVATE).getBoolean(KEY_SUBSCRIBED, false)

fun Activity.setSubscribed(subscribed: Boolean) {
    // apply() writes to disk in the background; later reads in this process already see the new
    // value.
    getPreferences(Context.MODE_PRIVATE).edit().putBoolean(KEY_SUBSCRIBED, subscribed).apply()
}

/** Shows or hides the activity's loading overlay. */
fun Activity.setLoading(isLoading: Boolean) {
    // Does nothing if the current layout has no layout_loading view.
    findViewById<View>(R.id.layout_loading)?.visibility = if (isLoading) View.VISIBLE else View.GONE
}
