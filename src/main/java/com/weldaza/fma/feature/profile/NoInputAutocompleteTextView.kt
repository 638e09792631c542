/*
 * A MaterialAutoCompleteTextView that removes its key listener once, at construction.
 */
package com.weldaza.fma.feature.profile

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.MaterialAutoCompleteTextView

/**
 * A drop-down field (gender, referred by) filled only by picking from its list: without a key
 * listener it refuses typed keys and opens no keyboard, while a pick still sets the text.
 */
class NoInputAutocompleteTextView(context: Context, attrs: AttributeSet?) :
    MaterialAutoCompleteTextView(context, attrs) {
    init {
        // This is done in init only, so a key listener set later would make the field typable
        // again.
        keyListener = null
    }
}
