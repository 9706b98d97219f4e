/*
 * Declares the fields a subclass fills once in its constructor: seven buttons passed in a fixed
 * order, plus the ActivityEditArticle handler, which only the subclass's setHandler stores and its
 * click dispatch reads.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.ActivityEditArticle;

// Binding base of article_actions_layout: the seven buttons and their handler (variable 44).
public abstract class ArticleActionsLayoutBinding extends ViewDataBinding {
    public final ImageView actionAdd;
    public final ImageView actionDone;
    public final ImageView actionInsertImage;
    public final ImageView actionLink;
    public final ImageView actionListUnordered;
    public final ImageView actionQuote;
    public final ImageView actionTextSize;
    /**
     * Null until setHandler runs; clicks that arrive while it is null do nothing.
     */
    public ActivityEditArticle mHandler;

    /**
     * Order matters: the subclass passes bindings[6], [7], [1], [5], [4], [3], [2], so actionAdd
     * comes from slot 6 and actionInsertImage from slot 1.
     */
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
}
