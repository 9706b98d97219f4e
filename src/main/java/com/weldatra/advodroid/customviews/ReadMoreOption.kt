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
 * Shortens a TextView's text to a number of lines (or characters) and ends it with a clickable
 * "more" label; the label shows the full text followed by a clickable "less" label, which shortens
 * it again. Text that already fits gets no label. Made with [Builder].
 */
class ReadMoreOption private constructor(builder: Builder) {
    private val textLength = builder.textLength
    private val textLengthType = builder.textLengthType
    private val moreLabel = builder.moreLabel
    private val lessLabel = builder.lessLabel
    private val moreLabelColor = builder.moreLabelColor
    private val lessLabelColor = builder.lessLabelColor
    private val labelUnderLine = builder.labelUnderLine
    private val expandAnimation = builder.expandAnimation
    private var expandListener: OnExpandListener? = null

    /** True while the full text is shown after a tap on the "more" label. */
    var isExpanded = false
        private set

    /** Called with the new state each time a label is tapped. */
    fun interface OnExpandListener {
        fun onExpand(expanded: Boolean)
    }

    fun setOnExpandListener(listener: OnExpandListener?) {
        expandListener = listener
    }

    /**
     * Shows [text] collapsed in [textView]. Lines are counted at the view's width; before the view
     * has been laid out they are the text's own lines, and the text is cut again once the width is
     * known.
     */
    fun addReadMoreTo(textView: TextView, text: String) {
        isExpanded = false
        textView.movementMethod = LinkMovementMethod.getInstance()
        show(textView, text)
        if (textLengthType == TYPE_LINE && textWidth(textView) <= 0) {
            textView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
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
        if (expandAnimation) {
            (textView.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        }
        val shown = if (isExpanded) {
            withLabel(textView, text, "$text ", lessLabel, lessLabelColor)
        } else {
            withLabel(textView, text, text.substring(0, end).trimEnd() + ELLIPSIS, moreLabel, moreLabelColor)
        }
        textView.setText(shown, TextView.BufferType.SPANNABLE)
    }

    private fun withLabel(textView: TextView, text: String, body: String, label: String, color: Int): CharSequence {
        val shown = SpannableStringBuilder(body).append(label)
        shown.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The tap belongs to the label: the view's own click, posted by the same touch, is
                // dropped.
                widget.cancelPendingInputEvents()
                isExpanded = !isExpanded
                show(textView, text)
                expandListener?.onExpand(isExpanded)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = labelUnderLine
            }
        }, body.length, shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return shown
    }

    /** Where the collapsed text ends; the text's length when all of it fits. */
    private fun collapsedEnd(textView: TextView, text: String): Int {
        if (textLengthType != TYPE_LINE) {
            return minOf(textLength, text.length)
        }
        // The text's own lines: the end of the last line kept.
        var end = -1
        var kept = 0
        while (kept < textLength && end < text.length) {
            end = text.indexOf('\n', end + 1).takeIf { it >= 0 } ?: text.length
            kept++
        }
        val width = textWidth(textView)
        if (width <= 0) {
            return end
        }
        // Laid out: lines wrapped at the view's width may end the kept lines sooner.
        @Suppress("DEPRECATION")
        val layout = StaticLayout(text, textView.paint, width, Layout.Alignment.ALIGN_NORMAL,
                textView.lineSpacingMultiplier, textView.lineSpacingExtra, textView.includeFontPadding)
        if (layout.lineCount <= textLength) {
            return end
        }
        val lineStart = layout.getLineStart(textLength - 1)
        val lineEnd = layout.getLineEnd(textLength - 1)
        if (lineEnd >= end) {
            return end
        }
        // The last kept line was wrapped, so it is full: it gives up room for the ellipsis and label.
        return maxOf(lineStart, lineEnd - ELLIPSIS.length - moreLabel.length)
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

        /** [type] is [TYPE_LINE] (length in lines) or [TYPE_CHARACTER] (length in characters). */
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
