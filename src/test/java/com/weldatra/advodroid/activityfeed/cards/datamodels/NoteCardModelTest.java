/*
 * Checks NoteCardModel's static view helpers under Robolectric. It covers the border colour
 * applied to both the bubble and the top bar, and the read-more text that collapses long notes.
 * The label tap expands and collapses the note, and a long press copies the raw text. Models are
 * built by setting mFeedItem from Gson-parsed JSON, so the JSON "null" gives a model with no feed
 * item.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import static org.junit.Assert.*;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import com.daasuu.bl.BubbleLayout;
import com.google.gson.Gson;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.ehi.android.googleplay.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class NoteCardModelTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static NoteCardModel model(String json) {
        NoteCardModel model = new NoteCardModel();
        model.mFeedItem = new Gson().fromJson(json, Feed.class);
        return model;
    }

    /**
     * Returns the colour of the bubble's GradientDrawable after asserting that the top bar
     * received the same colour as a ColorDrawable.
     */
    private int border(NoteCardModel model) {
        BubbleLayout bubble = new BubbleLayout(context, null);
        View topBar = new View(context);
        NoteCardModel.applyBorderColor(bubble, model, topBar);
        int colour = ((GradientDrawable) bubble.getBackground()).getColor().getDefaultColor();
        assertEquals(colour, ((ColorDrawable) topBar.getBackground()).getColor());
        return colour;
    }

    @Test
    public void feedIdAndBorderColour() {
        NoteCardModel note = model("{id:'n1',attributes:{borderColor:'#123456'}}");
        assertEquals("n1", note.getFeedId());
        assertEquals(0xFF123456, border(note));
        // With no item, or no borderColor attribute, the colour only has to be one of the
        // R.array.random_colors entries, not a fixed value.
        for (String json : new String[]{"null", "{}"}) {
            int c = border(model(json));
            assertTrue(IntStream.of(context.getResources().getIntArray(R.array.random_colors)).anyMatch(x -> x == c));
        }
    }

    @Test
    public void readMoreCollapsesTapsAndCopies() {
        String raw = "l+0", shown = "l 0";
        // Builds twelve URL-encoded lines, 'l+0' to 'l+11', joined by %0A; the expected collapsed
        // text keeps only the first ten decoded lines, 'l 0' to 'l 9'.
        for (int i = 1; i < 12; i++) {
            raw += "%0Al+" + i;
            shown += i < 10 ? "\nl " + i : "";
        }
        NoteCardModel note = model("{}");
        List<Object> opened = new ArrayList<>();
        TextView view = new TextView(context);
        NoteCardModel.initializeReadMoreOption(view, note, raw, (v, m) -> opened.add(m), 0);
        assertEquals(shown + "... Read more", "" + view.getText());
        TextView two = new TextView(context);
        // A last argument of 2 collapses after two lines, so 'a%0Ab%0Ac' shows 'a\nb' plus the
        // label; the call above with 0 is expected to show ten lines.
        NoteCardModel.initializeReadMoreOption(two, note, "a%0Ab%0Ac", null, 2);
        assertEquals("a\nb... Read more", "" + two.getText());

        // After the label tap expands the note, the text must end with the last line and ' Read
        // less'. The callback receives the model itself, and by the end two of the three plain
        // clicks have reached it.
        view.performClick();
        label(view).onClick(view);
        assertTrue(note.isExpanded());
        assertTrue(view.getText().toString().endsWith("l 11 Read less"));
        view.performClick();
        assertEquals(1, opened.size());
        label(view).onClick(view);
        assertFalse(note.isExpanded());
        view.performClick();
        assertEquals(List.of(note, note), opened);

        view.performLongClick();
        // A long press copies the raw, still encoded text, not the decoded text that is shown.
        assertEquals(raw, context.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
    }

    /**
     * Takes the first ClickableSpan in the text, which is the read-more or read-less label.
     */
    private static ClickableSpan label(TextView view) {
        return ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[0];
    }
}
