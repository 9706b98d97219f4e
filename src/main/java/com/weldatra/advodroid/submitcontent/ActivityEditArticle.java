/*
 * Hosts a rich-text article editor that loads HTML from the launching intent and returns the
 * edited HTML under the same extra key when it finishes. Formatting comes from two places: a
 * toolbar routed through onArticleAction and a custom text-selection menu built in
 * addFormattingActions, and both call into the editor view. Links go from the editor's link
 * listener into linkModel, then through insertLink and showLinkDialog, and the dialog hands the
 * result back through onLinkEntered. Images need storage permission first, then the media picker
 * or content picker supplies a file, which is queued as an upload job tagged with uploadId. The
 * job's UploadingContentEvent is received only while the activity is registered on EventBus,
 * between onResume and onPause, and its URL is then inserted into the editor.
 */
package com.weldatra.advodroid.submitcontent;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.birbit.android.jobqueue.TagConstraint;
import com.even.mricheditor.RichTextFeature;
import com.google.android.material.snackbar.Snackbar;
import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.MediaPickerAnalytics;
import com.weldatra.advodroid.databinding.ArticleEditingViewModel;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UploadImageArticleJob;
import com.weldatra.advodroid.mediaPicker.MediaPickerBuilder;
import com.weldatra.advodroid.mediaPicker.MimeType;
import com.weldatra.advodroid.mediaPicker.SelectionCreator;
import com.weldatra.advodroid.mediaPicker.engine.impl.GlideEngine;
import com.weldatra.advodroid.mediaPicker.internal.entity.Album;
import com.weldatra.advodroid.mediaPicker.internal.entity.CaptureStrategy;
import com.weldatra.advodroid.mediaPicker.internal.model.SelectedItemCollection;
import com.weldatra.advodroid.mediaPicker.internal.ui.MediaSelectionFragment;
import com.weldatra.advodroid.mediaPicker.internal.utils.ContentSelectionMode;
import com.weldatra.advodroid.model.UrlLinkModel;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.ui.common.UrlEntryDialogFragment;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.text.KeyboardObserver;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.ehi.android.googleplay.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityEditArticle extends AppCompatActivity implements UrlEntryDialogFragment.OnLinkEnteredListener, MediaSelectionFragment.SelectionProvider {
    /**
     * Request code shared by the permission request and onRequestPermissionsResult, so a grant
     * reported back through the activity reopens the image picker.
     */
    private static final int PERMISSIONS_REQUEST_CODE_FOR_ARTICLE_IMAGE_SAVE = 0;
    public static final String EXTRA_HTML = "extra_html";
    /**
     * Holds the link the editor last reported; insertLink reads its editing flag to choose between
     * showing the dialog and asking the editor, and it is cleared once the dialog is shown or an
     * edit is applied.
     */
    public UrlLinkModel linkModel;

    public ArticleEditingViewModel binding;
    /**
     * When true, the keyboard listener runs insertLink as soon as the keyboard closes, then resets
     * the flag so it runs only once.
     */
    public boolean pendingLinkEdit;
    public boolean keyboardOpen;

    public SubmitContentViewModel submitContentViewModel;
    public ProgressDialog progressDialog;
    public ContentPickerManager contentPickerManager;
    public MediaSelectionFragment mediaSelectionFragment = null;
    public SelectedItemCollection selectedItems;
    /**
     * SINGLE gives single selection with at most 1 item, and MULTI allows up to 10; it is set back
     * to SINGLE whenever the picker is dismissed or cancelled.
     */
    public ContentSelectionMode selectionMode = ContentSelectionMode.SINGLE;
    @Inject
    public transient ApiJobManagerHandler mApiJobManagerHandler;
    /**
     * Random UUID assigned per upload and used as the job tag, so the progress dialog's cancel
     * button targets only the latest upload; it stays empty until the first upload.
     */
    public String uploadId = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Injection must run before anything touches mApiJobManagerHandler, which the upload and
        // cancel paths use.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getComponent().inject(this);

        // Read now but applied only in the page-loaded listener below, where null becomes an empty
        // string.
        String inputHtml = getIntent().getStringExtra(EXTRA_HTML);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_editing);
        binding.articleActions.setVariable(44, this);
        // When the editor reports an existing link (editing true), insertLink sees
        // linkModel.editing and opens the dialog prefilled; a new link opens the dialog directly.
        binding.article.setOnLinkDialogListener((title, url, editing) -> {
            linkModel = new UrlLinkModel(title, url, editing);
            if (editing) {
                insertLink();
            } else {
                showLinkDialog();
            }
        });

        binding.article.setOnPageLoadedListener(() -> {
            binding.article.setText(inputHtml == null ? "" : inputHtml);
            UIUtil.showKeyboard(this, binding.article);
        });

        // Each of the four toolbar icons is tinted black while its feature is active at the cursor
        // and untinted otherwise, and each is checked independently.
        binding.article.setFeatureChangeListener((features) -> {
            if (features.contains(RichTextFeature.TEXT_SIZE)) {
                binding.articleActions.actionTextSize.setColorFilter(Color.BLACK);
            } else {
                binding.articleActions.actionTextSize.clearColorFilter();
            }

            if (features.contains(RichTextFeature.QUOTE)) {
                binding.articleActions.actionQuote.setColorFilter(Color.BLACK);
            } else {
                binding.articleActions.actionQuote.clearColorFilter();
            }

            if (features.contains(RichTextFeature.LIST_UNORDERED)) {
                binding.articleActions.actionListUnordered.setColorFilter(Color.BLACK);
            } else {
                binding.articleActions.actionListUnordered.clearColorFilter();
            }

            if (features.contains(RichTextFeature.LINK)) {
                binding.articleActions.actionLink.setColorFilter(Color.BLACK);
            } else {
                binding.articleActions.actionLink.clearColorFilter();
            }
        });

        KeyboardObserver observer = new KeyboardObserver(binding.getRoot(), binding.getRoot().getViewTreeObserver(), this);
        observer.start();
        // Opens the pending link action once the keyboard has closed
        observer.setListener(keyboardVisibilityEvent -> {
            keyboardOpen = keyboardVisibilityEvent.isOpened;
            if (!keyboardOpen && pendingLinkEdit) {
                pendingLinkEdit = false;
                insertLink();
            }
        });

        BehaviorAnalytics.trackEvent("ADV: Submit:AddArticle:Editor:Load");

        submitContentViewModel = new SubmitContentViewModel();
        selectedItems = new SelectedItemCollection(this);
        // Touch-outside and back are both disabled, so the dialog closes only through the cancel
        // button or when a successful upload event dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.awaiting_awesomeness));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // Cancels the upload job tagged with the current upload id
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.cancel),
                (dialog, which) -> mApiJobManagerHandler.getJobManager().cancelJobsInBackground(null, TagConstraint.ANY, uploadId));

    }

    @Override
    public void onPause() {
        // Unregistering here, paired with registering in onResume, means upload events are
        // delivered only while the activity is in the foreground.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        // The custom menu applies only while the editor has focus; any other selection gets the
        // default action mode.
        if (!addFormattingActions(mode)) {
            super.onActionModeStarted(mode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE_FOR_ARTICLE_IMAGE_SAVE) {
            // Granted only when every requested permission was granted
            boolean granted = false;
            // An empty result array leaves granted false, so an interrupted request counts as a
            // denial.
            if (grantResults.length > 0) {
                granted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            }
            if (granted) {
                insertImage();
                SnackBarUtils.showSnackBar(this, R.string.permission_granted, true);
            } else {
                // Show Permission denied message.
                Snackbar.make(binding.getRoot(), R.string.permission_not_granted, Snackbar.LENGTH_LONG)
                        .setAction(R.string.common_launch, (view) -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            ActivityEditArticle.this.startActivity(intent);
                        }).show();
            }
        }
    }

    /**
     * After a 500 ms delay on the current thread's looper, asks for external-storage write access
     * with an explanation. A grant reopens the picker through launchInsertImage, and a denial
     * shows a snackbar.
     */
    public final void requestFilePermission() {
        new Handler().postDelayed(() -> {
            Map<String, String> permissionsMap = new HashMap<>();
            permissionsMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.write_to_external_storage));
            PermissionManager.requestPermissions(permissionsMap,
                    getString(R.string.file_access), getString(R.string.file_access_permission_description, getString(R.string.app_name)),
                    R.drawable.permissions_file, null, PERMISSIONS_REQUEST_CODE_FOR_ARTICLE_IMAGE_SAVE, new PermissionManager.PermissionGrantedCallback() {
                        @Override
                        public void onPermissionGranted(int requestCode) {
                            launchInsertImage(ActivityEditArticle.this);
                        }

                        @Override
                        public void onPermissionDenied(int requestCode) {
                            SnackBarUtils.showSnackBar(ActivityEditArticle.this, R.string.write_to_external_storage_denied, true);
                        }
                    }, ActivityEditArticle.this);
        }, 500L);
    }

    public static void launchInsertImage(ActivityEditArticle editArticleActivity) {
        editArticleActivity.insertImage();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: only an OK result whose "extra_result_apply" flag is true is used. The
        // selection is read into selectedItems and mirrored into the view model's path list, and
        // one upload job with a fresh uploadId is queued only if at least one path exists.
        if (requestCode == 23) {
            if (resultCode == RESULT_OK && data.getBooleanExtra("extra_result_apply", false)) {
                MediaPickerBuilder.obtainResult(selectedItems, data);
                syncSelectedPaths();
                if (submitContentViewModel.mSelectedContentPaths != null && submitContentViewModel.mSelectedContentPaths.size() > 0) {
                    progressDialog.show();
                    uploadId = UUID.randomUUID().toString();
                    mApiJobManagerHandler.getJobManager().addJobInBackground(new UploadImageArticleJob(submitContentViewModel.getSubmitContent(), uploadId));
                }
            }
        } else if (requestCode == 8762 && resultCode == Activity.RESULT_CANCELED) {
            selectionMode = ContentSelectionMode.SINGLE;
            insertImage();
        } else {
            getContentPicker().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onMediaSelectionDismissed() {
        if (mediaSelectionFragment != null) {
            mediaSelectionFragment.dismiss();
        }
        selectionMode = ContentSelectionMode.SINGLE;
        contentPickerManager.setContentType(SubmitContentType.IMAGE);
        contentPickerManager.startPicker();
    }

    @Override
    public void onLinkEntered(UrlLinkModel url) {
        // An edited link clears linkModel and replaces the existing link, while a new link is
        // inserted at the cursor.
        if (url.editing) {
            linkModel = null;
            binding.article.editLink(url.title, url.url);
        } else {
            binding.article.insertLink(url.title, url.url);
        }
    }

    @Override
    public void resetArticle() {
        binding.article.cancelLink();
    }

    // Replaces the selection menu with formatting actions, keeping the original items after them
    public boolean addFormattingActions(ActionMode actionMode) {
        if (binding.article.isFocused()) {
            // The original items are copied first because clear() removes them; they are re-added
            // after the three formatting items using only their group, id, order and title.
            ArrayList<MenuItem> items = new ArrayList<MenuItem>();

            for (int i = 0; i < actionMode.getMenu().size(); i++) {
                items.add(actionMode.getMenu().getItem(i));
            }

            actionMode.getMenu().clear();

            // The ids 111, 222 and 333 serve only as local keys for the findItem lookups below.
            actionMode.getMenu().add(Menu.NONE, 111, Menu.FIRST, R.string.bold);
            actionMode.getMenu().add(Menu.NONE, 222, Menu.FIRST, R.string.italic);
            actionMode.getMenu().add(Menu.NONE, 333, Menu.FIRST, R.string.link);

            actionMode.getMenu().findItem(111).setOnMenuItemClickListener(item -> {
                binding.article.setFeature(RichTextFeature.BOLD);
                return true;
            });

            actionMode.getMenu().findItem(222).setOnMenuItemClickListener(item -> {
                binding.article.setFeature(RichTextFeature.ITALIC);
                return true;
            });

            actionMode.getMenu().findItem(333).setOnMenuItemClickListener(item -> {
                insertLink();
                return true;
            });

            for (MenuItem item : items) {
                actionMode.getMenu().add(item.getGroupId(), item.getItemId(), item.getOrder(), item.getTitle());
            }

            // Returns true so onActionModeStarted skips the default handling.
            return true;
        }
        return false;
    }

    public void onArticleAction(View view) {
        // Clicks on toolbar views are dispatched by view id, and ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.action_insert_image:
                insertImage();
                break;
            case R.id.action_text_size:
                binding.article.setFeature(RichTextFeature.TEXT_SIZE);
                break;
            case R.id.action_quote:
                binding.article.setFeature(RichTextFeature.QUOTE);
                break;
            case R.id.action_list_unordered:
                binding.article.setFeature(RichTextFeature.LIST_UNORDERED);
                break;
            case R.id.action_link:
                insertLink();
                break;
            case R.id.action_add:
                ToastUtil.showToast(this, "Not yet implemented", Toast.LENGTH_LONG);
                break;
            case R.id.action_done:
                finish();
                break;
        }
    }


    public final void insertImage() {
        // The keyboard is hidden before the picker opens. With permission granted, the previous
        // selection is cleared and the picker is configured for the current selectionMode;
        // otherwise the permission request leads back here once access is granted.
        UIUtil.hideKeyboard(this);
        if (hasStoragePermission()) {
            selectedItems.restore(null);
            configureMediaPicker(selectionMode);
            openMediaPicker();
        } else {
            requestFilePermission();
        }
    }

    public final ContentPickerManager getContentPicker() {
        // Created lazily, once. A picked Uri is uploaded, and a null Uri shows the manager's error
        // message. Activities are launched for result, so their results come back through the
        // final branch of onActivityResult.
        if (contentPickerManager == null) {
            contentPickerManager = new ContentPickerManager(this, new ContentPickerProcessor() {
                @Override
                public void onCancelled() {
                }

                @Override
                public void onContentPicked(Uri uri) {
                    if (uri != null) {
                        uploadImage(uri);
                    } else {
                        ToastUtil.showError(contentPickerManager.getErrorMessage());
                    }
                }

                @Override
                public void launchActivityForResult(Intent intent, int requestCode) {
                    Util.onStartExternalActivity();
                    startActivityForResult(intent, requestCode);
                }
            });
        }
        return contentPickerManager;
    }

    public final void configureMediaPicker(ContentSelectionMode selectionMode) {
        // Image-only picker spec. In SINGLE mode it sets single selection with at most 1 item, and
        // in MULTI mode it allows up to 10. The picker is locked to portrait, and preview and
        // camera capture are enabled.
        SelectionCreator selectionSpec = MediaPickerBuilder.from(this).choose(MimeType.ofImage(), false);
        selectionSpec.singleSelection(selectionMode == ContentSelectionMode.SINGLE);
        selectionSpec.countable(false);
        selectionSpec.captureStrategy(new CaptureStrategy(true, "com.zhihu.matisse.sample.fileprovider", "test"));
        selectionSpec.maxSelectable(selectionMode == ContentSelectionMode.MULTI ? 10 : 1);
        selectionSpec.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        selectionSpec.thumbnailScale(0.85f);
        selectionSpec.imageEngine(new GlideEngine());
        selectionSpec.showOriginal(false);
        selectionSpec.autoHideToolbar(true);
        selectionSpec.showPreview(true);
        selectionSpec.capture(true);
        selectionSpec.multiMediaType(false);
        selectionSpec.analytics(new MediaPickerAnalytics());
    }

    public final void openMediaPicker() {
        // Ensures the manager exists, because onMediaSelectionDismissed uses contentPickerManager
        // directly without creating it.
        if (contentPickerManager == null) {
            contentPickerManager = getContentPicker();
        }
        // The fragment starts from the current selection plus an "All" album, and it is added
        // without a container view.
        Bundle bundle = selectedItems.toBundle();
        bundle.putParcelable("extra_album", new Album(Album.ALBUM_ID_ALL, null, "All", 1L));
        mediaSelectionFragment = MediaSelectionFragment.newInstance(bundle).setSelectionProvider(this);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(mediaSelectionFragment, null);
        transaction.commit();
    }

    public final boolean hasStoragePermission() {
        return PermissionManager.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this);
    }

    public final void deleteSelectedFiles() {
        FileUtil.deleteFiles(submitContentViewModel.mSelectedContentPaths);
    }

    public final void syncSelectedPaths() {
        // With nothing selected, the files at the previous paths are deleted from disk before the
        // list is cleared; otherwise the list is replaced by the picker's paths, so it mirrors the
        // selection.
        if (selectedItems.isEmpty()) {
            deleteSelectedFiles();
            submitContentViewModel.mSelectedContentPaths.clear();
        } else {
            submitContentViewModel.mSelectedContentPaths.clear();
            submitContentViewModel.mSelectedContentPaths.addAll(selectedItems.getPaths());
        }
    }

    public final void uploadImage(Uri uri) {
        // The view model is reset so only this image is sent. If the Uri does not resolve to an
        // existing file, no dialog is shown and no job is queued.
        submitContentViewModel.reset();
        File imageFile = FileUtil.getFile(uri);
        if (imageFile != null && imageFile.exists()) {
            submitContentViewModel.mSelectedContentPaths.add(imageFile.getPath());

            progressDialog.show();
            uploadId = UUID.randomUUID().toString();
            mApiJobManagerHandler.getJobManager().addJobInBackground(new UploadImageArticleJob(submitContentViewModel.getSubmitContent(), uploadId));
        }
        // Clears any leftover picker selection so the next insertImage starts empty.
        if (uri != null && !selectedItems.isEmpty()) {
            selectedItems.restore(null);
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        String html = binding.article.getHtml();
        // In non-blank HTML, single quotes inside tags become double quotes; for example <a href='x'>
        // becomes <a href="x">, while an apostrophe in the text stays. Blank or null HTML is passed
        // on unchanged.
        intent.putExtra(EXTRA_HTML, StringUtils.isNotBlank(html) ? html.replaceAll("'(?=[^<>]*>)", "\"") : html);
        UIUtil.hideKeyboard(this);
        // RESULT_OK is set every time the editor finishes, even when the text is unchanged.
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadingContentEvent event) {
        // Runs on the main thread. On success, the returned URL is inserted as an image and the
        // progress dialog is closed; an unsuccessful event leaves the dialog open until cancel is
        // pressed.
        if (event.isSuccess()) {
            binding.article.getAction().insertImage(event.getUrl());

            if (null != progressDialog & progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public final void insertLink() {
        // While an existing link is being edited, the dialog opens directly; otherwise the editor
        // is asked for the current link, which comes back through the link listener set in
        // onCreate and then reaches showLinkDialog or this method again.
        if (linkModel != null && linkModel.editing) {
            showLinkDialog();
        } else {
            binding.article.requestLink();
        }
    }

    public final void showLinkDialog() {
        // The dialog is built from the current linkModel, and then the link state is cleared so
        // that a later insertLink asks the editor again.
        UrlEntryDialogFragment urlEntryDialogFragment = UrlEntryDialogFragment.newInstance(linkModel, true);
        urlEntryDialogFragment.setOnLinkEnteredListener(this).show(getSupportFragmentManager(), UrlEntryDialogFragment.TAG);
        linkModel = null;
        pendingLinkEdit = false;
    }
}
