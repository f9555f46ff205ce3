/*
 * Drives the screens under Robolectric and checks what a user would see: where the menu buttons
 * lead, one banner request per screen once consent is known, consent errors logged as warnings,
 * how the sound buttons play, stop and repeat, favourites kept in preferences, and the limits on
 * the repeat fields. Helpers open a screen through its startup, look views up by resource name,
 * and count the banner requests an AdView has recorded.
 */
package com.calvora.crowcalls;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.mm0;

import callbacks.ConsentFailureListener;
import listeners.LoadFailureHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The app's jobs, run from its screens. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Pairs of button suffix and raw clip name: each even index is a suffix used in ids such as
     * playCrowRally, and the odd index after it is the clip that button must play, e.g. index 4
     * "Rally" goes with crow_rally.
     */
    static final String[] SOUNDS = {"Crow", "crow", "Frenzy", "crow_frenzy", "Rally", "crow_rally", "Danger", "crow_danger",
            "Attention", "crow_attention", "LookHere", "crow_lookhere", "Distress", "crow_distress", "HawkFight", "crow_hawk_fight",
            "OwlFight", "crow_owl_fight", "Raven1", "raven1", "Raven2", "raven2", "Raven3", "raven3", "Raven4", "raven4"};

    /**
     * Runs before each test, so every clip lasts 400 ms; the stop and repeat tests count their
     * looper time from this length.
     */
    @Before
    public void clipsLast400ms() {
        // A device knows a clip's length; Robolectric's player has to be told.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
    }

    /**
     * setup() takes the activity through create, start and resume, so its views, listeners and
     * onCreate work are all in place before a test touches it.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Finds a view by its id name in the app's package, which lets tests build names like
     * "playCrowRally" from SOUNDS instead of listing every R.id.
     */
    static View view(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", "com.calvora.crowcalls"));
    }

    /**
     * Counts the load calls recorded on the screen's AdView, which is how the tests tell whether a
     * banner was requested.
     */
    static int banners(Activity activity, int adView) {
        return ((AdView) activity.findViewById(adView)).requests.size();
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only the
     * activity started by its own click.
     */
    static Intent clickMenu(MainActivity menu, int button) {
        menu.findViewById(button).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void menuOpensCallsHelpAndPolicy() {
        MainActivity menu = open(MainActivity.class);
        assertEquals("Calls", ((Button) menu.findViewById(R.id.calls_button)).getText().toString());
        assertEquals("Help", ((Button) menu.findViewById(R.id.help_button)).getText().toString());
        assertEquals("Privacy policy", ((Button) menu.findViewById(R.id.privacy_policy_button)).getText().toString());
        assertEquals(CallsActivity.class.getName(), clickMenu(menu, R.id.calls_button).getComponent().getClassName());
        assertEquals(HelpActivity.class.getName(), clickMenu(menu, R.id.help_button).getComponent().getClassName());
        Intent policy = clickMenu(menu, R.id.privacy_policy_button);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://privacy.example/app/privacy_policy.html", policy.getDataString());
    }

    @Test
    public void consentUpdateLoadsOneBannerOnEachScreen() {
        // One banner right after setup shows that the menu's consent update had already run by the
        // time open returned.
        MainActivity menu = open(MainActivity.class);
        assertEquals(1, banners(menu, R.id.mainAdView));
        // Consent is stored now, so the next screen starts ads from onCreate, and the update's
        // later callback loads nothing more.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).create().get();
        assertEquals(1, banners(help, R.id.helpAdView));
        // Lets the help screen's own update finish; the count must stay at 1, or the screen would
        // have requested a second banner.
        ShadowLooper.idleMainLooper();
        assertEquals(1, banners(help, R.id.helpAdView));
        assertEquals(1, banners(open(CallsActivity.class), R.id.callsAdView));
    }

    @Test
    public void consentErrorsAreLoggedAndAdsLoadOnlyWhereAllowed() {
        // The screen is only created, and the first count below is 0, so every banner counted
        // afterwards comes from the handlers called directly.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).create().get();
        // The lambda implements canRequestAds; answering false, the handler logs the error and
        // requests nothing.
        new LoadFailureHandler(menu, () -> false, 2).onFormResult(new mm0(1, "no form"));
        assertEquals(0, banners(menu, R.id.mainAdView));
        // Answering true, the error is still logged and exactly one banner is requested.
        new LoadFailureHandler(menu, () -> true, 2).onFormResult(new mm0(2, "form failed"));
        assertEquals(1, banners(menu, R.id.mainAdView));
        // This listener only logs; the mode it is given plays no part.
        new ConsentFailureListener(3).onFormResult(new mm0(3, "offline"));
        List<String> warnings = new ArrayList<>();
        // Any entry under the tag that is not a warning becomes a marker, so the comparison fails
        // on it; messages take the "code: message" form of the error.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            warnings.add(item.type == Log.WARN ? item.msg : "not a warning");
        }
        assertEquals(Arrays.asList("1: no form", "2: form failed", "3: offline"), warnings);
    }

    @Test
    public void playButtonsPlayTheirSoundOneAtATime() {
        CallsActivity calls = open(CallsActivity.class);
        // Steps by two through SOUNDS, pairing the suffix at i with the clip at i+1, e.g. i=2
        // clicks playCrowFrenzy and its Favorite copy and expects crow_frenzy.
        for (int i = 0; i < SOUNDS.length; i += 2) {
            for (String button : new String[] {"playCrow" + SOUNDS[i], "playCrow" + SOUNDS[i] + "Favorite"}) {
                // Keeps the previous player so the test can check it was released; before the
                // first click it is null.
                MediaPlayer before = calls.player;
                view(calls, button).performClick();
                assertEquals(button, calls.getResources().getIdentifier(SOUNDS[i + 1], "raw", "com.calvora.crowcalls"),
                        shadowOf(calls.player).getSourceResId());
                assertTrue(calls.player.isPlaying());
                // END is the released state, so each new click released the old player first and
                // only one sound plays at a time.
                assertTrue(before == null || shadowOf(before).getState() == ShadowMediaPlayer.State.END);
            }
        }
        // The last click leaves a clip playing, so the stop bar is still shown.
        assertEquals(View.VISIBLE, calls.stopWrapper.getVisibility());
    }

    @Test
    public void stopButtonAndClipEndStopPlayback() {
        CallsActivity calls = open(CallsActivity.class);
        view(calls, "playCrowRally").performClick();
        MediaPlayer player = calls.player;
        // Stop releases the player, clears the field and hides the stop bar.
        calls.findViewById(R.id.stop_button).performClick();
        assertNull(calls.player);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(View.GONE, calls.stopWrapper.getVisibility());
        view(calls, "playCrowRally").performClick();
        // 400 ms is the whole clip, so it ends on its own, and completion clears the player and
        // hides the bar just as stop did.
        ShadowLooper.idleMainLooper(400, MILLISECONDS);
        assertNull(calls.player);
        assertEquals(View.GONE, calls.stopWrapper.getVisibility());
    }

    @Test
    public void repeatPlaysAgainAfterMinutesAndSeconds() {
        CallsActivity calls = open(CallsActivity.class);
        // The click checks the box, and its change listener sets repeatEnabled.
        calls.findViewById(R.id.repeat).performClick();
        ((EditText) calls.findViewById(R.id.repeat_min)).setText("1");
        ((EditText) calls.findViewById(R.id.repeat_sec)).setText("5");
        view(calls, "playCrowDanger").performClick();
        // Once the 400 ms clip ends the player is kept but idle, waiting for the repeat; if it had
        // been cleared this line would fail with a NullPointerException.
        ShadowLooper.idleMainLooper(400, MILLISECONDS);
        assertFalse(calls.player.isPlaying());
        // 1 minute 5 seconds is 65000 ms, counted from the clip's end: at 64999 ms nothing has
        // started, and one more millisecond starts it.
        ShadowLooper.idleMainLooper(64999, MILLISECONDS);
        assertFalse(calls.player.isPlaying());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertTrue(calls.player.isPlaying());
        assertEquals(View.VISIBLE, calls.stopWrapper.getVisibility());
    }

    @Test
    public void favoritesAreShownAndKept() {
        CallsActivity calls = open(CallsActivity.class);
        View noFavorites = calls.findViewById(R.id.noFavorites);
        assertEquals(View.VISIBLE, noFavorites.getVisibility());
        // Marking Rally shows its copy among the favourites, hides the empty-list note, swaps the
        // icon and saves true under "Rally" in the Favorites preferences.
        view(calls, "favoriteRally").performClick();
        assertEquals(View.VISIBLE, view(calls, "crowRallyFavorite").getVisibility());
        assertEquals(View.GONE, noFavorites.getVisibility());
        assertEquals(R.drawable.favorite_on, shadowOf(((ImageButton) view(calls, "favoriteRally")).getDrawable()).getCreatedFromResId());
        assertTrue(calls.getSharedPreferences("Favorites", 0).getBoolean("Rally", false));
        // A new screen reads the stored flag, so the favourite survives reopening.
        CallsActivity reopened = open(CallsActivity.class);
        assertEquals(View.VISIBLE, view(reopened, "crowRallyFavorite").getVisibility());
        assertEquals(View.GONE, reopened.findViewById(R.id.noFavorites).getVisibility());
        // Clearing it from the favourites copy hides that entry, brings back the empty-list note
        // and stores false, which the true default on the last line rules out being a missing key.
        view(reopened, "favoriteRallyFavorite").performClick();
        assertEquals(View.GONE, view(reopened, "crowRallyFavorite").getVisibility());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.noFavorites).getVisibility());
        assertFalse(calls.getSharedPreferences("Favorites", 0).getBoolean("Rally", true));
    }

    @Test
    public void helpShowsItsTextAndBannerAndGoesUpToTheMenu() {
        HelpActivity help = open(HelpActivity.class);
        // The content view's first child is the layout root, whose first child holds the help
        // text.
        ViewGroup screen = (ViewGroup) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(help.getString(R.string.help_text), ((TextView) screen.getChildAt(0)).getText().toString());
        assertEquals(1, banners(help, R.id.helpAdView));
        // Up is handled only when the action bar shows it and the manifest names a parent.
        assertTrue(shadowOf(help).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), help.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void repeatFieldsTakeZeroToSixtyAndBlankIsZero() {
        CallsActivity calls = open(CallsActivity.class);
        EditText minutes = (EditText) calls.findViewById(R.id.repeat_min);
        // Appending gives "59", and repeatMin follows each accepted edit.
        minutes.setText("5");
        minutes.append("9");
        assertEquals("59", calls.repeatMin);
        // Replacing the second digit gives "50", still within 0 to 60.
        minutes.getText().replace(1, 2, "0");
        assertEquals("50", calls.repeatMin);
        minutes.setText("5");
        // A 7 in front would make 75, above 60, so the edit is refused and the text stays "5".
        minutes.getText().insert(0, "7");
        assertEquals("5", minutes.getText().toString());
        minutes.setText("6");
        // 61 is refused as above 60 and a letter as not a digit, so "6" is left.
        minutes.append("1");
        minutes.append("x");
        assertEquals("6", minutes.getText().toString());
        // A cleared field counts as 0, not blank.
        minutes.setText("");
        assertEquals("0", calls.repeatMin);
    }
}
