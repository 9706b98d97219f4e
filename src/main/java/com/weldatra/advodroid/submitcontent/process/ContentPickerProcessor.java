package com.weldatra.advodroid.submitcontent.process;

import android.content.Intent;
import android.net.Uri;

/**
 * What a ContentPickerManager works with: how to start the system picker, and where its outcome
 * goes.
 */
public interface ContentPickerProcessor {
    /** The picker was closed without a choice. */
    void onCancelled();

    /** The picked content, or null when the picker gave nothing usable (see getErrorMessage). */
    void onContentPicked(Uri uri);

    /** Starts the picker so that its result comes back with the request code. */
    void launchActivityForResult(Intent intent, int requestCode);
}
