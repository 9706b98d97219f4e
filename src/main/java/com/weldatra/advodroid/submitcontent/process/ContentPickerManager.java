/*
 * Starts the system picker for the current content type and turns its result into a call on the
 * ContentPickerProcessor. It records an error message when nothing usable came back. Call
 * setContentType before startPicker; without it the type is null and any file is offered.
 */
package com.weldatra.advodroid.submitcontent.process;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.ehi.android.googleplay.R;

/**
 * Picks content with the system picker (ACTION_GET_CONTENT, request code 8762): images for image
 * and article content, any file otherwise.
 */
public class ContentPickerManager {
    private final Activity activity;
    private final ContentPickerProcessor processor;
    private SubmitContentType contentType;
    private String errorMessage;

    public ContentPickerManager(Activity activity, ContentPickerProcessor processor) {
        this.activity = activity;
        this.processor = processor;
    }

    public void setContentType(SubmitContentType contentType) {
        this.contentType = contentType;
    }

    public void startPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(contentType == SubmitContentType.IMAGE || contentType == SubmitContentType.ARTICLE ? "image/*" : "*/*");
        processor.launchActivityForResult(intent, 8762);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, so the host can forward every result here.
        if (requestCode != 8762) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            // On cancel, errorMessage keeps its previous value.
            processor.onCancelled();
            return;
        }
        Uri uri = data == null ? null : data.getData();
        // Set before onContentPicked so the processor can read getErrorMessage during that call; a
        // good pick clears any earlier message.
        errorMessage = uri == null ? activity.getString(R.string.content_picker_error) : null;
        processor.onContentPicked(uri);
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
