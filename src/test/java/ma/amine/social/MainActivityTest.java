/*
 * Runs MainActivity under Robolectric and checks what a user meets: the views after launch, the
 * ordered site grid with icons, taps, column count and spacing, the collapsing title, the ad
 * events and the double back press. Every test begins with start, which builds the activity from
 * the manifest's launch intent and drains the main looper. Because of that, posted work such as
 * the stubbed ad loads has already run before any assertion.
 */
package ma.amine.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Starts the manifest's launcher activity as Android does, and lets its posted work run until Glide has
     * decoded the cover in the background: a load left running would be lost with this test's looper.
     */
    private MainActivity start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the cast below only
        // succeeds if that entry names MainActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, post-create, resume and visible, so the grid is laid out and
        // findViewByPosition returns cards in the tests.
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        ImageView backdrop = activity.findViewById(R.id.backdrop);
        // Runs everything posted to the main thread so far, including the stubbed banner and
        // interstitial load callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        // Waits at most 100 rounds of 50 ms, about 5 seconds; if the cover is still empty, the
        // method returns anyway and only the checks on the backdrop fail.
        for (int i = 0; i < 100 && backdrop.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void startsResumedWithEveryViewOfItsLayout() throws Exception {
        MainActivity activity = start();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        for (int id : new int[]{R.id.appbar, R.id.collapsing_toolbar, R.id.backdrop, R.id.recycler_view, R.id.adView}) {
            assertNotNull(activity.findViewById(id));
        }
    }

    @Test
    public void gridShowsEverySiteInOrderWithNameAndIcon() throws Exception {
        RecyclerView grid = grid(start());
        AlbumsAdapter adapter = (AlbumsAdapter) grid.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder for each position, inflated against the grid but not attached, so all
            // 28 items are bound even if only some are on screen.
            AlbumsAdapter.MyViewHolder holder = adapter.onCreateViewHolder(grid, 0);
            adapter.onBindViewHolder(holder, i);
            names.add(holder.title.getText().toString());
        }
        assertEquals(Arrays.asList("Facebook", "Whatsapp", "Twitter", "InstaGram", "Facebook Messenger", "Skype",
                "YouTube", "Dailymotion", "Pinterest", "Telegram Messenger", "Linked In", "Snap Chat", "Aliexpress",
                "Ebay", "Amazon", "Wikipedia", "Google", "Google Maps", "Google Translate", "Google Gmail",
                "Google Photos", "'9' gag", "Badoo", "Netflix", "Booking", "Vine", "My space", "IMDB"), names);

        // Position 1 is laid out on screen at the default size, so the card the grid bound itself
        // is checked too, not just the holders made above.
        View card = grid.getLayoutManager().findViewByPosition(1);
        assertEquals("Whatsapp", ((TextView) card.findViewById(R.id.title)).getText().toString());
        ImageView icon = card.findViewById(R.id.thumbnail);
        // Robolectric records which resource a drawable came from, which proves setImageResource
        // received album_whatsapp.
        assertEquals(R.drawable.album_whatsapp, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapOnCardOpensItsSite() throws Exception {
        MainActivity activity = start();
        // Position 2 is Twitter, third in the list above; the click runs the adapter's listener,
        // which starts the view intent through the activity.
        grid(activity).getLayoutManager().findViewByPosition(2).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://mobile.twitter.com/"), opened.getData());
    }

    @Test
    public void columnCountFollowsScreenWidth() throws Exception {
        // Each pair is a width in dp and the expected span count; 299 and 300 check both sides of
        // the first step.
        int[][] widthAndColumns = {{299, 2}, {300, 3}, {600, 4}, {900, 5}, {1000, 6}};
        for (int[] pair : widthAndColumns) {
            // The qualifiers apply to activities built afterwards, so each round starts a new
            // activity at that width with an 800 dp height.
            RuntimeEnvironment.setQualifiers("w" + pair[0] + "dp-h800dp");
            GridLayoutManager layout = (GridLayoutManager) grid(start()).getLayoutManager();
            assertEquals("width " + pair[0], pair[1], layout.getSpanCount());
        }
    }

    @Test
    public void gridItemsGetEqualSpacing() throws Exception {
        // 320 dp wide at density 1: 3 columns and 10 px spacing.
        RecyclerView.LayoutManager layout = grid(start()).getLayoutManager();
        // Between neighbouring cards, one card's right spacing plus the next card's left spacing
        // gives 3+7 and 6+4, each 10. Both outer edges are also 10, so every gap is 10 px.
        int[] left = {10, 7, 4};
        int[] right = {3, 6, 10};
        for (int position = 0; position < 6; position++) {
            View card = layout.findViewByPosition(position);
            assertEquals(left[position % 3], layout.getLeftDecorationWidth(card));
            assertEquals(right[position % 3], layout.getRightDecorationWidth(card));
            // Only the first row gets top spacing, while every card gets bottom spacing, so rows
            // stay 10 px apart and 10 px from the top.
            assertEquals(position < 3 ? 10 : 0, layout.getTopDecorationHeight(card));
            assertEquals(10, layout.getBottomDecorationHeight(card));
        }
    }

    @Test
    public void collapsedToolbarShowsAppNameOverCover() throws Exception {
        MainActivity activity = start();
        AppBarLayout appBar = activity.findViewById(R.id.appbar);
        CollapsingToolbarLayout toolbar = activity.findViewById(R.id.collapsing_toolbar);
        // The false second argument skips the animation, and the idle lets the collapsing layout
        // react to the new offset before the title is read.
        appBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
        appBar.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        // When expanded, the title is a single space, so no text shows over the cover, which must
        // still be drawn.
        assertEquals(" ", toolbar.getTitle().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.backdrop)).getDrawable());
    }

    /**
     * Collects, in log order, the messages the ad stubs write under the Ads tag.
     */
    private List<String> adLogs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void bannerIsLoadedAndVisible() throws Exception {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        // The banner stub logs this only when its posted load runs, so this proves loadAd was
        // called and the looper was drained.
        assertTrue(adLogs().contains("banner loaded"));
    }

    @Test
    public void interstitialIsShownOnceAfterItsLoad() throws Exception {
        start();
        List<String> interstitial = adLogs();
        // remove drops only the first match, leaving just the interstitial events in their order.
        interstitial.remove("banner loaded");
        // The stub logs shown only once its load has run, so this proves show was called exactly
        // once, after the load completed.
        assertEquals(Arrays.asList("interstitial loaded", "interstitial shown"), interstitial);
    }

    @Test
    public void firstBackWarnsAndSecondExits() throws Exception {
        MainActivity activity = start();
        // The first press only raises the toast and leaves the activity running; an immediate
        // second press finishes it.
        activity.onBackPressed();
        assertEquals(" Press Back again to Exit ", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
