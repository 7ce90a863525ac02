/*
 * Resets the given view's vertical translation to zero when an animation ends. Start, cancel and
 * repeat do nothing.
 */
package it.obvara.tgcom.module.view.webview

import android.animation.Animator
import android.view.View

import androidx.core.view.ViewCompat

class ShowFooterAnimatorListener(private val view: View): Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        ViewCompat.setTranslationY(view, 0.0F)
    }

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }

}
