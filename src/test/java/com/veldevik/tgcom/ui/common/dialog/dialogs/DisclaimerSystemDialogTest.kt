package com.veldevik.tgcom.ui.common.dialog.dialogs

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The comments disclaimer dialog keeps its request in its fragment arguments: they go into a Parcel
 * when the app saves its state (sent to the background with the dialog open) and come back from it.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class DisclaimerSystemDialogTest {
    @Test
    fun theRequestInTheArgumentsSurvivesSavingTheState() {
        val request = DisclaimerSystemDialog.Request(title = "Regole", text = "Commenta con rispetto.\n")
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(request.dialog.arguments)
            parcel.setDataPosition(0)
            val restored = parcel.readBundle(DisclaimerSystemDialog::class.java.classLoader)!!
            assertEquals(request, restored.getSerializable("REQUEST_ARG_KEY"))
        } finally {
            parcel.recycle()
        }
    }
}
