package com.weldatra.advodroid.submitcontent.model;

import com.weldatra.advodroid.submitcontent.SubmitContentType;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the article editor's image submission: the local paths of the images picked for
 * upload.
 */
public class SubmitContentViewModel {
    public List<String> mSelectedContentPaths = new ArrayList<>();

    /**
     * An ARTICLE model carrying a copy of the selected paths, for the image upload job; it has no
     * channels or text of its own.
     */
    public SubmitContentModel getSubmitContent() {
        SubmitContentModel model = new SubmitContentModel(new ArrayList<>(), SubmitContentType.ARTICLE,
                "", "", "", "", "", "", false, false, false, "");
        model.mSelectedContentPaths = new ArrayList<>(mSelectedContentPaths);
        return model;
    }

    /** Forgets the selected paths (the files stay). */
    public void reset() {
        mSelectedContentPaths.clear();
    }
}
