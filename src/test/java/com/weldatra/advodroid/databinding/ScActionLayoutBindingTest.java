/*
 * Drives the generated binding of sc_action_layout with an ScBottomActionBar built from
 * Gson-parsed Feed JSON. It checks which controls are shown or enabled, and which handler method
 * each button calls with which arguments. The handler is a dynamic proxy that records each call as
 * the method name followed by its non-View arguments. The expected lists therefore show exactly
 * what the layout passes.
 */
package com.weldatra.advodroid.databinding;

import static org.junit.Assert.*;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import com.google.gson.Gson;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.ehi.android.googleplay.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScActionLayoutBindingTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * The icon colour resource, which the layout must use for the like count and pass to the
     * translate and bookmark handlers.
     */
    private final int icon = context.getColor(R.color.sc_action_icon_color);
    private final List<List<Object>> calls = new ArrayList<>();

    private ScActionLayoutBindingImpl bind(String json, int likes, boolean acknowledge, boolean noTranslation) {
        // The second constructor argument, 3, reappears as the trailing argument of the like,
        // comment, share, bookmark and overflow calls.
        ScBottomActionBar bar = new ScBottomActionBar(new Gson().fromJson(json, Feed.class), 3);
        bar.setLikeCount(likes);
        bar.setCanAcknowledge(acknowledge);
        bar.setTranslationDisabled(noTranslation);
        bar.setBackgroundColor(Color.RED);
        ScActionLayoutBindingImpl b = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sc_action_layout, null, false);
        b.setBottomBarData(bar);
        b.setBottomBarButtonHandler((SCActionClickHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{SCActionClickHandler.class}, (proxy, method, args) -> {
                    List<Object> call = new ArrayList<>(List.of(method.getName()));
                    // View arguments are dropped so that the expected call lists can be written
                    // without references to the clicked views.
                    for (Object arg : args) if (!(arg instanceof View)) call.add(arg);
                    calls.add(call);
                    return null;
                }));
        // Applies the bound values at once instead of on the next frame, so the assertions see
        // them.
        b.executePendingBindings();
        return b;
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void barShowsItemAndCallsHandlers() {
        ScActionLayoutBindingImpl b = bind("{commentable:true,translatable:true,requiresAcknowledgement:true,"
                + "attributes:{publicationState:'published'}}", 2, true, false);
        assertEquals("2", "" + b.likeCount.getText());
        // The content description spells out the count as '2 likes', while the text shows only the
        // number.
        assertEquals("2 likes", b.likeCount.getContentDescription());
        // With a published item and acknowledgement allowed, the count, mboundView6 and the
        // acknowledge button are shown, and mboundView2 stays hidden.
        assertTrue(shown(b.likeCount) && shown(b.mboundView6) && shown(b.acknowledgeButton) && !shown(b.mboundView2));
        assertTrue(b.acknowledgeButton.isEnabled() && b.translate.isEnabled() && b.likeIcon.isEnabled());
        assertEquals(Color.RED, ((ColorDrawable) b.getRoot().getBackground()).getColor());
        assertEquals(icon, b.likeCount.getCurrentTextColor());

        for (View button : new View[]{b.acknowledgeButton, b.likeIcon, b.likeCount, b.commentIcon, b.translate,
                b.shareIcon, b.bookmarkIcon, b.overflowIcon}) button.performClick();
        Feed item = b.mBottomBarData.mFeedItem;
        // Clicking the count calls onLikeCountClick with the item, while clicking the icon calls
        // onLikeClick with the whole bar data.
        assertEquals(List.of(List.of("onAcknowledgeClick", item), List.of("onLikeClick", b.mBottomBarData, 3),
                List.of("onLikeCountClick", item), List.of("onCommentClick", item, 3),
                List.of("onTranslateClick", item, icon), List.of("onShareClick", item, 3),
                List.of("onBookmarkClick", item, icon, 3), List.of("onOverflowClick", item, 3)), calls);
    }

    @Test
    public void unpublishedOrNoItemDeniedAcknowledgeNoLikes() {
        ScActionLayoutBindingImpl b = bind("{translatable:true,requiresAcknowledgement:true,"
                + "attributes:{publicationState:'draft'}}", 1, false, true);
        // Setting the count to 0 after binding needs another executePendingBindings before the
        // count and mboundView6 disappear.
        b.mBottomBarData.setLikeCount(0);
        b.executePendingBindings();
        assertFalse(shown(b.likeCount) || shown(b.mboundView6) || shown(b.acknowledgeButton));
        assertFalse(b.translate.isEnabled() || b.likeIcon.isEnabled());
        assertTrue(shown(b.mboundView2));
        assertEquals("Unpublished", "" + b.mboundView2.getText());

        // The JSON "null" gives a bar without a feed item; then neither the unpublished label nor
        // the acknowledge button is shown, and translate and like are disabled.
        b = bind("null", 1, true, false);
        assertFalse(shown(b.mboundView2) || shown(b.acknowledgeButton));
        assertFalse(b.translate.isEnabled() || b.likeIcon.isEnabled());
    }
}
