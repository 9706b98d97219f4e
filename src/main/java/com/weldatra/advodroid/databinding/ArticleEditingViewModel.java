/*
 * Keeps the editor and the action bar's binding in final fields; the subclass hands both in from
 * its mapped slots and forwards its invalidate, pending check and binding pass to articleActions.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.even.mricheditor.RichTextEditor;

// Binding base of activity_article_editing: the editor and the included action bar's binding.
public abstract class ArticleEditingViewModel extends ViewDataBinding {
    public final RichTextEditor article;
    public final ArticleActionsLayoutBinding articleActions;

    public ArticleEditingViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , RichTextEditor article, ArticleActionsLayoutBinding articleActions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.article = article;
        this.articleActions = articleActions;
        // Nesting makes the action bar's rebind requests go through this binding, whose pass runs
        // it.
        setContainedBinding(this.articleActions);
    }
}
