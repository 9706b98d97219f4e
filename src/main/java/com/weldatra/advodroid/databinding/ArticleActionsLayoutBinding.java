package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.ActivityEditArticle;

/**
 * Binding base for the article editor's formatting bar (article_actions_layout). It holds the
 * seven buttons and the handler whose onArticleAction receives their clicks.
 */
public abstract class ArticleActionsLayoutBinding extends ViewDataBinding {
    public final ImageView actionAdd;
    public final ImageView actionDone;
    public final ImageView actionInsertImage;
    public final ImageView actionLink;
    public final ImageView actionListUnordered;
    public final ImageView actionQuote;
    public final ImageView actionTextSize;
    /**
     * The handler last passed to setHandler (binding variable 44). Clicks are dropped while it is
     * null.
     */
    public ActivityEditArticle mHandler;

    public ArticleActionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView actionAdd, ImageView actionDone, ImageView actionInsertImage
        , ImageView actionLink, ImageView actionListUnordered, ImageView actionQuote
        , ImageView actionTextSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionAdd = actionAdd;
        this.actionDone = actionDone;
        this.actionInsertImage = actionInsertImage;
        this.actionLink = actionLink;
        this.actionListUnordered = actionListUnordered;
        this.actionQuote = actionQuote;
        this.actionTextSize = actionTextSize;
    }

    public abstract void setHandler(ActivityEditArticle handler);

    public ActivityEditArticle getHandler() {
        return mHandler;
    }
}
