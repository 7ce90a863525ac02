/*
 * Opens WebViewActivity with a page URL in its URL extra, then calls onShareContent with that
 * address. The activity must start a chooser whose wrapped intent carries the same address as
 * EXTRA_TEXT.
 */
package it.obvara.tgcom.activity

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import it.obvara.tgcom.application.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/** The older app's web view screen. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = App::class)
class WebViewActivityTest {
    @Test
    fun aPageOpenedByItsUrlSharesThatUrl() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .putExtra(WebViewActivity.URL, "https://example.org/page")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        // What the web view's share button hands on once it has the page's address.
        activity.onShareContent("https://example.org/page", "Page", "")

        // The share is expected to start as a chooser: the send intent sits under EXTRA_INTENT,
        // and its text is read from there.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals("https://example.org/page", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
