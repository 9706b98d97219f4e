package com.weldatra.advodroid.login.programlist.datamodels;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

/**
 * Data model of the program list screen: its title and the programs to choose from. A null list
 * means the programs are not known; an empty list means there are none.
 */
public class MultitenantProgramListDataModel extends BaseObservable {

    private String mTitle;
    private final List<MultitenantProgramDataModel> mPrograms;

    public MultitenantProgramListDataModel(String title, List<MultitenantProgramDataModel> programs) {
        mTitle = title;
        mPrograms = programs;
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(154);
    }

    public List<MultitenantProgramDataModel> getPrograms() {
        return mPrograms;
    }

    /**
     * Shows the "start over" text underlined, as a link, while there is a model; with no model
     * there is nothing to start over from, so it is hidden.
     */
    public static void bindStartOver(TextView view, MultitenantProgramListDataModel model) {
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        view.setVisibility(model != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the space above the "find other team" row (its top margin, in pixels).
     */
    public static void setFindOtherTeamSpacing(LinearLayout view, float spacing) {
        setTopMargin(view, spacing);
    }

    /**
     * Sets the space above the title (its top margin, in pixels).
     */
    public static void setTitleSpacing(TextView view, float spacing) {
        setTopMargin(view, spacing);
    }

    private static void setTopMargin(View view, float spacing) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = Math.round(spacing);
            view.setLayoutParams(params);
        }
    }
}
