/*
 * Robolectric tests for ActivityEditArticle, which edits HTML in a RichTextEditor and returns it
 * under EXTRA_HTML. Before each test an API is started through TestSupport. Each test opens the
 * activity with open and drives the action bar binding and the editor. Afterwards the activity is
 * taken through pause, stop and destroy, and the API is stopped. idle advances main-looper time so
 * that posted work, dialogs and fragments appear; snackbars and uploads are waited for by polling.
 * The image tests go through the storage permission, the in-app media picker and onActivityResult,
 * and check that uploaded images end up in the HTML with the API's base URL.
 */
package com.weldatra.advodroid.submitcontent;

import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import com.even.mricheditor.RichTextEditor;
import com.google.android.material.R;
import com.weldatra.advodroid.TestSupport;
import com.weldatra.advodroid.databinding.ArticleActionsLayoutBinding;
import com.weldatra.advodroid.mediaPicker.internal.model.SelectedItemCollection;
import com.weldatra.advodroid.ui.common.UrlEntryDialogFragment;
import com.weldatra.stubs.ApiStandIn;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class ActivityEditArticleTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Formatting buttons show that their feature is active with this filter; assertEquals compares
     * it with the button's filter by colour and mode.
     */
    private static final PorterDuffColorFilter BLACK = new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
    private ApiStandIn api;
    private ActivityController<ActivityEditArticle> controller;
    private ActivityEditArticle activity;
    private RichTextEditor editor;
    private ArticleActionsLayoutBinding bar;

    @Before
    public void startApi() throws Exception {
        api = TestSupport.startApi();
    }

    @After
    public void stop() {
        // controller is set only by open, so every test must call open.
        controller.pause().stop().destroy();
        api.stop();
    }

    private void open(String html) {
        controller = Robolectric.buildActivity(ActivityEditArticle.class,
                new Intent().putExtra(ActivityEditArticle.EXTRA_HTML, html)).setup();
        activity = controller.get();
        editor = activity.binding.article;
        bar = activity.binding.articleActions;
        // Runs tasks posted during setup, such as callbacks the editor posts, before the test
        // touches the views.
        idle(0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A view of the newest snackbar. */
    private View snackbar(int id) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child of the content frame is taken as the newest snackbar.
        return content.getChildAt(content.getChildCount() - 1).findViewById(id);
    }

    /** Waits (up to 10 s of looper time) for the newest snackbar to say the text. */
    private void assertSnackbar(String text) {
        // Polls up to 100 rounds of 100 ms and stops early once a snackbar text view shows the
        // expected text; if it never does, the final assert reports the mismatch.
        for (int i = 0; i < 100 && !(snackbar(R.id.snackbar_text) instanceof TextView
                && text.equals(((TextView) snackbar(R.id.snackbar_text)).getText().toString())); i++) {
            idle(100);
        }
        assertEquals(text, ((TextView) snackbar(R.id.snackbar_text)).getText().toString());
    }

    private String result() {
        return shadowOf(activity).getResultIntent().getStringExtra(ActivityEditArticle.EXTRA_HTML);
    }

    private static Uri image() throws Exception {
        // Three bytes are enough, since only the file's path or URI is handed to the activity for
        // upload.
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return Uri.fromFile(file);
    }

    private void pickImage() {
        // Granting first skips the permission request, so the click opens the media picker
        // straight away.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        bar.actionInsertImage.performClick();
        idle(0);
        assertTrue(activity.mediaSelectionFragment.isAdded());
    }

    @Test
    public void showsTheHtmlAndDoneReturnsItKeepingApostrophes() {
        open("<p>It's <b>here</b></p>");
        assertEquals("It's here", editor.getText().toString());
        bar.actionDone.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The apostrophe must come back as a plain character rather than an entity; contains
        // allows for markup around the paragraph.
        assertTrue(result().contains(">It's <b>here</b></p>"));
    }

    @Test
    public void nullHtmlIsAnEmptyDocumentReturnedBlank() {
        open(null);
        // finish alone sets the result, and a null EXTRA_HTML comes back as an empty string.
        activity.finish();
        assertEquals("", result());
    }

    @Test
    public void formattingButtonsSetFeaturesTintedWhileActive() {
        open("<p>abc</p>");
        editor.setSelection(0, 3);
        // Each button toggles its feature over the selection and tints itself while that feature
        // is active.
        for (ImageView button : new ImageView[]{bar.actionTextSize, bar.actionQuote, bar.actionListUnordered}) {
            button.performClick();
            assertEquals(BLACK, button.getColorFilter());
        }
        // Quote and list cover whole paragraphs, so blockquote and ul wrap the li, which holds the
        // big text.
        assertTrue(editor.getHtml().matches("(?s)<blockquote><ul.*<li dir=\"ltr\"><big>abc</big></li>.*"));
        // A second quote click turns off only the quote, and text size stays active.
        bar.actionQuote.performClick();
        assertNull(bar.actionQuote.getColorFilter());
        assertEquals(BLACK, bar.actionTextSize.getColorFilter());
    }

    @Test
    public void selectionMenuStartsWithBoldItalicLinkAndAddIsNotYetImplemented() {
        open("<p>abc</p>");
        editor.requestFocus();
        editor.setSelection(0, 3);
        // A selection mode holding the system's Copy (order 5).
        ActionMode.Callback callback = (ActionMode.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ActionMode.Callback.class}, (proxy, method, args) -> method.getName().equals("onCreateActionMode")
                        && ((Menu) args[1]).add(0, android.R.id.copy, 5, "Copy") != null);
        // The proxy returns true from onCreateActionMode after adding Copy, and false from the
        // other callback methods; the editor's own items are expected ahead of Copy at order 5.
        Menu menu = editor.startActionMode(callback, ActionMode.TYPE_FLOATING).getMenu();
        assertEquals(List.of("Bold", "Italic", "Link", "Copy"),
                IntStream.range(0, menu.size()).mapToObj(i -> menu.getItem(i).getTitle()).toList());
        // The item with id 111 is expected to bold the selection, as the next assert checks.
        menu.performIdentifierAction(111, 0);
        assertTrue(editor.getHtml().contains("<b>abc</b>"));
        bar.actionAdd.performClick();
        assertEquals("Not yet implemented", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the link dialog from the bar, idles so the fragment is added, then returns the
     * AlertDialog of the UrlEntryDialogFragment found by its tag.
     */
    private AlertDialog linkDialog() {
        bar.actionLink.performClick();
        idle(0);
        return (AlertDialog) ((UrlEntryDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(UrlEntryDialogFragment.TAG)).getDialog();
    }

    /** Checks what the dialog shows, then enters the title and address. */
    private static void answer(AlertDialog dialog, String shown, String title, String url) {
        EditText titleField = dialog.findViewById(android.R.id.text1);
        EditText urlField = dialog.findViewById(android.R.id.text2);
        // text1 holds the title and text2 the URL, joined by a space, so an empty URL leaves a
        // trailing space as in "here ".
        assertEquals(shown, titleField.getText() + " " + urlField.getText());
        titleField.setText(title);
        urlField.setText(url);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    @Test
    public void linkButtonInsertsEditsAndCancelsLinks() {
        open("<p>go here</p>");
        // Range 3 to 7 of "go here" is "here", so the dialog opens with that title and no URL.
        editor.setSelection(3, 7);
        answer(linkDialog(), "here ", "here", "http://a.org");
        // A bare cursor at 5 lies inside the new link, so the link button is tinted and the next
        // dialog edits that link, showing its title and URL.
        editor.setSelection(5);
        assertEquals(BLACK, bar.actionLink.getColorFilter());
        answer(linkDialog(), "here http://a.org", "there", "http://b.org");
        assertTrue(editor.getHtml().contains(">go <a href=\"http://b.org\">there</a></p>"));
        editor.setSelection(0, 2);
        AlertDialog dialog = linkDialog();
        // Cancelling restores the selection held when the dialog opened (0 to 2), not the cursor
        // moved to 4 in the meantime.
        editor.setSelection(4);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(List.of(0, 2), List.of(editor.getSelectionStart(), editor.getSelectionEnd()));
    }

    @Test
    public void missingPermissionIsAskedForAndOnlyAFullGrantOpensThePicker() {
        open("");
        bar.actionInsertImage.performClick();
        // 500 ms of looper time lets the permission request reach the shadow.
        idle(500);
        assertArrayEquals(new String[]{STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The activity goes by the answer, whatever the system holds.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        String[] asked = {STORAGE, Manifest.permission.READ_MEDIA_IMAGES};
        // An empty answer, a partial grant and a denial each show "Permission not granted" and
        // open no picker.
        for (int[] answer : new int[][]{{}, {PERMISSION_GRANTED, PERMISSION_DENIED}, {PERMISSION_DENIED}}) {
            activity.onRequestPermissionsResult(0, asked, answer);
            assertSnackbar("Permission not granted");
            assertNull(activity.mediaSelectionFragment);
        }
        // The snackbar's action opens the app's details page in the system settings.
        snackbar(R.id.snackbar_action).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Only when both permissions are granted does "Permission granted" show and the picker get
        // added.
        activity.onRequestPermissionsResult(0, asked, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertSnackbar("Permission granted");
        assertTrue(activity.mediaSelectionFragment.isAdded());
    }

    @Test
    public void pickedImageUploadsBehindTheProgressDialogAndIsInserted() throws Exception {
        open("");
        pickImage();
        // Request code 23 with extra_result_apply and one selected path hands the file to the
        // activity, which shows the progress dialog while uploading.
        activity.onActivityResult(23, Activity.RESULT_OK, new Intent().putExtra("extra_result_apply", true)
                .putStringArrayListExtra(SelectedItemCollection.STATE_SELECTION_PATHS, new ArrayList<>(List.of(image().getPath()))));
        assertTrue(activity.progressDialog.isShowing());
        // Waits until the editor holds an img whose src is under the API's files/ path; the
        // progress dialog must be gone by then.
        TestSupport.await(() -> editor.getHtml().contains("<img src=\"" + api.baseUrl() + "files/"));
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void dismissedPickerFallsBackToTheSystemPicker() throws Exception {
        open("");
        pickImage();
        var picker = activity.mediaSelectionFragment;
        // Cancelling the in-app picker makes the activity start an ACTION_GET_CONTENT image pick
        // with request code 8762.
        picker.getDialog().cancel();
        idle(0);
        var pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(List.of(Intent.ACTION_GET_CONTENT, "image/*", 8762), List.of(pick.intent.getAction(), pick.intent.getType(), pick.requestCode));
        // A cancelled system pick brings up a new in-app picker, a different instance from the
        // cancelled one.
        activity.onActivityResult(8762, Activity.RESULT_CANCELED, null);
        idle(0);
        assertNotSame(picker, activity.mediaSelectionFragment);
        assertTrue(activity.mediaSelectionFragment.isAdded());
        // A picked URI under the same request code is uploaded and inserted as an image.
        activity.onActivityResult(8762, Activity.RESULT_OK, new Intent().setData(image()));
        TestSupport.await(() -> editor.getHtml().contains("<img src=\"" + api.baseUrl()));
    }
}
