/*
 * Declares the program list screen's thirteen views and two variables, a
 * MultitenantProgramListDataModel and the MultitenantProgamListActivity for clicks. A subclass
 * passes the views to the constructor in its parameter order and implements setData and
 * setClickhandler; how the variables reach the views is left to that subclass.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel;

/** Binding base of the program list layout. */
public abstract class MultitenantProgramListBinding extends ViewDataBinding {
    public final TextView chooseProgram;
    public final TextView currentProgramTitle;
    public final LinearLayout findOtherTeam;
    public final ImageView findTeamIconBorder;
    /**
     * Guidelines are ConstraintLayout anchors that hold no data; they are kept only as fields.
     */
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final ProgressBar loading;
    public final RecyclerView programList;
    public final CoordinatorLayout programListLayout;
    public final RecyclerView programListLogged;
    public final NestedScrollView scrollview;
    public final TextView startOver;
    public final TextView title;
    /**
     * Null by default and never assigned in this class, so any value comes from a subclass, such
     * as through setData.
     */
    public MultitenantProgramListDataModel mData;
    /**
     * Likewise null until a subclass assigns it.
     */
    public MultitenantProgamListActivity mClickhandler;

    /**
     * Views arrive in alphabetical order of their field names, the order a subclass keeps when
     * casting its slots; for example loading is the seventh argument and title the last.
     */
    public MultitenantProgramListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView chooseProgram, TextView currentProgramTitle, LinearLayout findOtherTeam
        , ImageView findTeamIconBorder, Guideline guidelineEnd, Guideline guidelineStart
        , ProgressBar loading, RecyclerView programList, CoordinatorLayout programListLayout
        , RecyclerView programListLogged, NestedScrollView scrollview, TextView startOver
        , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseProgram = chooseProgram;
        this.currentProgramTitle = currentProgramTitle;
        this.findOtherTeam = findOtherTeam;
        this.findTeamIconBorder = findTeamIconBorder;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.loading = loading;
        this.programList = programList;
        this.programListLayout = programListLayout;
        this.programListLogged = programListLogged;
        this.scrollview = scrollview;
        this.startOver = startOver;
        this.title = title;
    }

    /**
     * Abstract: binding the model to the views is up to the subclass.
     */
    public abstract void setData(MultitenantProgramListDataModel data);

    public abstract void setClickhandler(MultitenantProgamListActivity clickhandler);
}
