package com.weldatra.advodroid.ui.base.eventhandling

import android.view.View
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel

/**
 * Receives taps that open a feed card.
 */
fun interface BaseArticleCardClickHandler {
    fun onCardClicked(view: View, model: ArticleCardModel)
}
