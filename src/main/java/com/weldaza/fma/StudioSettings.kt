/*
 * Reads the studio id and name from resources once, when constructed; a missing resource throws.
 */
package com.weldaza.fma

import android.content.Context
import com.weldaza.invoke.R

/** The studio this app is made for, from the app's settings (res/values/studio.xml). */
class StudioSettings(context: Context) {
    val studioId = context.resources.getInteger(R.integer.studio_id)
    val studio: String = context.getString(R.string.bma_app_name)
}
