/*
 * Sets a TextInputEditText hint to the result of UrlUtil.decode on the given text, passing the
 * EditText class's simple name as the second argument.
 */
package com.weldatra.advodroid.customviews.autodecode

import com.google.android.material.textfield.TextInputEditText
import com.weldatra.advodroid.util.network.UrlUtil

/**
 * Decodes hint text before applying it.
 */
object AutoDecodeBinders {

    @JvmStatic
    fun applyDecodedHint(
        inputEditText: TextInputEditText?,
        text: String?
    ) {
        // A null text or a null view leaves the hint untouched.
        text ?: return
        inputEditText ?: return

        inputEditText.hint = UrlUtil.decode(
            text,
            TextInputEditText::class.java.simpleName
        )
    }
}
