// A small working stand-in for the rich editor library com.even.mricheditor, which no registry
// serves. It is written from its callers (ActivityEditArticle) and holds only what they use.
package com.even.mricheditor;

/**
 * The formatting features RichTextEditor can toggle with setFeature and reports as active at the
 * cursor.
 */
public enum RichTextFeature {
    /** Larger text (a RelativeSizeSpan, written as &lt;big&gt;). */
    TEXT_SIZE,
    /** A quoted paragraph (a QuoteSpan, written as &lt;blockquote&gt;). */
    QUOTE,
    /** A bulleted list item (a BulletSpan, written as &lt;ul&gt;&lt;li&gt;). */
    LIST_UNORDERED,
    /** A link (a URLSpan, written as &lt;a href&gt;); setFeature starts the link flow. */
    LINK,
    /** Bold text (&lt;b&gt;). */
    BOLD,
    /** Italic text (&lt;i&gt;). */
    ITALIC
}
