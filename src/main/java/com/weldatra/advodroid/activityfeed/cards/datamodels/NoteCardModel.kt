/*
 * Gives note cards their feed id from mFeedItem and provides two static helpers that set up a note
 * card's views. applyBorderColor colours the bubble and the top bar with the same value.
 * initializeReadMoreOption fills a TextView with collapsible text and links its expand, tap and
 * long-press events back to the model and an optional click handler.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.daasuu.bl.BubbleLayout
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.customviews.ReadMoreOption
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.util.network.UrlUtil
import com.weldatra.advodroid.util.ui.UtilColor
import com.weldatra.ehi.android.googleplay.R
import java.util.Random

class NoteCardModel : ArticleCardModel() {

    override fun getFeedId(): String {
        return mFeedItem.id
    }

    companion object {
        @JvmStatic
        fun applyBorderColor(bubbleLayout: BubbleLayout, model: NoteCardModel, topBar: View) {
            // The random colour is only a fallback. It is replaced whenever feedItem and its
            // attributes are both non-null, so a random colour shows only when one of them is
            // null. Color.parseColor throws IllegalArgumentException if borderColor is not a
            // colour string it recognises.
            var color = UtilColor.getRandomColor(Random(System.currentTimeMillis()), WeldaTraApplication.getInstance())
            model.feedItem?.let {
                it.attributes?.let {
                    color = Color.parseColor(it.borderColor)
                }
            }

            // The bubble and the top bar always get the same colour, so the card's border and
            // header match.
            bubbleLayout.setBubbleColor(color)
            topBar.setBackgroundColor(color)
        }

        @JvmStatic
        fun initializeReadMoreOption(textView: TextView, model: NoteCardModel, text: String, clickHandler: BaseArticleCardClickHandler?, maxLines: Int) {
            // A maxLines of zero or less falls back to 10. For example, 0 becomes 10 and 4 stays
            // 4.
            val maxLinesRead = if (maxLines > 0) maxLines else 10
            val readMoreOptions = ReadMoreOption.Builder().textLength(maxLinesRead, 1)
                    .moreLabel(textView.context.resources.getString(R.string.read_more))
                    .lessLabel(textView.context.resources.getString(R.string.read_less))
                    .moreLabelColor(Color.BLUE)
                    .lessLabelColor(Color.BLUE)
                    .labelUnderLine(false)
                    .expandAnimation(false)
                    .build()
            val body = UrlUtil.decode(text, NoteCardModel::class.java.simpleName)
            readMoreOptions.addReadMoreTo(textView, body)
            // Copies the widget's expanded state into model.isExpanded on every toggle.
            readMoreOptions.setOnExpandListener { expanded -> model.isExpanded = expanded }
            // A tap goes to the click handler only while the text is collapsed. When it is
            // expanded, or when clickHandler is null, the tap does nothing here.
            textView.setOnClickListener { v ->
                if (!readMoreOptions.isExpanded) {
                    clickHandler?.onCardClicked(v, model)
                }
            }
            textView.setOnLongClickListener { v ->
                val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the original text argument, not the decoded body shown in the view.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
                true
            }
        }
    }
}
