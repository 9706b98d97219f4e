/*
 * Runs one JUnit test through JUnitCore from main, so the app's screens can be driven in
 * Robolectric outside a normal test run. The test points the app's API base URL at the api.url
 * system property and opens the article editor with fixed HTML. It then opens the program list
 * with two programs and prints what each screen renders. The exit code is 0 when the test passed
 * and 1 when it failed, with failure traces printed to standard error.
 */
package com.weldatra.advodroid;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.databinding.MultitenantProgramListBinding;
import com.weldatra.advodroid.databinding.MultitenantProgramListRowBinding;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.submitcontent.ActivityEditArticle;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Starts the app in its host, Robolectric, the way Android would (build/start.sh runs it; it is not
 * part of the test run): the application, then the article editor and the program list, printing
 * what each screen shows. The API address comes from -Dapi.url.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    public static void main(String[] args) {
        // JUnitCore honours the RunWith annotation, so the test still runs inside the Robolectric
        // environment.
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        WeldaTraApplication app = WeldaTraApplication.getInstance();
        // commit() writes synchronously, so the URL is stored before either activity reads the
        // setting.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(WeldaTraApplication.KEY_API_BASE_URL, System.getProperty("api.url")).commit();

        Intent editor = new Intent(app, ActivityEditArticle.class)
                .putExtra(ActivityEditArticle.EXTRA_HTML, "<p>Welcome to the <b>team</b> article.</p>");
        ActivityEditArticle article = Robolectric.buildActivity(ActivityEditArticle.class, editor).setup().get();
        // Idling the main looper runs tasks posted during setup before the shown content is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ActivityEditArticle shows: " + article.binding.article.getHtml());

        ArrayList<MultitenantProgramDataModel> programs = new ArrayList<>();
        programs.add(new MultitenantProgramDataModel("1", "Welders North", "WeldaTra", null));
        programs.add(new MultitenantProgramDataModel("2", "Welders South", "WeldaTra Pro", null));
        Intent list = new Intent(app, MultitenantProgamListActivity.class)
                .putParcelableArrayListExtra(MultitenantProgamListActivity.EXTRA_PROGRAMS, programs);
        MultitenantProgamListActivity activity = Robolectric.buildActivity(MultitenantProgamListActivity.class, list).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        MultitenantProgramListBinding binding = DataBindingUtil.getBinding(root);
        System.out.println("MultitenantProgamListActivity shows: " + binding.title.getText());
        // The programs are bound into one of two RecyclerViews; whichever is visible is the one
        // whose rows are printed.
        RecyclerView rows = binding.programList.getVisibility() == View.VISIBLE ? binding.programList : binding.programListLogged;
        // Only rows that are attached as child views are printed, so rows the RecyclerView has not
        // laid out do not appear.
        for (int i = 0; i < rows.getChildCount(); i++) {
            MultitenantProgramListRowBinding row = DataBindingUtil.getBinding(rows.getChildAt(i));
            System.out.println("  row: " + row.programName.getText() + " / " + row.brandName.getText());
        }
    }
}
