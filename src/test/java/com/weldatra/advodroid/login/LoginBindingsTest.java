/*
 * Robolectric tests for the login screens' data bindings. Most tests launch
 * MultitenantProgamListActivity through start, which puts the program list in the intent extra and
 * then recovers the layout's binding from the content view. The assertions then read views
 * straight off that binding. Two tests instead inflate login_view and main_menu_fragment into
 * standalone bindings against a plain Activity. One test calls AppStateManger.setMultitenantOrg
 * before the activity is built, so the views are laid out with that flag on.
 */
package com.weldatra.advodroid.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.databinding.LoginViewModel;
import com.weldatra.advodroid.databinding.MainMenuFragmentBinding;
import com.weldatra.advodroid.databinding.MultitenantProgramListBinding;
import com.weldatra.advodroid.databinding.MultitenantRegistrationBinding;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.ehi.android.googleplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LoginBindingsTest {
    private MultitenantProgamListActivity activity;
    private MultitenantProgramListBinding binding;

    /**
     * Builds the activity through create, start and resume with the given list (null puts a null
     * extra) and keeps the activity and binding in fields that every assertion reads; calling it
     * again, as one test does, replaces both.
     */
    private void start(ArrayList<MultitenantProgramDataModel> programs) {
        Intent intent = new Intent().putExtra(MultitenantProgamListActivity.EXTRA_PROGRAMS, programs);
        activity = Robolectric.buildActivity(MultitenantProgamListActivity.class, intent).setup().get();
        // Child 0 of the content frame is the root of the layout the activity set, and getBinding
        // returns the binding attached to that root.
        binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private void startWithTwo() {
        start(new ArrayList<>(Arrays.asList(new MultitenantProgramDataModel("p1", "North", "Acme", null),
                new MultitenantProgramDataModel("p2", "South", "Zeta", null))));
    }

    /**
     * Compares the top margins of title and findOtherTeam with the two dimension resources, in
     * that order; two tests pass the same pair swapped, so the argument order says which view must
     * use which dimension.
     */
    private void assertSpacing(int title, int findOtherTeam) {
        assertEquals(activity.getResources().getDimensionPixelSize(title),
                ((ViewGroup.MarginLayoutParams) binding.title.getLayoutParams()).topMargin);
        assertEquals(activity.getResources().getDimensionPixelSize(findOtherTeam),
                ((ViewGroup.MarginLayoutParams) binding.findOtherTeam.getLayoutParams()).topMargin);
    }

    @Test
    public void programListShowsRowsAndReturnsTheClickedProgram() {
        startWithTwo();
        assertEquals("Choose your team", binding.title.getText().toString());
        assertEquals(View.GONE, binding.currentProgramTitle.getVisibility());
        // Without the multitenant org flag, the title takes the program-list margin and
        // findOtherTeam takes the editor minimum height; the multitenant test expects the reverse.
        assertSpacing(R.dimen.login_multitenant_program_list_margin_top, R.dimen.login_screen_editor_min_height);
        RecyclerView list = binding.programList;
        assertEquals(2, list.getChildCount());
        // Row 1 is the second program; its child 1 is the group holding the program name and the
        // organisation texts, in that order.
        ViewGroup texts = (ViewGroup) ((ViewGroup) list.getChildAt(1)).getChildAt(1);
        assertEquals("South", ((TextView) texts.getChildAt(0)).getText().toString());
        assertEquals("Zeta", ((TextView) texts.getChildAt(1)).getText().toString());

        // A row click finishes with RESULT_OK and puts that row's model under EXTRA_PROGRAM, so
        // the second row returns p2.
        list.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MultitenantProgramDataModel chosen = shadowOf(activity).getResultIntent()
                .getParcelableExtra(MultitenantProgamListActivity.EXTRA_PROGRAM);
        assertEquals("p2", chosen.getProgramId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void multitenantOrgListsUnderCurrentProgramWithSwappedSpacingAndStartOverFinishes() {
        // Set before startWithTwo so the activity is built with the flag on; the rows then go into
        // programListLogged, and programList stays empty.
        AppStateManger.setMultitenantOrg(true);
        startWithTwo();
        assertEquals(View.VISIBLE, binding.currentProgramTitle.getVisibility());
        assertSpacing(R.dimen.login_screen_editor_min_height, R.dimen.login_multitenant_program_list_margin_top);
        assertEquals(2, binding.programListLogged.getChildCount());
        assertEquals(0, binding.programList.getChildCount());

        binding.startOver.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyListHidesTitleAndChoiceWhileUnknownListKeepsThem() {
        // An empty list hides title and chooseProgram, while a null extra keeps both visible; the
        // second start replaces the first activity in the fields.
        start(new ArrayList<>());
        assertEquals(View.GONE, binding.title.getVisibility());
        assertEquals(View.GONE, binding.chooseProgram.getVisibility());

        start(null);
        assertEquals(View.VISIBLE, binding.title.getVisibility());
        assertEquals(View.VISIBLE, binding.chooseProgram.getVisibility());
    }

    @Test
    public void findOtherTeamOpensRegistrationBoundToItsModelAndHandler() {
        startWithTwo();
        binding.findOtherTeam.performClick();
        // The fragment transaction is posted to the main looper, so the looper is idled before the
        // fragment is looked up in android.R.id.content.
        shadowOf(Looper.getMainLooper()).idle();
        MultitenantLoginRegistrationFragment fragment = (MultitenantLoginRegistrationFragment)
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        MultitenantRegistrationBinding registration = DataBindingUtil.getBinding(fragment.requireView());
        assertEquals("Find your team", registration.title.getText().toString());
        // The fragment itself is bound as the button handler, so sign-in clicks reach it.
        assertSame(fragment, registration.mLoginButtonHandler);

        // Each click is followed by executePendingBindings because the error visibility reaches
        // the view only when pending bindings run; a malformed address shows the error, and a
        // valid one hides it again.
        registration.email.setText("not an address");
        registration.emailSignInButton.performClick();
        registration.executePendingBindings();
        assertEquals(View.VISIBLE, registration.errorText.getVisibility());
        registration.email.setText("ann@example.com");
        registration.emailSignInButton.performClick();
        registration.executePendingBindings();
        assertEquals(View.GONE, registration.errorText.getVisibility());
    }

    @Test
    public void loginViewShowsModelFollowsChangesAndSendsGuestClicks() {
        LoginViewModel login = DataBindingUtil.inflate(LayoutInflater.from(Robolectric.setupActivity(Activity.class)),
                R.layout.login_view, null, false);
        // The description is given URL-encoded and is expected decoded, so %20 shows as a space in
        // titleSecondary.
        LoginViewDataModel model = new LoginViewDataModel("Welcome", "Sign%20in");
        View[] clicked = new View[1];
        // A one-element array lets the lambda record the clicked view for the later asserts.
        model.mListener = v -> clicked[0] = v;
        login.setData(model);
        login.executePendingBindings();
        TextView title = (TextView) login.title.getChildAt(0);
        assertEquals("Welcome", title.getText().toString());
        assertEquals("Sign in", login.titleSecondary.getText().toString());
        // Binding writes the guestLogin view back into the model's mGuestLoginButton.
        assertSame(login.guestLogin, model.mGuestLoginButton);

        // Title and description changes alone update their texts without running bindView again.
        model.mGuestLoginButton = null;
        model.setTitle("Hello");
        model.setDescription("Guests");
        login.executePendingBindings();
        assertEquals("Hello", title.getText().toString());
        assertEquals("Guests", login.titleSecondary.getText().toString());
        assertNull(model.mGuestLoginButton);
        // Setting the same model again runs the full bind, so the guest button is wired to the
        // listener before the click below.
        login.setData(model);
        login.executePendingBindings();

        login.guestLogin.performClick();
        assertSame(login.guestLogin, clicked[0]);
        clicked[0] = null;
        // With null data the click listener is removed, so the later click reaches nothing.
        login.setData(null);
        login.executePendingBindings();
        login.guestLogin.performClick();
        assertNull(clicked[0]);
    }

    @Test
    public void mainMenuHoldsTheToolbarIncludeAndRefreshesIt() {
        MainMenuFragmentBinding menu = DataBindingUtil.inflate(LayoutInflater.from(Robolectric.setupActivity(Activity.class)),
                R.layout.main_menu_fragment, null, false);
        // The included toolbar's root is a direct child of the menu's root.
        assertSame(menu.getRoot(), menu.toolbarMenu.getRoot().getParent());
        menu.executePendingBindings();
        // invalidateAll on the outer binding also marks the included toolbar binding as pending,
        // and one executePendingBindings on the outer binding clears both.
        menu.invalidateAll();
        assertTrue(menu.toolbarMenu.hasPendingBindings());
        menu.executePendingBindings();
        assertFalse(menu.toolbarMenu.hasPendingBindings() || menu.hasPendingBindings());
    }
}
