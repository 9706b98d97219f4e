// A small working stand-in for the rich editor library com.even.mricheditor (no registry serves
// it), written from its callers: the features RichTextEditor toggles and reports at the cursor.
package com.even.mricheditor;

public enum RichTextFeature {
    TEXT_SIZE, QUOTE, LIST_UNORDERED, LINK, BOLD, ITALIC
}
