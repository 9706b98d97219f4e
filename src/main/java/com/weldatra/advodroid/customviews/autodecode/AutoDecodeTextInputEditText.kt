package com.weldatra.advodroid.customviews.autodecode

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.network.UrlUtil

class AutoDecodeTextInputEditText : TextInputEditText {

    /**
     * The parent needs a non-null context, so a null one throws here.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyledHint(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        applyStyledHint(context, attrs)
    }

    /**
     * Reads the urlHint attribute of [R.styleable.AutoDecodeTextInputEditText]
     * and, if present, decodes it and applies it with [setHint]
     */
    private fun applyStyledHint(
        context: Context,
        attrs: AttributeSet?
    ) {
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.AutoDecodeTextInputEditText
        )

        // If the attribute is absent, getString returns null and the hint from the parent stays.
        val urlHint = typedArray.getString(R.styleable.AutoDecodeTextInputEditText_urlHint)

        urlHint?.let {
            hint = UrlUtil.decode(
                it,
                this::class.java.simpleName
            )
        }
        // Recycled only after the value has been read.
        typedArray.recycle()
    }
}
