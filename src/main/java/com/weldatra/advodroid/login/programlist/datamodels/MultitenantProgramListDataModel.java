/*
 * Holds the program list screen's title and programs, both fixed when built, and gives layouts
 * static helpers to style the start-over link and set top margins. Both margin helpers share one
 * routine that rewrites the view's layout params.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import java.util.List;

/** Model of the program list screen: its title and the programs to choose from. */
public class MultitenantProgramListDataModel extends BaseObservable {
    private final String mTitle;
    private final List<MultitenantProgramDataModel> mPrograms;

    public MultitenantProgramListDataModel(String title, List<MultitenantProgramDataModel> programs) {
        mTitle = title;
        mPrograms = programs;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<MultitenantProgramDataModel> getPrograms() {
        return mPrograms;
    }

    /** "Start over" shows as an underlined link while there is a model. */
    public static void bindStartOver(TextView view, MultitenantProgramListDataModel model) {
        // OR-ing keeps the view's other paint flags, so calling this again changes nothing.
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        view.setVisibility(model != null ? View.VISIBLE : View.GONE);
    }

    public static void setFindOtherTeamSpacing(LinearLayout view, float spacing) {
        setTopMargin(view, spacing);
    }

    public static void setTitleSpacing(TextView view, float spacing) {
        setTopMargin(view, spacing);
    }

    private static void setTopMargin(View view, float spacing) {
        // The cast needs the parent to supply margin layout params; any other kind throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Margins are whole pixels, so the value is rounded: 12.5f gives 13.
        params.topMargin = Math.round(spacing);
        // Setting the params back makes the view lay out again with the new margin.
        view.setLayoutParams(params);
    }
}
