package com.weldatra.advodroid.submitcontent.process;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.ehi.android.googleplay.R;

/**
 * Picks content with the system's picker (ACTION_GET_CONTENT): images for image and article
 * content, any file otherwise. The result of the launched picker is handed back through
 * onActivityResult, and then to the processor.
 */
public class ContentPickerManager {
    /** Request code of the picker this manager launches. */
    public static final int REQUEST_CODE_PICK_CONTENT = 8762;

    private final Activity activity;
    private final ContentPickerProcessor processor;
    private SubmitContentType contentType = SubmitContentType.IMAGE;
    private String errorMessage;

    public ContentPickerManager(Activity activity, ContentPickerProcessor processor) {
        this.activity = activity;
        this.processor = processor;
    }

    public void setContentType(SubmitContentType contentType) {
        this.contentType = contentType;
    }

    public void startPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(contentType == SubmitContentType.IMAGE || contentType == SubmitContentType.ARTICLE ? "image/*" : "*/*");
        try {
            processor.launchActivityForResult(intent, REQUEST_CODE_PICK_CONTENT);
        } catch (ActivityNotFoundException e) {
            // No app on the device picks this kind of content.
            errorMessage = activity.getString(R.string.content_picker_error);
            processor.onContentPicked(null);
        }
    }

    /** Handles the picker's result; results for other request codes are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_PICK_CONTENT) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            processor.onCancelled();
            return;
        }
        Uri uri = data != null ? data.getData() : null;
        errorMessage = uri == null ? activity.getString(R.string.content_picker_error) : null;
        processor.onContentPicked(uri);
    }

    /** Why the last pick gave no content, or null. */
    public String getErrorMessage() {
        return errorMessage;
    }
}
