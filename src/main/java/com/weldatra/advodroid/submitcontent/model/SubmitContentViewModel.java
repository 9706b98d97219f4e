package com.weldatra.advodroid.submitcontent.model;

import com.weldatra.advodroid.submitcontent.SubmitContentType;

import java.util.ArrayList;
import java.util.List;

// The article editor's image upload: the local paths of the picked images.
public class SubmitContentViewModel {
    public List<String> mSelectedContentPaths = new ArrayList<>();

    /** An ARTICLE model with a copy of the paths, for UploadImageArticleJob. */
    public SubmitContentModel getSubmitContent() {
        SubmitContentModel model = new SubmitContentModel(new ArrayList<>(), SubmitContentType.ARTICLE,
                "", "", "", "", "", "", false, false, false, "");
        model.mSelectedContentPaths = new ArrayList<>(mSelectedContentPaths);
        return model;
    }

    public void reset() {
        mSelectedContentPaths.clear();
    }
}
