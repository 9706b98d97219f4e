/*
 * An AppCompatButton that passes its text through UrlUtil.decode, with this class's simple name as
 * the second argument, before the parent stores it.
 */
package com.weldatra.advodroid.customviews.autodecode

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.weldatra.advodroid.util.network.UrlUtil

class AutoDecodeButton : AppCompatButton {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // A null text returns without calling super, so the button keeps whatever text it already
        // shows.
        if (text != null) {
            super.setText(
                UrlUtil.decode(
                    text.toString(),
                    this::class.java.simpleName
                ), type
            )
        }
    }
}
