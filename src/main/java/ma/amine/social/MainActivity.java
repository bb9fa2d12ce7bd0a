/*
 * Shows a grid of tiles, each pairing a name, an integer, a drawable and a web address, under a
 * collapsing app bar, with banner and interstitial ads requested at start. onCreate sets up the
 * ads and the toolbar first. It then creates the empty shared albumList and its adapter and sizes
 * the grid by screen width through ScreenUtility. Next it attaches the inner spacing decoration,
 * and only then fills albumList in prepareAlbums. The list and adapter must exist before
 * prepareAlbums runs, because it writes to both. Back presses are counted in back_Press, so
 * leaving takes two presses.
 */
package ma.amine.social;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {


    //Variables de la classe
    private List<Album> albumList;
    /**
     * Bound to albumList, so any change to that list needs a notify call before the grid shows it.
     */
    private AlbumsAdapter adapter;
    /**
     * Kept as a field so the load listener can show the same instance once its request completes.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Counts back presses; it returns to zero only when the second press lets the activity close.
     */
    private int back_Press = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Interstitial_Ads();
        Banner_Ads();
        initCollapsingToolbar();



        albumList = new ArrayList<>();
        adapter = new AlbumsAdapter(this, albumList);

        ScreenUtility screenSize = new ScreenUtility(this);
        // Number of grid columns depends on the screen width in dp
        int span_number;
        // Thresholds are checked from widest down and the first match wins. For example, 1080 px
        // at density 2.625 is about 411 dp, which gives 3 columns; anything under 300 dp gets 2.
        if (screenSize.getWidthDp() >= 1000) {
            span_number = 6;
        } else if (screenSize.getWidthDp() >= 900) {
            span_number = 5;
        } else if (screenSize.getWidthDp() >= 600) {
            span_number = 4;
        } else if (screenSize.getWidthDp() >= 300) {
            span_number = 3;
        } else {
            span_number = 2;
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new GridLayoutManager(MainActivity.this, span_number));
        // The same span count goes to both the layout manager and the decoration, so the column
        // the decoration computes matches the real column. The spacing is 10 dp converted to
        // pixels.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(span_number, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);


        // Fills the list the adapter already holds, so no new adapter has to be set.
        prepareAlbums();

        // A failure loading the header image is printed and ignored, so the screen still opens
        // without the backdrop.
        try {
            Glide.with(this).load(R.drawable.cover).into((ImageView) findViewById(R.id.backdrop));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configuration de la Toolbar
     */
    private void initCollapsingToolbar() {
        // The title is shown only while the app bar is fully collapsed and is blanked again when
        // it expands.
        final CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            // The -1 marks the range as unread; it is read from the first callback and reused
            // afterwards. isShow lets the blank title be written once per expand rather than on
            // every offset change.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // The offset runs from 0 when expanded down to minus the total range when
                // collapsed, so a zero sum means fully collapsed, e.g. a range of 400 with an
                // offset of -400.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.app_name));
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    //Ajouter les icones à l'application
    private void prepareAlbums() {

        // Entries below take covers by index, so inserting a drawable here shifts the image of
        // every later tile unless those indices are changed too.
        int[] covers = new int[]{
                R.drawable.album_facebook,
                R.drawable.album_whatsapp,
                R.drawable.album_twitter,
                R.drawable.album_insta_gram,
                R.drawable.album_facebook_messenger,
                R.drawable.album_skype,
                R.drawable.album_youtube,
                R.drawable.album_dailymotion,
                R.drawable.album_pinterest,
                R.drawable.album_telegram_messenger,
                R.drawable.album_linkedin,
                R.drawable.album_snapchat,
                R.drawable.album_aliexpress,
                R.drawable.album_ebay,
                R.drawable.album_amazon,
                R.drawable.album_wikipedia,
                R.drawable.album_google,
                R.drawable.album_google_maps,
                R.drawable.album_google_translate,
                R.drawable.album_google_gmail,
                R.drawable.album_google_photos,
                R.drawable.album_gag,
                R.drawable.album_badoo,
                R.drawable.album_netflix,
                R.drawable.album_booking,
                R.drawable.album_vine,
                R.drawable.album_myspace,
                R.drawable.album_imdb
        };

        // Each entry takes a display name, an integer, its cover drawable and its address, and the
        // grid shows the entries in the order they are added.
        Album a = new Album("Facebook", 1, covers[0], "https://m.facebook.com");
        albumList.add(a);

        a = new Album("Whatsapp", 2, covers[1], "https://web.whatsapp.com/");
        albumList.add(a);

        a = new Album("Twitter", 3, covers[2], "https://mobile.twitter.com/");
        albumList.add(a);

        a = new Album("InstaGram", 3, covers[3], "https://www.instagram.com");
        albumList.add(a);

        a = new Album("Facebook Messenger", 4, covers[4], "https://www.messenger.com/login.php");
        albumList.add(a);

        a = new Album("Skype", 14, covers[5], "https://login.skype.com/login");
        albumList.add(a);

        a = new Album("YouTube", 1, covers[6], "https://m.youtube.com");
        albumList.add(a);

        a = new Album("Dailymotion", 1, covers[7], "https://www.dailymotion.com/");
        albumList.add(a);

        a = new Album("Pinterest", 1, covers[8], "https://www.pinterest.com/");
        albumList.add(a);

        a = new Album("Telegram Messenger", 1, covers[9], "https://telegram.org/");
        albumList.add(a);

        a = new Album("Linked In", 1, covers[10], "https://www.linkedin.com/");
        albumList.add(a);

        a = new Album("Snap Chat", 1, covers[11], "https://www.snapchat.com/");
        albumList.add(a);

        a = new Album("Aliexpress", 1, covers[12], "https://www.Aliexpress.com/");
        albumList.add(a);

        a = new Album("Ebay", 1, covers[13], "https://www.Ebay.com/");
        albumList.add(a);

        a = new Album("Amazon", 1, covers[14], "https://www.Amazon.com/");
        albumList.add(a);

        a = new Album("Wikipedia", 1, covers[15], "https://www.wikipedia.org/");
        albumList.add(a);

        a = new Album("Google", 1, covers[16], "https://www.Google.com");
        albumList.add(a);

        a = new Album("Google Maps", 1, covers[17], "https://maps.google.com/");
        albumList.add(a);

        a = new Album("Google Translate", 1, covers[18], "https://translate.google.com");
        albumList.add(a);

        a = new Album("Google Gmail", 1, covers[19], "https://gmail.com");
        albumList.add(a);

        a = new Album("Google Photos", 1, covers[20], "https://photos.google.com/?hl=fr");
        albumList.add(a);

        a = new Album("'9' gag", 1, covers[21], "https://m.9gag.com/");
        albumList.add(a);

        a = new Album("Badoo", 1, covers[22], "https://m.badoo.com");
        albumList.add(a);

        a = new Album("Netflix", 1, covers[23], "https://www.netflix.com/browse");
        albumList.add(a);

        a = new Album("Booking", 1, covers[24], "https://www.booking.com/");
        albumList.add(a);

        a = new Album("Vine", 1, covers[25], "https://vine.co/vines");
        albumList.add(a);

        a = new Album("My space", 1, covers[26], "https://myspace.com/");
        albumList.add(a);

        a = new Album("IMDB", 1, covers[27], "http://m.imdb.com/");
        albumList.add(a);


        // A single full refresh runs after all 28 additions instead of one notification per item.
        adapter.notifyDataSetChanged();
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */

//Postitionner les différents layouts
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        /**
         * spanCount must equal the grid's column count, and spacing is in pixels. includeEdge also
         * puts spacing on the outer left, right and top edges, not only between items.
         */
        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Position is the adapter index, so the column is the index modulo spanCount, which
            // holds while each item takes one cell.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With 3 columns and 30 px: column 0 gets left 30 and right 10, column 1 gets 20
                // and 20, and column 2 gets 10 and 30. Each inner gap is then 10+20=30, equal to
                // the outer edges.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top margin while every row gets a bottom one, so each
                // gap between rows is exactly one spacing tall.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // With 3 columns and 30 px: column 0 gets left 0 and right 20, column 1 gets 10
                // and 10, and column 2 gets 20 and 0. Inner gaps still add up to 30, while the
                // outer sides stay flush.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // The first row has no top margin here, and every later row gets its gap above it.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }



    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        // applyDimension scales dp by the display density and rounding gives whole pixels, e.g. 10
        // dp at density 2.625 is 26.25, which returns 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    public void Interstitial_Ads() {
        // The same built string serves as both the SDK initialization id and the ad unit id below.
        MobileAds.initialize(this, ads_calc_inters());

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(ads_calc_inters());

        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.show();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // Showing from onAdLoaded makes the interstitial appear as soon as its request
                // completes.
                mInterstitialAd.show();
            }

            @Override
            public void onAdClosed() {
            }

        });
    }

    public void Banner_Ads() {
        MobileAds.initialize(this, ads_calc_ban());
        // The layout must contain an adView. The banner is made visible before its request
        // completes, and none of the listener callbacks below take any action.
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView.setVisibility(View.VISIBLE);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    // Builds the banner ad id piece by piece
    public static String ads_calc_ban(){
        // Concatenates fixed pieces, and code stays 0, so every call returns the same string;
        // Banner_Ads passes it to MobileAds.initialize.
        String test = "c";
        int code=0;
        test=test.concat( "a");
        test=test.concat("-");
        test=test.concat("a");
        test=test.concat("p");
        test=test.concat("p");
        test=test.concat("-");
        test=test.concat("p");
        test=test.concat("u");
        test=test.concat("b");
        test=test.concat("-");
        test=test.concat("00000000000000");
        // code is appended as its decimal text twice, once on each side of the slash.
        test=test.concat(String.valueOf(code));
        test=test.concat("/");
        test=test.concat(String.valueOf(code));
        return test;
    }

    // Builds the interstitial ad id piece by piece
    public static String ads_calc_inters(){
        // Built only from constant pieces, so the result never changes between calls.
        String test = "c";
        test=test+"a";
        test=test+"-";
        test=test+"a";
        test=test+"p";
        test=test+"p";
        test=test+"-";
        test=test+"p";
        test=test+"u";
        test=test+"b";
        test=test+"-";
        test=test+"00000";
        test=test+"0000";
        test=test+"0000000";
        test=test+"/";
        test=test+"000";
        test=test+"0000";
        test=test+"000";
        return test;

    }
    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {

        super.onStop();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // The first press shows a toast and raises the count to 1. The second raises it to 2,
        // resets it to 0 and lets the superclass handle the back action. A count of 1 never times
        // out, so any later press exits.
        if (back_Press == 0){
            Toast.makeText(getApplicationContext(), " Press Back again to Exit ",Toast.LENGTH_LONG).show();

        }
            back_Press++;
        if (back_Press > 1) {
            back_Press = 0;
            super.onBackPressed();
        }
    }

}
