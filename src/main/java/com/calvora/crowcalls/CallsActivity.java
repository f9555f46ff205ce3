/*
 * Shows a list of crow and raven calls. Each call can be played and marked as a favorite. Each of
 * the thirteen calls has two play buttons, two star buttons and a favorites row. On creation the
 * screen does several things: it requests a consent update and starts ads when allowed, reads the
 * two repeat fields, loads one favorite flag per call from the "Favorites" preferences, and
 * attaches a listener to every play, star and stop button. Those listeners receive this activity
 * and work through its public fields and methods. playCrowSound and stopPlayback manage the single
 * MediaPlayer and the stop bar. toggleFavorite, updateFavoriteView and updateNoFavoritesVisibility
 * keep the stars, the favorite rows and the empty-list placeholder in line with the flags.
 * stopWrapper and noFavoritesView are assigned only inside onCreate, so every helper that touches
 * them relies on onCreate having run.
 */
package com.calvora.crowcalls;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import callbacks.ConsentFailureListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import consent.ConsentInfo;
import consent.ConsentInformationProvider;

import compat.AdRequestBuilder;
import compat.CompatActivity;

import consentconfig.ConsentRequestConfig;

import listeners.AdsInitListener;
import listeners.ConsentUpdateListener;
import listeners.FavoriteButtonListener;
import listeners.PlaybackCompletionListener;
import listeners.RangeInputFilter;
import listeners.SoundButtonListener;
import listeners.TimeTextWatcher;

import options.RepeatCheckChangeListener;

import java.util.concurrent.atomic.AtomicBoolean;

import adloading.AdLoadRequest;

public class CallsActivity extends CompatActivity {

    // Boolean
    public boolean repeatEnabled = false;

    // Strings
    public String repeatMin = "0";
    /**
     * repeatMin and repeatSec hold the raw text of the two repeat fields. onCreate sets them to
     * "0" when a field is blank or holds only whitespace, so they are never left as an empty
     * string at startup.
     */
    public String repeatSec = "0";

    // === Data type declarations ===
    // Booleans
    public boolean crowFavorite = false;
    /**
     * There is one flag per call, matching the preference keys read in onCreate ("Crow", "Frenzy",
     * "Rally" and so on). updateFavoriteView and updateNoFavoritesVisibility each test all
     * thirteen in an OR-chain, so a new call needs its flag added to both chains.
     */
    public boolean frenzyFavorite = false;
    public boolean rallyFavorite = false;
    public boolean dangerFavorite = false;
    public boolean attentionFavorite = false;
    public boolean lookHereFavorite = false;
    public boolean distressFavorite = false;
    public boolean hawkFightFavorite = false;
    public boolean owlFightFavorite = false;
    public boolean raven1Favorite = false;
    public boolean raven2Favorite = false;
    public boolean raven3Favorite = false;
    public boolean raven4Favorite = false;

    // Strings
    public final String favoritesPrefsName = "Favorites";

    // LinearLayouts
    public LinearLayout noFavoritesView;
    /**
     * The stop bar is shown by playCrowSound and hidden by stopPlayback. It is assigned only at
     * the very end of onCreate, after every button listener has been attached.
     */
    public LinearLayout stopWrapper;

    // SharedPreferences
    public SharedPreferences preferences;

    // EditText fields
    public EditText repeatSecText;
    /**
     * Both fields get a RangeInputFilter in onCreate and a TimeTextWatcher, built with 0 for the
     * minutes field and 1 for the seconds field.
     */
    public EditText repeatMinText;

    // Other
    public int repeatMinutes;
    /**
     * Nothing in this class writes repeatMinutes or repeatSeconds. Being public, they can be set
     * and read by the listener objects that are handed this activity.
     */
    public int repeatSeconds;
    /**
     * This class never creates the timer; it only cancels it. stopPlayback does that before
     * releasing the player.
     */
    public CountDownTimer countDownTimer;
    /**
     * At most one player is held. playCrowSound always calls stopPlayback first, which releases
     * the previous instance and resets this field to null.
     */
    public MediaPlayer player;
    /**
     * This guards initializeMobileAds so that the ad setup runs once per activity instance,
     * however many times the method is called.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    // === Helper methods ===
    public final boolean toggleFavorite(boolean isFavorite, ImageButton button1, ImageButton button2, LinearLayout layout, String key) {
        // Flips one call's favorite state, where isFavorite is the current value. It sets both
        // star icons, shows or hides the row, saves the new value under key and returns it.
        // Example: with isFavorite true, both icons go to favorite_off, the row becomes GONE,
        // false is saved and false is returned. It assigns none of the favorite fields, so the
        // returned value has to be stored in the matching field, or the OR-chains in the other
        // helpers will still see the old value.
        boolean newValue;
        if (isFavorite) {
            newValue = false;
            button1.setImageResource(R.drawable.favorite_off);
            button2.setImageResource(R.drawable.favorite_off);
            // Turning a favorite off hides only its own row. The "no favorites" placeholder is not
            // shown again here, because that depends on the other twelve flags;
            // updateNoFavoritesVisibility recomputes it.
            layout.setVisibility(View.GONE);
        } else {
            newValue = true;
            button1.setImageResource(R.drawable.favorite_on);
            button2.setImageResource(R.drawable.favorite_on);
            // A favorite being turned on means the list cannot be empty, so the placeholder is
            // hidden without checking any other flag.
            noFavoritesView.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getBoolean for this key straight afterwards already sees newValue.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, newValue);
        editor.apply();
        return newValue;
    }

    /**
     * Applies an already loaded flag to the views and saves nothing. When the flag is true, it
     * fills both stars, shows the row and hides the placeholder. When the flag is false, it leaves
     * the icons and the row as they are and shows the placeholder only if every favorite field is
     * false.
     */
    public final void updateFavoriteView(boolean isFavorite, ImageButton button1, ImageButton button2, LinearLayout layout) {
        if (isFavorite) {
            button1.setImageResource(R.drawable.favorite_on);
            button2.setImageResource(R.drawable.favorite_on);
            noFavoritesView.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        } else {
            // onCreate calls this once per call, in order, right after loading that call's flag,
            // so calls not yet loaded still hold their false defaults. The placeholder can
            // therefore be shown and then hidden again. Example: with Crow false and Frenzy true,
            // the Crow call shows the placeholder, the Frenzy call hides it, and each later false
            // call finds frenzyFavorite set and leaves it hidden.
            if (!(crowFavorite || frenzyFavorite || rallyFavorite || dangerFavorite ||
                    attentionFavorite || lookHereFavorite || distressFavorite || hawkFightFavorite ||
                    owlFightFavorite || raven1Favorite || raven2Favorite || raven3Favorite || raven4Favorite)) {
                noFavoritesView.setVisibility(View.VISIBLE);
            }
        }
    }

    // === Lifecycle ===
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being set first; before it, those
        // lookups return null.
        setContentView(R.layout.activity_calls);
        // getActionBar can return null, for example under a theme without an action bar, so the up
        // button is enabled only when an action bar exists.
        if (getActionBar() != null) {
            getActionBar().setHomeButtonEnabled(true);
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // This must be assigned before the flags are read below and before any toggleFavorite
        // call, since both use it.
        preferences = getSharedPreferences(favoritesPrefsName, Context.MODE_PRIVATE);
        // The first ConsentRequestConfig serves as a builder. Its tagUnderAgeOfConsent is set to
        // false, and it is then passed to the second constructor, whose result is the config sent
        // with the request.
        ConsentRequestConfig configBuilder = new ConsentRequestConfig();
        configBuilder.tagUnderAgeOfConsent = false;
        ConsentRequestConfig config = new ConsentRequestConfig(configBuilder);
        // The supplier's result is cast to ConsentInfo. The same provider call appears on all
        // three screens.
        ConsentInfo consentInfo = (ConsentInfo) ConsentInformationProvider.from(this).consentInfoSupplier.get();
        // canRequestAds is checked straight after the update request is sent. The update listener
        // is given both this activity and consentInfo, and the once-only guard in
        // initializeMobileAds makes any repeated call return early. The integers passed to the two
        // listeners differ per screen (0 and 1 here, 1 and 2 in HelpActivity, 2 and 3 in
        // MainActivity).
        consentInfo.requestUpdate(this, config, new ConsentUpdateListener(this, consentInfo, 0), new ConsentFailureListener(1));
        if (consentInfo.canRequestAds()) {
            initializeMobileAds();
        }
        CheckBox repeatCheckbox = findViewById(R.id.repeat);
        // The checkbox listener is built with this activity, so it has access to the public
        // repeatEnabled field.
        repeatCheckbox.setOnCheckedChangeListener(new RepeatCheckChangeListener(this, 1));
        repeatMinText = findViewById(R.id.repeat_min);
        repeatMinText.setFilters(new InputFilter[]{new RangeInputFilter()});
        // Blank or whitespace-only text becomes "0"; otherwise the untrimmed text is kept.
        // Example: "  " becomes "0", while " 5" is stored as " 5".
        if (repeatMinText.getText().toString().trim().length() == 0) {
            repeatMin = "0";
        } else {
            repeatMin = repeatMinText.getText().toString();
        }
        // The watcher is added only after the starting text has been captured, so the initial
        // value is read directly rather than through a change callback.
        repeatMinText.addTextChangedListener(new TimeTextWatcher(this, 0));
        repeatSecText = findViewById(R.id.repeat_sec);
        repeatSecText.setFilters(new InputFilter[]{new RangeInputFilter()});
        if (repeatSecText.getText().toString().trim().length() == 0) {
            repeatSec = "0";
        } else {
            repeatSec = repeatSecText.getText().toString();
        }
        // This repeats the minutes pattern, with the watcher built with 1 instead of 0.
        repeatSecText.addTextChangedListener(new TimeTextWatcher(this, 1));
        // This must be assigned before the updateFavoriteView calls below, because they set its
        // visibility.
        noFavoritesView = findViewById(R.id.noFavorites);
        // Five views are looked up for each of the thirteen calls: the favorites row, the two play
        // buttons and the two star buttons. Most ids follow the call's name, but the Look Here
        // stars use favoriteBuckSparring and favoriteBuckSparringFavorite.
        LinearLayout crowCrowFavoriteRow = findViewById(R.id.crowCrowFavorite);
        Button playCrowCrowButton = findViewById(R.id.playCrowCrow);
        Button playCrowCrowFavoriteButton = findViewById(R.id.playCrowCrowFavorite);
        ImageButton favoriteCrowCrowButton = findViewById(R.id.favoriteCrow);
        ImageButton favoriteCrowCrowFavoriteButton = findViewById(R.id.favoriteCrowFavorite);
        LinearLayout crowFrenzyFavoriteRow = findViewById(R.id.crowFrenzyFavorite);
        Button playCrowFrenzyButton = findViewById(R.id.playCrowFrenzy);
        Button playCrowFrenzyFavoriteButton = findViewById(R.id.playCrowFrenzyFavorite);
        ImageButton favoriteCrowFrenzyButton = findViewById(R.id.favoriteFrenzy);
        ImageButton favoriteCrowFrenzyFavoriteButton = findViewById(R.id.favoriteFrenzyFavorite);
        LinearLayout crowRallyFavoriteRow = findViewById(R.id.crowRallyFavorite);
        Button playCrowRallyButton = findViewById(R.id.playCrowRally);
        Button playCrowRallyFavoriteButton = findViewById(R.id.playCrowRallyFavorite);
        ImageButton favoriteCrowRallyButton = findViewById(R.id.favoriteRally);
        ImageButton favoriteCrowRallyFavoriteButton = findViewById(R.id.favoriteRallyFavorite);
        LinearLayout crowDangerFavoriteRow = findViewById(R.id.crowDangerFavorite);
        Button playCrowDangerButton = findViewById(R.id.playCrowDanger);
        Button playCrowDangerFavoriteButton = findViewById(R.id.playCrowDangerFavorite);
        ImageButton favoriteCrowDangerButton = findViewById(R.id.favoriteDanger);
        ImageButton favoriteCrowDangerFavoriteButton = findViewById(R.id.favoriteDangerFavorite);
        LinearLayout crowAttentionFavoriteRow = findViewById(R.id.crowAttentionFavorite);
        Button playCrowAttentionButton = findViewById(R.id.playCrowAttention);
        Button playCrowAttentionFavoriteButton = findViewById(R.id.playCrowAttentionFavorite);
        ImageButton favoriteCrowAttentionButton = findViewById(R.id.favoriteAttention);
        ImageButton favoriteCrowAttentionFavoriteButton = findViewById(R.id.favoriteAttentionFavorite);
        LinearLayout crowLookHereFavoriteRow = findViewById(R.id.crowLookHereFavorite);
        Button playCrowLookHereButton = findViewById(R.id.playCrowLookHere);
        Button playCrowLookHereFavoriteButton = findViewById(R.id.playCrowLookHereFavorite);
        ImageButton favoriteCrowLookHereButton = findViewById(R.id.favoriteBuckSparring);
        ImageButton favoriteCrowLookHereFavoriteButton = findViewById(R.id.favoriteBuckSparringFavorite);
        LinearLayout crowDistressFavoriteRow = findViewById(R.id.crowDistressFavorite);
        Button playCrowDistressButton = findViewById(R.id.playCrowDistress);
        Button playCrowDistressFavoriteButton = findViewById(R.id.playCrowDistressFavorite);
        ImageButton favoriteCrowDistressButton = findViewById(R.id.favoriteDistress);
        ImageButton favoriteCrowDistressFavoriteButton = findViewById(R.id.favoriteDistressFavorite);
        LinearLayout crowHawkFightFavoriteRow = findViewById(R.id.crowHawkFightFavorite);
        Button playCrowHawkFightButton = findViewById(R.id.playCrowHawkFight);
        Button playCrowHawkFightFavoriteButton = findViewById(R.id.playCrowHawkFightFavorite);
        ImageButton favoriteCrowHawkFightButton = findViewById(R.id.favoriteHawkFight);
        ImageButton favoriteCrowHawkFightFavoriteButton = findViewById(R.id.favoriteHawkFightFavorite);
        LinearLayout crowOwlFightFavoriteRow = findViewById(R.id.crowOwlFightFavorite);
        Button playCrowOwlFightButton = findViewById(R.id.playCrowOwlFight);
        Button playCrowOwlFightFavoriteButton = findViewById(R.id.playCrowOwlFightFavorite);
        ImageButton favoriteCrowOwlFightButton = findViewById(R.id.favoriteOwlFight);
        ImageButton favoriteCrowOwlFightFavoriteButton = findViewById(R.id.favoriteOwlFightFavorite);
        LinearLayout crowRaven1FavoriteRow = findViewById(R.id.crowRaven1Favorite);
        Button playCrowRaven1Button = findViewById(R.id.playCrowRaven1);
        Button playCrowRaven1FavoriteButton = findViewById(R.id.playCrowRaven1Favorite);
        ImageButton favoriteCrowRaven1Button = findViewById(R.id.favoriteRaven1);
        ImageButton favoriteCrowRaven1FavoriteButton = findViewById(R.id.favoriteRaven1Favorite);
        LinearLayout crowRaven2FavoriteRow = findViewById(R.id.crowRaven2Favorite);
        Button playCrowRaven2Button = findViewById(R.id.playCrowRaven2);
        Button playCrowRaven2FavoriteButton = findViewById(R.id.playCrowRaven2Favorite);
        ImageButton favoriteCrowRaven2Button = findViewById(R.id.favoriteRaven2);
        ImageButton favoriteCrowRaven2FavoriteButton = findViewById(R.id.favoriteRaven2Favorite);
        LinearLayout crowRaven3FavoriteRow = findViewById(R.id.crowRaven3Favorite);
        Button playCrowRaven3Button = findViewById(R.id.playCrowRaven3);
        Button playCrowRaven3FavoriteButton = findViewById(R.id.playCrowRaven3Favorite);
        ImageButton favoriteCrowRaven3Button = findViewById(R.id.favoriteRaven3);
        ImageButton favoriteCrowRaven3FavoriteButton = findViewById(R.id.favoriteRaven3Favorite);
        LinearLayout crowRaven4FavoriteRow = findViewById(R.id.crowRaven4Favorite);
        Button playCrowRaven4Button = findViewById(R.id.playCrowRaven4);
        Button playCrowRaven4FavoriteButton = findViewById(R.id.playCrowRaven4Favorite);
        ImageButton favoriteCrowRaven4Button = findViewById(R.id.favoriteRaven4);
        ImageButton favoriteCrowRaven4FavoriteButton = findViewById(R.id.favoriteRaven4Favorite);
        // Each key defaults to false, so a call that was never saved reads as not a favorite. Each
        // flag is stored in its field before updateFavoriteView runs, because that method's false
        // branch reads the fields.
        crowFavorite = preferences.getBoolean("Crow", false);
        updateFavoriteView(crowFavorite, favoriteCrowCrowButton, favoriteCrowCrowFavoriteButton, crowCrowFavoriteRow);
        frenzyFavorite = preferences.getBoolean("Frenzy", false);
        updateFavoriteView(frenzyFavorite, favoriteCrowFrenzyButton, favoriteCrowFrenzyFavoriteButton, crowFrenzyFavoriteRow);
        rallyFavorite = preferences.getBoolean("Rally", false);
        updateFavoriteView(rallyFavorite, favoriteCrowRallyButton, favoriteCrowRallyFavoriteButton, crowRallyFavoriteRow);
        dangerFavorite = preferences.getBoolean("Danger", false);
        updateFavoriteView(dangerFavorite, favoriteCrowDangerButton, favoriteCrowDangerFavoriteButton, crowDangerFavoriteRow);
        attentionFavorite = preferences.getBoolean("Attention", false);
        updateFavoriteView(attentionFavorite, favoriteCrowAttentionButton, favoriteCrowAttentionFavoriteButton, crowAttentionFavoriteRow);
        lookHereFavorite = preferences.getBoolean("LookHere", false);
        updateFavoriteView(lookHereFavorite, favoriteCrowLookHereButton, favoriteCrowLookHereFavoriteButton, crowLookHereFavoriteRow);
        distressFavorite = preferences.getBoolean("Distress", false);
        updateFavoriteView(distressFavorite, favoriteCrowDistressButton, favoriteCrowDistressFavoriteButton, crowDistressFavoriteRow);
        hawkFightFavorite = preferences.getBoolean("HawkFight", false);
        updateFavoriteView(hawkFightFavorite, favoriteCrowHawkFightButton, favoriteCrowHawkFightFavoriteButton, crowHawkFightFavoriteRow);
        owlFightFavorite = preferences.getBoolean("OwlFight", false);
        updateFavoriteView(owlFightFavorite, favoriteCrowOwlFightButton, favoriteCrowOwlFightFavoriteButton, crowOwlFightFavoriteRow);
        raven1Favorite = preferences.getBoolean("Raven1", false);
        updateFavoriteView(raven1Favorite, favoriteCrowRaven1Button, favoriteCrowRaven1FavoriteButton, crowRaven1FavoriteRow);
        raven2Favorite = preferences.getBoolean("Raven2", false);
        updateFavoriteView(raven2Favorite, favoriteCrowRaven2Button, favoriteCrowRaven2FavoriteButton, crowRaven2FavoriteRow);
        raven3Favorite = preferences.getBoolean("Raven3", false);
        updateFavoriteView(raven3Favorite, favoriteCrowRaven3Button, favoriteCrowRaven3FavoriteButton, crowRaven3FavoriteRow);
        raven4Favorite = preferences.getBoolean("Raven4", false);
        updateFavoriteView(raven4Favorite, favoriteCrowRaven4Button, favoriteCrowRaven4FavoriteButton, crowRaven4FavoriteRow);
        // Every play button and the stop button get a SoundButtonListener, and every star gets a
        // FavoriteButtonListener. The integer is what tells listeners of the same class apart.
        // Across this method the SoundButtonListener values cover 0 to 26 and the
        // FavoriteButtonListener values cover 0 to 25, each used exactly once. They are not
        // assigned in call order (Crow's play buttons use 15 and 21, Frenzy's 25 and 26, Rally's 0
        // and 1), so check the existing values before adding a button.
        playCrowCrowButton.setOnClickListener(new SoundButtonListener(this, 15));
        playCrowCrowFavoriteButton.setOnClickListener(new SoundButtonListener(this, 21));
        // Both star listeners of a call are built with the same two ImageButtons and the same row.
        // Those are exactly what toggleFavorite takes to update both icons together.
        favoriteCrowCrowButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowCrowButton, favoriteCrowCrowFavoriteButton, crowCrowFavoriteRow, 23));
        favoriteCrowCrowFavoriteButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowCrowButton, favoriteCrowCrowFavoriteButton, crowCrowFavoriteRow, 24));
        playCrowFrenzyButton.setOnClickListener(new SoundButtonListener(this, 25));
        playCrowFrenzyFavoriteButton.setOnClickListener(new SoundButtonListener(this, 26));
        favoriteCrowFrenzyButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowFrenzyButton, favoriteCrowFrenzyFavoriteButton, crowFrenzyFavoriteRow, 25));
        favoriteCrowFrenzyFavoriteButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowFrenzyButton, favoriteCrowFrenzyFavoriteButton, crowFrenzyFavoriteRow, 0));
        playCrowRallyButton.setOnClickListener(new SoundButtonListener(this, 0));
        playCrowRallyFavoriteButton.setOnClickListener(new SoundButtonListener(this, 1));
        favoriteCrowRallyButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowRallyButton, favoriteCrowRallyFavoriteButton, crowRallyFavoriteRow, 1));
        favoriteCrowRallyFavoriteButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowRallyButton, favoriteCrowRallyFavoriteButton, crowRallyFavoriteRow, 2));
        playCrowDangerButton.setOnClickListener(new SoundButtonListener(this, 2));
        playCrowDangerFavoriteButton.setOnClickListener(new SoundButtonListener(this, 3));
        favoriteCrowDangerButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowDangerButton, favoriteCrowDangerFavoriteButton, crowDangerFavoriteRow, 3));
        favoriteCrowDangerFavoriteButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowDangerButton, favoriteCrowDangerFavoriteButton, crowDangerFavoriteRow, 4));
        playCrowAttentionButton.setOnClickListener(new SoundButtonListener(this, 4));
        playCrowAttentionFavoriteButton.setOnClickListener(new SoundButtonListener(this, 5));
        favoriteCrowAttentionButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowAttentionButton, favoriteCrowAttentionFavoriteButton, crowAttentionFavoriteRow, 5));
        favoriteCrowAttentionFavoriteButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowAttentionButton, favoriteCrowAttentionFavoriteButton, crowAttentionFavoriteRow, 6));
        playCrowLookHereButton.setOnClickListener(new SoundButtonListener(this, 6));
        playCrowLookHereFavoriteButton.setOnClickListener(new SoundButtonListener(this, 7));
        favoriteCrowLookHereButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowLookHereButton, favoriteCrowLookHereFavoriteButton, crowLookHereFavoriteRow, 7));
        favoriteCrowLookHereFavoriteButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowLookHereButton, favoriteCrowLookHereFavoriteButton, crowLookHereFavoriteRow, 8));
        playCrowDistressButton.setOnClickListener(new SoundButtonListener(this, 8));
        playCrowDistressFavoriteButton.setOnClickListener(new SoundButtonListener(this, 9));
        favoriteCrowDistressButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowDistressButton, favoriteCrowDistressFavoriteButton, crowDistressFavoriteRow, 9));
        favoriteCrowDistressFavoriteButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowDistressButton, favoriteCrowDistressFavoriteButton, crowDistressFavoriteRow, 10));
        playCrowHawkFightButton.setOnClickListener(new SoundButtonListener(this, 10));
        playCrowHawkFightFavoriteButton.setOnClickListener(new SoundButtonListener(this, 11));
        favoriteCrowHawkFightButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowHawkFightButton, favoriteCrowHawkFightFavoriteButton, crowHawkFightFavoriteRow, 11));
        favoriteCrowHawkFightFavoriteButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowHawkFightButton, favoriteCrowHawkFightFavoriteButton, crowHawkFightFavoriteRow, 12));
        playCrowOwlFightButton.setOnClickListener(new SoundButtonListener(this, 12));
        playCrowOwlFightFavoriteButton.setOnClickListener(new SoundButtonListener(this, 13));
        favoriteCrowOwlFightButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowOwlFightButton, favoriteCrowOwlFightFavoriteButton, crowOwlFightFavoriteRow, 13));
        favoriteCrowOwlFightFavoriteButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowOwlFightButton, favoriteCrowOwlFightFavoriteButton, crowOwlFightFavoriteRow, 14));
        playCrowRaven1Button.setOnClickListener(new SoundButtonListener(this, 14));
        playCrowRaven1FavoriteButton.setOnClickListener(new SoundButtonListener(this, 16));
        favoriteCrowRaven1Button.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowRaven1Button, favoriteCrowRaven1FavoriteButton, crowRaven1FavoriteRow, 15));
        favoriteCrowRaven1FavoriteButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowRaven1Button, favoriteCrowRaven1FavoriteButton, crowRaven1FavoriteRow, 16));
        playCrowRaven2Button.setOnClickListener(new SoundButtonListener(this, 17));
        playCrowRaven2FavoriteButton.setOnClickListener(new SoundButtonListener(this, 18));
        favoriteCrowRaven2Button.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowRaven2Button, favoriteCrowRaven2FavoriteButton, crowRaven2FavoriteRow, 17));
        favoriteCrowRaven2FavoriteButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowRaven2Button, favoriteCrowRaven2FavoriteButton, crowRaven2FavoriteRow, 18));
        playCrowRaven3Button.setOnClickListener(new SoundButtonListener(this, 19));
        playCrowRaven3FavoriteButton.setOnClickListener(new SoundButtonListener(this, 20));
        favoriteCrowRaven3Button.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowRaven3Button, favoriteCrowRaven3FavoriteButton, crowRaven3FavoriteRow, 19));
        favoriteCrowRaven3FavoriteButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowRaven3Button, favoriteCrowRaven3FavoriteButton, crowRaven3FavoriteRow, 20));
        playCrowRaven4Button.setOnClickListener(new SoundButtonListener(this, 22));
        playCrowRaven4FavoriteButton.setOnClickListener(new SoundButtonListener(this, 23));
        favoriteCrowRaven4Button.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowRaven4Button, favoriteCrowRaven4FavoriteButton, crowRaven4FavoriteRow, 21));
        favoriteCrowRaven4FavoriteButton.setOnClickListener(new FavoriteButtonListener(this, favoriteCrowRaven4Button, favoriteCrowRaven4FavoriteButton, crowRaven4FavoriteRow, 22));
        // This is looked up only after all listeners are attached. playCrowSound and stopPlayback
        // both dereference it, so neither should be reached before this line.
        stopWrapper = findViewById(R.id.stop_wrapper);
        Button stopButton = findViewById(R.id.stop_button);
        // The stop button uses the same listener class as the play buttons and is distinguished
        // only by its value, 24.
        stopButton.setOnClickListener(new SoundButtonListener(this, 24));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // stopPlayback cancels any countdown and releases the MediaPlayer, so the player's native
        // resources are freed with the activity.
        stopPlayback();
    }

    // === Helper methods ===
    // Starts the ads SDK and loads the banner only once
    public final void initializeMobileAds() {
        // getAndSet returns the previous value atomically. The first call sees false and
        // continues; every later call sees true and returns, even if two calls race.
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        // The listener's integer is 0 here, 1 in HelpActivity and 2 in MainActivity.
        MobileAds.a(this, new AdsInitListener(0));
        // callsAdView lives in activity_calls, so this lookup works only after setContentView;
        // onCreate calls this method after that point.
        AdView adView = findViewById(R.id.callsAdView);
        // The same builder argument, 12, is used on all three screens.
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(12);
        adView.a(new AdLoadRequest(adRequestBuilder));
    }

    /**
     * Plays a sound chosen by name at run time. soundName is resolved with getIdentifier to a
     * "raw" resource id in the app's own package, so it must match a resource name under res/raw.
     */
    public final void playCrowSound(Context context, String soundName) {
        // Stopping first cancels any countdown and releases the current player, so only one sound
        // plays at a time. It also hides the stop bar, which is shown again below.
        stopPlayback();
        int resId = getResources().getIdentifier(soundName, "raw", "com.calvora.crowcalls");
        // MediaPlayer.create returns an already prepared player, so start can follow without a
        // separate prepare call.
        player = MediaPlayer.create(context, resId);
        stopWrapper.setVisibility(View.VISIBLE);
        // The completion listener is attached before start, so it is in place even for a very
        // short sound.
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
        player.start();
    }

    /**
     * Can be called when nothing is playing: both null checks are skipped and only the stop bar is
     * hidden.
     */
    public final void stopPlayback() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (player != null) {
            player.release();
            // Setting the field to null after release stops a later call from releasing the same
            // player twice, and lets null mean that no sound is active.
            player = null;
        }
        stopWrapper.setVisibility(View.GONE);
    }

    /**
     * Recomputes the placeholder from all thirteen flags. Unlike toggleFavorite, it can show the
     * placeholder again, so it matters after a favorite is turned off and its field updated.
     */
    public final void updateNoFavoritesVisibility() {
        if (crowFavorite || frenzyFavorite || rallyFavorite || dangerFavorite ||
                attentionFavorite || lookHereFavorite || distressFavorite || hawkFightFavorite ||
                owlFightFavorite || raven1Favorite || raven2Favorite || raven3Favorite || raven4Favorite) {
            noFavoritesView.setVisibility(View.GONE);
        } else {
            noFavoritesView.setVisibility(View.VISIBLE);
        }
    }
}
