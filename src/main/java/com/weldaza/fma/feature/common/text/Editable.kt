package com.weldaza.fma.feature.common.text

import android.text.Editable

/** Inserts a space at index, by default after the text, where trimming takes it off again. */
fun Editable.insertSpaceAt(index: Int = length): Editable = insert(index, " ")
