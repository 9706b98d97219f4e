// A small working stand-in for the rich editor library com.even.mricheditor (no registry serves it),
// written from its callers: an EditText editing real HTML through android.text.Html and its spans.
package com.even.mricheditor;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.EditText;

import java.util.EnumSet;
import java.util.Set;

public class RichTextEditor extends EditText {

    public interface OnLinkDialogListener {
        void onLinkDialog(String title, String url, boolean editing);
    }

    public interface OnPageLoadedListener {
        void onPageLoaded();
    }

    public interface OnFeatureChangeListener {
        void onFeatureChanged(Set<RichTextFeature> features);
    }

    private OnLinkDialogListener linkDialogListener;
    private OnFeatureChangeListener featureChangeListener;
    // The range a requested link works on, until it is inserted or cancelled.
    private int[] pendingLink;

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLinkDialogListener(OnLinkDialogListener listener) {
        linkDialogListener = listener;
    }

    /** There is no page to load: the listener runs once the view is attached. */
    public void setOnPageLoadedListener(OnPageLoadedListener listener) {
        post(listener::onPageLoaded);
    }

    public void setFeatureChangeListener(OnFeatureChangeListener listener) {
        featureChangeListener = listener;
    }

    public void setText(String html) {
        SpannableStringBuilder content = new SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT,
                source -> placeholder(), null));
        // Block tags leave line breaks at the end, which would grow on every round trip.
        while (content.length() > 0 && content.charAt(content.length() - 1) == '\n') {
            content.delete(content.length() - 1, content.length());
        }
        setText(content);
        setSelection(length());
    }

    public String getHtml() {
        // Html writes a quote's bounding line breaks as extra <br>s, and <big> (RelativeSizeSpan 1.25)
        // as a font-size span it does not read back.
        return Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
                .replace("<br>\n<blockquote>", "<blockquote>").replace("<br>\n</blockquote>", "</blockquote>")
                .replaceAll("<span style=\"font-size:1[.,]25em;\">((?:[^<]|<(?!/?span))*)</span>", "<big>$1</big>");
    }

    /** Turns the feature on for the selection (whole paragraphs for QUOTE and LIST_UNORDERED), or off. */
    public void setFeature(RichTextFeature feature) {
        if (feature == RichTextFeature.LINK) {
            requestLink();
            return;
        }
        Editable text = getText();
        int[] range = range(feature);
        boolean active = spanAt(feature) != null;
        Object kind = newSpan(feature);
        // Html writes a BulletSpan as <li> only with paragraph flags.
        int flags = isParagraph(feature) ? Spanned.SPAN_PARAGRAPH : Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        for (Object span : text.getSpans(range[0], range[1], Object.class)) {
            if (!is(span, kind)) {
                continue;
            }
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            text.removeSpan(span);
            if (!active) {
                range[0] = Math.min(range[0], spanStart);
                range[1] = Math.max(range[1], spanEnd);
            } else {
                // The parts outside the range keep the feature.
                if (spanStart < range[0]) {
                    text.setSpan(newSpan(feature), spanStart, range[0], flags);
                }
                if (spanEnd > range[1]) {
                    text.setSpan(newSpan(feature), range[1], spanEnd, flags);
                }
            }
        }
        if (!active) {
            // Inclusive, so text typed at the cursor takes the feature.
            text.setSpan(kind, range[0], range[1], flags == Spanned.SPAN_PARAGRAPH ? flags
                    : range[0] == range[1] ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        notifyFeatures();
    }

    public Set<RichTextFeature> getFeatures() {
        Set<RichTextFeature> features = EnumSet.noneOf(RichTextFeature.class);
        for (RichTextFeature feature : RichTextFeature.values()) {
            if (spanAt(feature) != null) {
                features.add(feature);
            }
        }
        return features;
    }

    /** Tells the link dialog listener the selected text, or the link at the selection to edit. */
    public void requestLink() {
        Editable text = getText();
        URLSpan link = (URLSpan) spanAt(RichTextFeature.LINK);
        pendingLink = link == null ? range(RichTextFeature.LINK) : new int[]{text.getSpanStart(link), text.getSpanEnd(link)};
        linkDialogListener.onLinkDialog(text.subSequence(pendingLink[0], pendingLink[1]).toString(),
                link != null ? link.getURL() : "", link != null);
    }

    /** Links the requested range (or the selection) to url, showing title, its text, or the url. */
    public void insertLink(String title, String url) {
        Editable text = getText();
        int[] range = pendingLink != null ? pendingLink : range(RichTextFeature.LINK);
        pendingLink = null;
        for (URLSpan span : text.getSpans(range[0], range[1], URLSpan.class)) {
            text.removeSpan(span);
        }
        if (!TextUtils.isEmpty(url)) {
            String shown = !TextUtils.isEmpty(title) ? title
                    : range[0] < range[1] ? text.subSequence(range[0], range[1]).toString() : url;
            text.replace(range[0], range[1], shown);
            int end = range[0] + shown.length();
            text.setSpan(new URLSpan(url), range[0], end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setSelection(end);
        }
        notifyFeatures();
    }

    /** The requested range is the link itself, so editing is linking it anew. */
    public void editLink(String title, String url) {
        insertLink(title, url);
    }

    /** Drops the pending link request and puts its selection back. */
    public void cancelLink() {
        if (pendingLink != null) {
            setSelection(pendingLink[0], pendingLink[1]);
        }
        pendingLink = null;
        requestFocus();
    }

    public Action getAction() {
        return new Action();
    }

    public final class Action {
        /** Puts an &lt;img src="url"&gt; in place of the selection. */
        public void insertImage(String url) {
            SpannableString image = new SpannableString("\uFFFC");
            image.setSpan(new ImageSpan(placeholder(), url), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getText().replace(getSelectionStart(), getSelectionEnd(), image);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        notifyFeatures();
    }

    private void notifyFeatures() {
        // Also called from EditText's constructor, before a listener can be set.
        if (featureChangeListener != null) {
            featureChangeListener.onFeatureChanged(getFeatures());
        }
    }

    /** The selection, ordered; for QUOTE and LIST_UNORDERED its whole paragraphs. */
    private int[] range(RichTextFeature feature) {
        Editable text = getText();
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (isParagraph(feature)) {
            start = TextUtils.lastIndexOf(text, '\n', start - 1) + 1;
            end = TextUtils.indexOf(text, '\n', end) + 1;
            end = end == 0 ? length() : end;
        }
        return new int[]{start, end};
    }

    /**
     * The feature's span holding the range; at a bare cursor only one that text typed there would
     * join (flags: start inclusive 0x10, end inclusive 0x02 or paragraph 0x03).
     */
    private Object spanAt(RichTextFeature feature) {
        Editable text = getText();
        int[] range = range(feature);
        int at = range[0];
        Object kind = newSpan(feature);
        for (Object span : text.getSpans(at, range[1], Object.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            if (is(span, kind) && start <= at && end >= range[1] && (at < range[1] || start < at && at < end
                    || at == end && (flags & 0x03) > 1 || at == start && (flags & 0x30) == 0x10)) {
                return span;
            }
        }
        return null;
    }

    private static boolean isParagraph(RichTextFeature feature) {
        return feature == RichTextFeature.QUOTE || feature == RichTextFeature.LIST_UNORDERED;
    }

    /** Whether the span is of the kind of the given span (a StyleSpan of its style). */
    private static boolean is(Object span, Object kind) {
        return kind.getClass().isInstance(span)
                && (!(kind instanceof StyleSpan) || ((StyleSpan) kind).getStyle() == ((StyleSpan) span).getStyle());
    }

    /** A new span of the feature, listed in RichTextFeature's order. */
    private static Object newSpan(RichTextFeature feature) {
        return new Object[]{new RelativeSizeSpan(1.25f), new QuoteSpan(), new BulletSpan(), new URLSpan(""),
                new StyleSpan(Typeface.BOLD), new StyleSpan(Typeface.ITALIC)}[feature.ordinal()];
    }

    /** Stands for each image; the HTML keeps its src. */
    private static Drawable placeholder() {
        Drawable box = new ColorDrawable(Color.LTGRAY);
        box.setBounds(0, 0, 480, 270);
        return box;
    }
}
