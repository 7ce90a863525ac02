/*
 * Stores an InitModel and a Context in companion-object lateinit fields, set by create after it
 * initialises MyPicasso; reading either field before create throws.
 */
package it.elnelia

import android.content.Context
import it.elnelia.model.setup.InitModel
import it.elnelia.util.MyPicasso

class Initializer
{
    companion object Instance
    {
        lateinit var _initModel: InitModel
        lateinit var _context: Context

        @JvmStatic fun create(context: Context, initModel: InitModel): Instance
        {
            MyPicasso.init(context)
            _initModel = initModel
            _context = context

            return Instance
        }
    }
}
