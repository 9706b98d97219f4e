/*
 * Maps data-binding layouts to their binding classes for this app. getDataBinder picks the Impl by
 * layout id, and getLayoutId turns a root view's tag back into a layout id through two parallel
 * arrays. collectDependencies hands the merged root mapper the base adapters' mapper, which it
 * adds after this one. For ids and tags that are not listed, the methods return null or 0, leaving
 * them to the other mappers.
 */
package com.weldatra.advodroid;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.databinding.ArticleActionsLayoutBindingImpl;
import com.weldatra.advodroid.databinding.ArticleEditingViewModelImpl;
import com.weldatra.advodroid.databinding.BaseFragmentToolbarBindingImpl;
import com.weldatra.advodroid.databinding.LoginViewModelImpl;
import com.weldatra.advodroid.databinding.MainMenuFragmentBindingImpl;
import com.weldatra.advodroid.databinding.MultitenantProgramListBindingImpl;
import com.weldatra.advodroid.databinding.MultitenantProgramListRowBindingImpl;
import com.weldatra.advodroid.databinding.MultitenantRegistrationBindingImpl;
import com.weldatra.advodroid.databinding.ScActionLayoutBindingImpl;
import com.weldatra.ehi.android.googleplay.R;

import java.util.Arrays;
import java.util.List;

/**
 * The app's binding mapper, written by hand in place of the data-binding compiler's: layout id to
 * binding Impl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Parallel to TAGS: the layout at index i is the one whose root carries TAGS[i], so adding a
     * layout means adding both entries at the same position.
     */
    private static final int[] LAYOUTS = {
            R.layout.activity_article_editing, R.layout.article_actions_layout, R.layout.sc_action_layout,
            R.layout.multitenant_program_list, R.layout.multitenant_program_list_row,
            R.layout.multitenant_registration, R.layout.login_view, R.layout.main_menu_fragment,
            R.layout.base_fragment_toolbar_layout};
    private static final String[] TAGS = {
            "layout/activity_article_editing_0", "layout/article_actions_layout_0", "layout/sc_action_layout_0",
            "layout/multitenant_program_list_0", "layout/multitenant_program_list_row_0",
            "layout/multitenant_registration_0", "layout/login_view_0", "layout/main_menu_fragment_0",
            "layout/base_fragment_toolbar_layout_0"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Only tagged roots are accepted; an untagged view fails here before any binding is built.
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each listed layout id yields a new binding over the given view; the class names are used
        // as they stand, e.g. login_view gets LoginViewModelImpl.
        if (layoutId == R.layout.activity_article_editing) {
            return new ArticleEditingViewModelImpl(component, view);
        } else if (layoutId == R.layout.article_actions_layout) {
            return new ArticleActionsLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.sc_action_layout) {
            return new ScActionLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.multitenant_program_list) {
            return new MultitenantProgramListBindingImpl(component, view);
        } else if (layoutId == R.layout.multitenant_program_list_row) {
            return new MultitenantProgramListRowBindingImpl(component, view);
        } else if (layoutId == R.layout.multitenant_registration) {
            return new MultitenantRegistrationBindingImpl(component, view);
        } else if (layoutId == R.layout.login_view) {
            return new LoginViewModelImpl(component, view);
        } else if (layoutId == R.layout.main_menu_fragment) {
            return new MainMenuFragmentBindingImpl(component, view);
        } else if (layoutId == R.layout.base_fragment_toolbar_layout) {
            return new BaseFragmentToolbarBindingImpl(component, view);
        }
        // An unknown layout id gives null, so the merged mapper can ask its next mapper.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags are compared with equals; e.g. "layout/login_view_0" is at index 6 and yields
        // R.layout.login_view, while an unlisted or null tag gives index -1 and so 0.
        int index = Arrays.asList(TAGS).indexOf(tag);
        return index < 0 ? 0 : LAYOUTS[index];
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh base adapters mapper on each call; the merged mapper registers it as a
        // dependency of this one.
        return Arrays.asList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
