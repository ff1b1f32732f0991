package app.analytics

import timber.log.Timber

/**
 * The app's analytics and log sink: events, screens and billing/ad messages go to the log, each
 * under the tag set last.
 */
object AnalyticsHolder {

    private var currentTag = "AntiTheft"

    fun tag(name: String) {
        currentTag = name
    }

    fun log(message: String) {
        Timber.tag(currentTag).d(message)
    }

    val analytics = this
    val instance = this

    fun logEvent(name: String) {
        Timber.tag("event").i(name)
    }

    fun sendAnalytics(name: String) = logEvent(name)

    fun sendScreen(name: String) {
        Timber.tag("screen").i(name)
    }
}
