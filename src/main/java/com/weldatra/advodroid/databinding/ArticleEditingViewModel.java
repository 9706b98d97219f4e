package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.even.mricheditor.RichTextEditor;

/**
 * Binding base for the article editor layout (activity_article_editing). It holds the editor view
 * and the binding of the included formatting bar; the layout has no variables of its own.
 */
public abstract class ArticleEditingViewModel extends ViewDataBinding {
    public final RichTextEditor article;
    public final ArticleActionsLayoutBinding articleActions;

    public ArticleEditingViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , RichTextEditor article, ArticleActionsLayoutBinding articleActions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.article = article;
        this.articleActions = articleActions;
        // The included binding follows this one's lifecycle owner.
        setContainedBinding(this.articleActions);
    }
}
