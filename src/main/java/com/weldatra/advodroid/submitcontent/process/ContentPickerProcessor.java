package com.weldatra.advodroid.submitcontent.process;

import android.content.Intent;
import android.net.Uri;

// What a ContentPickerManager works with: how to start the picker, and where its outcome goes.
public interface ContentPickerProcessor {
    void onCancelled();

    /** Null when the picker gave nothing usable (see ContentPickerManager.getErrorMessage). */
    void onContentPicked(Uri uri);

    void launchActivityForResult(Intent intent, int requestCode);
}
