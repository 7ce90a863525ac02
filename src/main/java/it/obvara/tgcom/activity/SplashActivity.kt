/*
 * Copies every extra of its launch intent into an intent for MainActivity, starts that screen and
 * finishes at once, so it is left out of the back stack.
 */
package it.obvara.tgcom.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

// Entry of the older version's notifications and widgets: hands the intent on to the main screen.
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val next = Intent(this, MainActivity::class.java)
        intent?.extras?.let { next.putExtras(it) }
        startActivity(next)
        finish()
    }
}
