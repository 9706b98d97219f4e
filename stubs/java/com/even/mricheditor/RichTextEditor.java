// A small working stand-in for the rich editor library com.even.mricheditor, which no registry
// serves. It is written from its callers (ActivityEditArticle and its layout): an EditText that
// edits real HTML through android.text.Html and spans, with no WebView. Bold and italic are
// StyleSpans, text size a RelativeSizeSpan, quotes QuoteSpans, list items BulletSpans, links
// URLSpans and images ImageSpans that keep their src.
package com.even.mricheditor;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.ImageSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.EnumSet;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextEditor extends EditText {

    /** Receives what requestLink found at the selection. */
    public interface OnLinkDialogListener {
        void onLinkDialog(String title, String url, boolean editing);
    }

    /** Told once the editor is attached and ready for setText. */
    public interface OnPageLoadedListener {
        void onPageLoaded();
    }

    /** Receives the features active at the cursor each time the selection or the formatting changes. */
    public interface OnFeatureChangeListener {
        void onFeatureChanged(Set<RichTextFeature> features);
    }

    /** Html reads &lt;big&gt; as this size change, so TEXT_SIZE uses it too. */
    private static final float TEXT_SIZE_CHANGE = 1.25f;
    private static final String OBJECT_CHARACTER = "\uFFFC";
    private static final Pattern SPAN_TAG = Pattern.compile("</?span[^>]*>");

    private OnLinkDialogListener linkDialogListener;
    private OnPageLoadedListener pageLoadedListener;
    private OnFeatureChangeListener featureChangeListener;
    private final Action action = new Action();
    // The range the open link dialog works on: the link being edited, or the selection a new link
    // replaces. Both are -1 when no link request is pending.
    private int linkStart = -1;
    private int linkEnd = -1;

    public RichTextEditor(Context context) {
        super(context);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLinkDialogListener(OnLinkDialogListener listener) {
        linkDialogListener = listener;
    }

    /**
     * The listener is called once, on the main thread, as soon as the editor is attached to its
     * window (View.post waits for the attach, or runs on the next loop if it is attached already).
     */
    public void setOnPageLoadedListener(OnPageLoadedListener listener) {
        pageLoadedListener = listener;
        post(() -> {
            if (listener != null && pageLoadedListener == listener) {
                listener.onPageLoaded();
            }
        });
    }

    public void setFeatureChangeListener(OnFeatureChangeListener listener) {
        featureChangeListener = listener;
    }

    /** Replaces the whole content with the given HTML and puts the cursor at its end. */
    public void setText(String html) {
        SpannableStringBuilder content = new SpannableStringBuilder(
                Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_COMPACT, source -> imageDrawable(), null));
        // Block tags leave line breaks at the end, which would grow on every round trip.
        int end = content.length();
        while (end > 0 && content.charAt(end - 1) == '\n') {
            end--;
        }
        content.delete(end, content.length());
        setText(content);
        setSelection(length());
        notifyFeatures();
    }

    /** The content as HTML: paragraphs, lists, quotes, links, images and character styles. */
    public String getHtml() {
        String html = Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL);
        // Html ends the text before a quote, and the quote itself, with a line break of its own
        // for the paragraph's newline; kept, it would add an empty line on every round trip.
        html = html.replace("<br>\n<blockquote>", "<blockquote>").replace("<br>\n</blockquote>", "</blockquote>");
        return bigForRelativeSize(html);
    }

    /**
     * Turns a feature on for the selection (the cursor's paragraph for QUOTE and LIST_UNORDERED),
     * or off where it is active. LINK starts the link flow instead (see requestLink).
     */
    public void setFeature(RichTextFeature feature) {
        switch (feature) {
            case BOLD:
                toggleCharacterStyle(feature, StyleSpan.class, span -> span.getStyle() == Typeface.BOLD,
                        () -> new StyleSpan(Typeface.BOLD));
                break;
            case ITALIC:
                toggleCharacterStyle(feature, StyleSpan.class, span -> span.getStyle() == Typeface.ITALIC,
                        () -> new StyleSpan(Typeface.ITALIC));
                break;
            case TEXT_SIZE:
                toggleCharacterStyle(feature, RelativeSizeSpan.class, span -> true,
                        () -> new RelativeSizeSpan(TEXT_SIZE_CHANGE));
                break;
            case QUOTE:
                toggleParagraphStyle(QuoteSpan.class, QuoteSpan::new);
                break;
            case LIST_UNORDERED:
                toggleParagraphStyle(BulletSpan.class, BulletSpan::new);
                break;
            case LINK:
                requestLink();
                return;
        }
        notifyFeatures();
    }

    /** The features active at the selection; at a cursor, the ones typed text would take. */
    public Set<RichTextFeature> getFeatures() {
        EnumSet<RichTextFeature> features = EnumSet.noneOf(RichTextFeature.class);
        Editable text = getText();
        if (text == null) {
            return features;
        }
        int start = selectionStart();
        int end = selectionEnd();
        for (StyleSpan span : text.getSpans(start, end, StyleSpan.class)) {
            if (covers(text, span, start, end)) {
                if ((span.getStyle() & Typeface.BOLD) != 0) {
                    features.add(RichTextFeature.BOLD);
                }
                if ((span.getStyle() & Typeface.ITALIC) != 0) {
                    features.add(RichTextFeature.ITALIC);
                }
            }
        }
        for (RelativeSizeSpan span : text.getSpans(start, end, RelativeSizeSpan.class)) {
            if (covers(text, span, start, end)) {
                features.add(RichTextFeature.TEXT_SIZE);
            }
        }
        if (paragraphsHave(text, QuoteSpan.class, start, end)) {
            features.add(RichTextFeature.QUOTE);
        }
        if (paragraphsHave(text, BulletSpan.class, start, end)) {
            features.add(RichTextFeature.LIST_UNORDERED);
        }
        if (linkAt(text, start, end) != null) {
            features.add(RichTextFeature.LINK);
        }
        return features;
    }

    /**
     * Asks for a link on the selection: the link dialog listener gets the link's text and address
     * with editing = true when the selection is on a link, or else the selected text, "" and false.
     * insertLink, editLink or cancelLink then finish the request.
     */
    public void requestLink() {
        Editable text = getText();
        int start = selectionStart();
        int end = selectionEnd();
        URLSpan link = linkAt(text, start, end);
        String url = "";
        if (link != null) {
            start = text.getSpanStart(link);
            end = text.getSpanEnd(link);
            url = link.getURL();
        }
        linkStart = start;
        linkEnd = end;
        if (linkDialogListener != null) {
            linkDialogListener.onLinkDialog(text.subSequence(start, end).toString(), url, link != null);
        }
    }

    /**
     * Makes the requested selection (or the current one) a link to url showing title. A blank
     * title keeps the selected text, or shows the address when nothing was selected. A blank url
     * inserts nothing.
     */
    public void insertLink(String title, String url) {
        int[] range = takePendingRange();
        if (!TextUtils.isEmpty(url)) {
            applyLink(range[0], range[1], title, url);
        }
    }

    /**
     * Replaces the link the request was made on (or the one at the cursor) with title and url. A
     * blank title keeps the link's text; a blank url removes the link and keeps its text.
     */
    public void editLink(String title, String url) {
        Editable text = getText();
        int[] range = takePendingRange();
        URLSpan link = linkAt(text, range[0], range[1]);
        if (link != null) {
            range[0] = Math.min(range[0], text.getSpanStart(link));
            range[1] = Math.max(range[1], text.getSpanEnd(link));
        }
        if (TextUtils.isEmpty(url)) {
            for (URLSpan span : text.getSpans(range[0], range[1], URLSpan.class)) {
                text.removeSpan(span);
            }
            notifyFeatures();
        } else {
            applyLink(range[0], range[1], title, url);
        }
    }

    /** Drops a pending link request (its dialog was cancelled) and puts its selection back. */
    public void cancelLink() {
        int[] range = takePendingRange();
        requestFocus();
        setSelection(range[0], range[1]);
    }

    /** The editor's actions on the content. */
    public Action getAction() {
        return action;
    }

    public final class Action {
        /** Inserts an image, written as &lt;img src="url"&gt;, at the cursor in place of any selection. */
        public void insertImage(String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            int start = selectionStart();
            SpannableString image = new SpannableString(OBJECT_CHARACTER);
            image.setSpan(new ImageSpan(imageDrawable(), url), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getText().replace(start, selectionEnd(), image);
            setSelection(start + 1);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        notifyFeatures();
    }

    private void notifyFeatures() {
        // This also runs from EditText's constructor, before the listener can be set.
        if (featureChangeListener != null) {
            featureChangeListener.onFeatureChanged(getFeatures());
        }
    }

    private void applyLink(int start, int end, String title, String url) {
        Editable text = getText();
        String current = text.subSequence(start, end).toString();
        String shown = !TextUtils.isEmpty(title) ? title : start < end ? current : url;
        if (!shown.equals(current)) {
            text.replace(start, end, shown);
        }
        end = start + shown.length();
        for (URLSpan span : text.getSpans(start, end, URLSpan.class)) {
            if (text.getSpanStart(span) < end && text.getSpanEnd(span) > start) {
                text.removeSpan(span);
            }
        }
        text.setSpan(new URLSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(end);
        notifyFeatures();
    }

    /** The pending link range if it still fits the text, or else the selection; clears it. */
    private int[] takePendingRange() {
        int[] range = linkStart >= 0 && linkStart <= linkEnd && linkEnd <= length()
                ? new int[]{linkStart, linkEnd}
                : new int[]{selectionStart(), selectionEnd()};
        linkStart = -1;
        linkEnd = -1;
        return range;
    }

    private static URLSpan linkAt(Spanned text, int start, int end) {
        for (URLSpan span : text.getSpans(start, end, URLSpan.class)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanStart < spanEnd && spanStart <= start && spanEnd >= end) {
                return span;
            }
        }
        return null;
    }

    private <T> void toggleCharacterStyle(RichTextFeature feature, Class<T> type, Predicate<T> matches,
                                          Supplier<T> create) {
        Editable text = getText();
        int start = selectionStart();
        int end = selectionEnd();
        boolean active = getFeatures().contains(feature);
        for (T span : text.getSpans(start, end, type)) {
            if (!matches.test(span)) {
                continue;
            }
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            if (active) {
                // The parts outside the selection keep the style, and text typed at the selection
                // does not take it.
                if (spanStart < start) {
                    text.setSpan(create.get(), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (spanEnd > end) {
                    text.setSpan(create.get(), end, spanEnd, (flags & Spanned.SPAN_POINT_MARK_MASK & 0x03) == 0x02
                            ? Spanned.SPAN_EXCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // Overlapping spans of the same style merge into the new one.
                start = Math.min(start, spanStart);
                end = Math.max(end, spanEnd);
            }
        }
        if (!active) {
            // At a bare cursor the empty span takes the text typed next.
            text.setSpan(create.get(), start, end,
                    start == end ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /** Paragraph styles get one span per paragraph, as Html gives one per &lt;li&gt;. */
    private <T> void toggleParagraphStyle(Class<T> type, Supplier<T> create) {
        Editable text = getText();
        int start = paragraphStart(text, selectionStart());
        int end = selectionEnd();
        end = end > selectionStart() && text.charAt(end - 1) == '\n' ? end : paragraphEnd(text, end);
        boolean active = paragraphsHave(text, type, selectionStart(), selectionEnd());
        for (T span : text.getSpans(start, end, type)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanEnd == start && spanStart < start || spanStart == end && spanEnd > end) {
                continue;
            }
            text.removeSpan(span);
            if (spanStart < start) {
                text.setSpan(create.get(), spanStart, start, Spanned.SPAN_PARAGRAPH);
            }
            if (spanEnd > end) {
                text.setSpan(create.get(), end, spanEnd, Spanned.SPAN_PARAGRAPH);
            }
        }
        if (!active) {
            int paragraph = start;
            do {
                int paragraphEnd = paragraphEnd(text, paragraph);
                text.setSpan(create.get(), paragraph, paragraphEnd, Spanned.SPAN_PARAGRAPH);
                paragraph = paragraphEnd;
            } while (paragraph < end);
        }
    }

    /** True when every paragraph the range touches lies inside a span of the type. */
    private static <T> boolean paragraphsHave(Spanned text, Class<T> type, int start, int end) {
        int paragraph = paragraphStart(text, start);
        do {
            int paragraphEnd = paragraphEnd(text, paragraph);
            boolean found = false;
            for (T span : text.getSpans(paragraph, paragraphEnd, type)) {
                if (text.getSpanStart(span) <= paragraph && text.getSpanEnd(span) >= paragraphEnd) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
            paragraph = paragraphEnd;
        } while (paragraph < end);
        return true;
    }

    /** At a cursor a span counts where typed text would join it; a selection must lie inside it. */
    private static boolean covers(Spanned text, Object span, int start, int end) {
        int spanStart = text.getSpanStart(span);
        int spanEnd = text.getSpanEnd(span);
        if (start != end) {
            return spanStart <= start && spanEnd >= end;
        }
        int flags = text.getSpanFlags(span) & Spanned.SPAN_POINT_MARK_MASK;
        boolean startInclusive = (flags & 0x30) == 0x10;
        boolean endInclusive = (flags & 0x03) == 0x02;
        return spanStart < start && start < spanEnd
                || start == spanEnd && endInclusive
                || start == spanStart && startInclusive;
    }

    private static int paragraphStart(CharSequence text, int offset) {
        while (offset > 0 && text.charAt(offset - 1) != '\n') {
            offset--;
        }
        return offset;
    }

    /** The offset just after the paragraph's line break, or the text's end. */
    private static int paragraphEnd(CharSequence text, int offset) {
        int index = TextUtils.indexOf(text, '\n', offset);
        return index < 0 ? text.length() : index + 1;
    }

    private int selectionStart() {
        return Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
    }

    private int selectionEnd() {
        return Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
    }

    /** A plain grey box stands for each image; the HTML keeps the image's src. */
    private Drawable imageDrawable() {
        Drawable drawable = new ColorDrawable(0xFFE0E0E0);
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, getResources().getDisplayMetrics());
        drawable.setBounds(0, 0, width, width * 9 / 16);
        return drawable;
    }

    /**
     * Html writes a RelativeSizeSpan as &lt;span style="font-size:…em;"&gt; but reads only
     * &lt;big&gt; back, so those spans are written as &lt;big&gt;.
     */
    private static String bigForRelativeSize(String html) {
        StringBuilder out = new StringBuilder(html.length());
        Deque<Boolean> open = new ArrayDeque<>();
        Matcher tag = SPAN_TAG.matcher(html);
        int last = 0;
        while (tag.find()) {
            out.append(html, last, tag.start());
            if (tag.group().startsWith("</")) {
                out.append(Boolean.TRUE.equals(open.poll()) ? "</big>" : "</span>");
            } else {
                boolean big = tag.group().contains("font-size:");
                open.push(big);
                out.append(big ? "<big>" : tag.group());
            }
            last = tag.end();
        }
        out.append(html, last, html.length());
        return out.toString();
    }
}
