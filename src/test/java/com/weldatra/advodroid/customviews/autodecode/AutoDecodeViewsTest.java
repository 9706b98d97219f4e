/*
 * Checks the auto-decoding views and binder under Robolectric with the app theme. Text set on them
 * is shown URL-decoded, and null leaves the earlier text or hint in place. Text that is not valid
 * encoding is shown unchanged.
 */
package com.weldatra.advodroid.customviews.autodecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;


import com.google.android.material.textfield.TextInputEditText;
import com.weldatra.ehi.android.googleplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoDecodeViewsTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void textViewAndButtonShowDecodedTextAndKeepItOnNull() {
        AutoDecodeTextView textView = new AutoDecodeTextView(context);
        // '%C3%A9' is the UTF-8 encoding of 'é' and '+' decodes to a space, giving 'Café au lait'.
        textView.setText("Caf%C3%A9+au%20lait");
        textView.setText(null);
        assertEquals("Café au lait", textView.getText().toString());

        AutoDecodeButton button = new AutoDecodeButton(context);
        // '%25' decodes to the percent sign, so '50%25+off' becomes '50% off'.
        button.setText("50%25+off");
        button.setText(null);
        assertEquals("50% off", button.getText().toString());
    }

    @Test
    public void inputEditTextShowsDecodedStyledHint() {
        // The hint comes from the urlHint attribute; without attributes the view has no hint at
        // all.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.urlHint, "Paste%20a%20link%3A")
                .build();
        assertEquals("Paste a link:", new AutoDecodeTextInputEditText(context, attrs).getHint().toString());
        assertNull(new AutoDecodeTextInputEditText(context, null).getHint());
    }

    @Test
    public void bindersDecodeHintAndIgnoreNulls() {
        TextInputEditText editText = new TextInputEditText(context);
        // '%2B' decodes to a literal '+' while '+' becomes a space; a null text and a null view
        // are both ignored.
        AutoDecodeBinders.applyDecodedHint(editText, "a%2Bb+c");
        AutoDecodeBinders.applyDecodedHint(editText, null);
        AutoDecodeBinders.applyDecodedHint(null, "ignored");
        assertEquals("a+b c", editText.getHint().toString());
    }

    @Test
    public void malformedEncodingIsShownAsGiven() {
        AutoDecodeTextView textView = new AutoDecodeTextView(context);
        // A lone '%' is not valid encoding, so the text is shown as given.
        textView.setText("100%");
        assertEquals("100%", textView.getText().toString());
    }
}
