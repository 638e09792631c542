/*
 * Image binding for profile pictures: loadImage shows a placeholder or an InitialsDrawable at
 * once, fetches the bitmap on a background thread, and posts the result back to the view.
 */
package com.weldaza.fma.imaging

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.weldaza.invoke.R
import java.net.URL
import kotlin.concurrent.thread

object ImageBindings {
    /**
     * Shows the image at [url], loaded off the main thread; until it arrives, or when there is no
     * URL or it cannot be loaded, [placeholder] / [error] if given, else [initials] in a circle
     * ([initialsStyle] "profileInitials", the one style there is).
     */
    @JvmStatic
    fun loadImage(
        view: ImageView, url: String?, initials: String?, initialsStyle: String?,
        placeholder: Drawable?, error: Drawable?,
    ) {
        val fallback = InitialsDrawable(initials.orEmpty(), view.context.getColor(R.color.primary))
        // With a null url the method stops here, so a given placeholder stays and error is never
        // shown.
        view.setImageDrawable(placeholder ?: fallback)
        if (url == null) return
        // A new thread for each call; a malformed URL, a failed stream or data that does not
        // decode all end as a null bitmap.
        thread {
            val bitmap = runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
            // Views may only be changed on the main thread, hence post; a null bitmap falls to
            // error, then to the initials.
            view.post {
                view.setImageDrawable(bitmap?.let { BitmapDrawable(view.resources, it) } ?: error ?: fallback)
            }
        }
    }
}

/** A profile's initials, white on a round badge of [color]. */
class InitialsDrawable(val initials: String, private val color: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    override fun draw(canvas: Canvas) {
        // The smaller side sets the circle: bounds of 100 by 80 give a radius of 40 and a text
        // size of 32.
        val size = bounds.height().coerceAtMost(bounds.width()).toFloat()
        paint.color = color
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), size / 2, paint)
        paint.color = Color.WHITE
        paint.textSize = size * 0.4f
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // to center the text vertically.
        canvas.drawText(initials, bounds.exactCenterX(), bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
