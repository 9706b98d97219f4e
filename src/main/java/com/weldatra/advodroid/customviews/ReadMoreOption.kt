package com.weldatra.advodroid.customviews

import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Cuts a TextView's text to a number of lines (or characters) ending in a clickable "more" label,
 * which shows the whole text with a "less" label that cuts it again. Text that fits gets no label.
 */
class ReadMoreOption private constructor(private val b: Builder) {
    private var expandListener: OnExpandListener? = null

    var isExpanded = false
        private set

    fun interface OnExpandListener {
        fun onExpand(expanded: Boolean)
    }

    fun setOnExpandListener(listener: OnExpandListener?) {
        expandListener = listener
    }

    /** Until the view has a width, lines are the text's own; then the text is cut again. */
    fun addReadMoreTo(textView: TextView, text: String) {
        isExpanded = false
        textView.movementMethod = LinkMovementMethod.getInstance()
        show(textView, text)
        if (b.textLengthType == TYPE_LINE && textWidth(textView) <= 0) {
            textView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, bottom: Int, l0: Int, t0: Int, r0: Int, b0: Int) {
                    if (textWidth(textView) > 0) {
                        v.removeOnLayoutChangeListener(this)
                        v.post { show(textView, text) }
                    }
                }
            })
        }
    }

    private fun show(textView: TextView, text: String) {
        val end = collapsedEnd(textView, text)
        if (end >= text.length) {
            textView.text = text
            return
        }
        if (b.expandAnimation) {
            (textView.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        }
        val body = if (isExpanded) "$text " else text.substring(0, end).trimEnd() + ELLIPSIS
        val shown = SpannableStringBuilder(body).append(if (isExpanded) b.lessLabel else b.moreLabel)
        shown.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The tap is the label's: the view's own click, posted by the same touch, is dropped.
                widget.cancelPendingInputEvents()
                isExpanded = !isExpanded
                show(textView, text)
                expandListener?.onExpand(isExpanded)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = if (isExpanded) b.lessLabelColor else b.moreLabelColor
                ds.isUnderlineText = b.labelUnderLine
            }
        }, body.length, shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(shown, TextView.BufferType.SPANNABLE)
    }

    /** Where the collapsed text ends; the text's length when all of it fits. */
    private fun collapsedEnd(textView: TextView, text: String): Int {
        val n = b.textLength
        if (b.textLengthType != TYPE_LINE) {
            return minOf(n, text.length)
        }
        val width = textWidth(textView)
        if (width <= 0) {
            var end = -1
            repeat(n) { if (end < text.length) end = text.indexOf('\n', end + 1).let { if (it < 0) text.length else it } }
            return end
        }
        @Suppress("DEPRECATION")
        val layout = StaticLayout(text, textView.paint, width, Layout.Alignment.ALIGN_NORMAL,
                textView.lineSpacingMultiplier, textView.lineSpacingExtra, textView.includeFontPadding)
        if (layout.lineCount <= n) {
            return text.length
        }
        val end = layout.getLineEnd(n - 1)
        // A wrapped last line is full: it gives up room for the ellipsis and label.
        return if (text[end - 1] == '\n') end - 1
        else maxOf(layout.getLineStart(n - 1), end - ELLIPSIS.length - b.moreLabel.length)
    }

    private fun textWidth(textView: TextView) =
            textView.width - textView.compoundPaddingLeft - textView.compoundPaddingRight

    class Builder {
        internal var textLength = 100
        internal var textLengthType = TYPE_CHARACTER
        internal var moreLabel = "read more"
        internal var lessLabel = "read less"
        internal var moreLabelColor = Color.BLUE
        internal var lessLabelColor = Color.BLUE
        internal var labelUnderLine = false
        internal var expandAnimation = false

        /** [type]: [TYPE_LINE] or [TYPE_CHARACTER]. */
        fun textLength(length: Int, type: Int) = apply {
            textLength = maxOf(length, 1)
            textLengthType = type
        }

        fun moreLabel(label: String) = apply { moreLabel = label }
        fun lessLabel(label: String) = apply { lessLabel = label }
        fun moreLabelColor(color: Int) = apply { moreLabelColor = color }
        fun lessLabelColor(color: Int) = apply { lessLabelColor = color }
        fun labelUnderLine(underline: Boolean) = apply { labelUnderLine = underline }
        fun expandAnimation(animate: Boolean) = apply { expandAnimation = animate }
        fun build() = ReadMoreOption(this)
    }

    companion object {
        const val TYPE_LINE = 1
        const val TYPE_CHARACTER = 2
        private const val ELLIPSIS = "... "
    }
}
