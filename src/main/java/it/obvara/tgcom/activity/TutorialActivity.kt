/*
 * Fills a pager from three parallel arrays read from the intent extras named in the companion. Any
 * missing extra becomes an empty array rather than null.
 */
package it.obvara.tgcom.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import it.obvara.tgcom.ui.adapter.TutorialAdapter

// Pages of the tutorial, each a title, a text and an image, passed in the intent.
class TutorialActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pager = ViewPager(this)
        setContentView(pager)
        // The adapter receives the arrays as given; their lengths are not compared here.
        pager.adapter = TutorialAdapter(this,
            intent.getStringArrayExtra(EXTRA_TITLES) ?: arrayOf(),
            intent.getStringArrayExtra(EXTRA_TEXTS) ?: arrayOf(),
            intent.getIntArrayExtra(EXTRA_IMAGES) ?: intArrayOf())
    }

    companion object {
        const val EXTRA_TITLES = "titles"
        const val EXTRA_TEXTS = "texts"
        const val EXTRA_IMAGES = "images"
    }
}
