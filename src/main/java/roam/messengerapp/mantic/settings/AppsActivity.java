/*
 * Settings screen with ten on/off switches, one for each network key, each stored as a boolean
 * through PrefsApplication.PrefsHelper. initViews copies every stored flag into its switch before
 * it attaches the change listeners, and each listener saves the switch's new state under the same
 * key. Tapping a row's layout flips its switch, which fires that listener. Two icons leave for
 * HomeActivity or SettingActivity. The settings icon also tries to show an interstitial ad, which
 * is requested from the Facebook network on each resume and falls back to AdMob when that load
 * fails or the ad is not ready.
 */
package roam.messengerapp.mantic.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import roam.messengerapp.mantic.R;
import roam.messengerapp.mantic.activity.AppConfig;
import roam.messengerapp.mantic.activity.HomeActivity;
import roam.messengerapp.mantic.prefs.PrefsApplication;

public class AppsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each network key has a label, a switch and a row layout. The switch holds the saved state,
     * and the row layout gives a larger tap target that flips it.
     */
    private TextView facebookText;
    private TextView instagramText;
    private TextView pinText;
    private TextView twitterText;
    private TextView skypeText;
    private TextView snapchatText;
    private TextView gplusText;
    private TextView telegramText;
    private TextView linkedinText;
    private TextView quoraText;
    TextView appManageText;
    private Switch facebookSwitch;
    private Switch instagramSwitch;
    private Switch pinSwitch;
    private Switch twitterSwitch;
    private Switch skypeSwitch;
    private Switch snapchatSwitch;
    private Switch gplusSwitch;
    private Switch telegramSwitch;
    private Switch linkedinSwitch;
    private Switch quoraSwitch;

    private LinearLayout facebookLayout;
    private LinearLayout instagramLayout;

    private LinearLayout pinLayout;

    private LinearLayout twitterLayout;

    private LinearLayout skypeLayout;

    private LinearLayout snapchatLayout;

    private LinearLayout gplusLayout;

    private LinearLayout telegramLayout;

    private LinearLayout linkedinLayout;

    private LinearLayout quoraLayout;

    private ImageView arrowIcon;

    LinearLayout tabLayout;
    FrameLayout contentFrame;
    ImageView homeIcon;
    ImageView settingIcon;

    /**
     * Created in initViews; its helper performs every flag read and write on this screen.
     */
    PrefsApplication prefsApp;

    /**
     * Facebook-network interstitial, rebuilt by loadInterstitialAd on each resume and destroyed in
     * onDestroy.
     */
    private InterstitialAd interstitialAd;
    /**
     * AdMob fallback, created only in loadAdmobInterstitial after a Facebook load reports an
     * error, so it stays null until then.
     */
    private com.google.android.gms.ads.InterstitialAd admobInterstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        // initViews needs the layout set on the line above, because every lookup inside it reads
        // views from that layout.
        initViews();
    }

    /**
     * The order inside matters: views are looked up first, then the stored flags are loaded into
     * the switches, and only after that are the save listeners attached.
     */
    private void initViews() {
        facebookText = findViewById(R.id.tv_fb);
        facebookSwitch = findViewById(R.id.fbSwitch);
        // The switch also sends its clicks to onClick, but onClick only matches row ids. A tap on
        // the switch itself is therefore handled by the switch's own toggle and its checked-change
        // listener.
        facebookSwitch.setOnClickListener(this);
        facebookLayout = findViewById(R.id.lin_fb);
        // A tap anywhere on the row reaches onClick, which flips this switch.
        facebookLayout.setOnClickListener(this);

        arrowIcon = findViewById(R.id.arrow_apps);

        instagramText = findViewById(R.id.tv_insta);
        instagramSwitch = findViewById(R.id.instaSwitch);
        instagramSwitch.setOnClickListener(this);
        instagramLayout = findViewById(R.id.lin_insta);
        instagramLayout.setOnClickListener(this);


        pinText = findViewById(R.id.tv_pin);
        pinSwitch = findViewById(R.id.pinSwitch);
        pinSwitch.setOnClickListener(this);
        pinLayout = findViewById(R.id.lin_pin);
        pinLayout.setOnClickListener(this);


        twitterText = findViewById(R.id.tv_twit);
        twitterSwitch = findViewById(R.id.twitSwitch);
        twitterSwitch.setOnClickListener(this);
        twitterLayout = findViewById(R.id.lin_twit);
        twitterLayout.setOnClickListener(this);


        skypeText = findViewById(R.id.tv_skype);
        skypeSwitch = findViewById(R.id.skypeSwitch);
        skypeSwitch.setOnClickListener(this);
        skypeLayout = findViewById(R.id.lin_skype);
        skypeLayout.setOnClickListener(this);


        snapchatText = findViewById(R.id.tv_snapchat);
        snapchatSwitch = findViewById(R.id.snapchatSwitch);
        snapchatSwitch.setOnClickListener(this);
        snapchatLayout = findViewById(R.id.lin_snapchat);
        snapchatLayout.setOnClickListener(this);

        gplusText = findViewById(R.id.tv_gplus);
        gplusSwitch = findViewById(R.id.gplusSwitch);
        gplusSwitch.setOnClickListener(this);
        gplusLayout = findViewById(R.id.lin_gplus);
        gplusLayout.setOnClickListener(this);


        telegramText = findViewById(R.id.tv_telegram);
        telegramSwitch = findViewById(R.id.telegramSwitch);
        telegramSwitch.setOnClickListener(this);
        telegramLayout = findViewById(R.id.lin_telegram);
        telegramLayout.setOnClickListener(this);


        linkedinText = findViewById(R.id.tv_linkedin);
        linkedinSwitch = findViewById(R.id.linkedinSwitch);
        linkedinSwitch.setOnClickListener(this);
        linkedinLayout = findViewById(R.id.lin_linkedin);
        linkedinLayout.setOnClickListener(this);


        quoraText = findViewById(R.id.tv_quora);
        quoraSwitch = findViewById(R.id.quoraSwitch);
        quoraSwitch.setOnClickListener(this);
        quoraLayout = findViewById(R.id.lin_quora);
        quoraLayout.setOnClickListener(this);

        homeIcon = findViewById(R.id.imghome);
        settingIcon = findViewById(R.id.imgsetting);
        tabLayout = findViewById(R.id.ll_tab);
        contentFrame = findViewById(R.id.flContent);
        appManageText = findViewById(R.id.imgappmanage);

        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // onBackPressed is overridden below to finish this screen, so it closes before
               // HomeActivity is started.
               onBackPressed();
                Intent i = new Intent(AppsActivity.this, HomeActivity.class);
                startActivity(i);
            }
        });

        settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the home icon, this screen finishes before SettingActivity starts.
                onBackPressed();
                Intent i = new Intent(AppsActivity.this, SettingActivity.class);
                startActivity(i);
                // This runs after SettingActivity has been started. When neither network has an ad
                // ready, showInterstitialAd only logs.
                showInterstitialAd();
            }
        });

        // Passing this activity sets PrefsApplication's static context, which every later
        // PrefsHelper call on this screen uses.
        prefsApp = new PrefsApplication(this);

        // loadEnabledFlag reads a key that was never saved as true, so on first run all ten
        // switches show as on. A read that throws gives false instead.
        Boolean facebook =  prefsApp.prefsHelper.loadEnabledFlag("facebook");
        Boolean instagram =  prefsApp.prefsHelper.loadEnabledFlag("instagram");
        Boolean pinterest =  prefsApp.prefsHelper.loadEnabledFlag("pinterest");
        Boolean twitter =  prefsApp.prefsHelper.loadEnabledFlag("twitter");
        Boolean skype =  prefsApp.prefsHelper.loadEnabledFlag("skype");
        Boolean snapchat =  prefsApp.prefsHelper.loadEnabledFlag("snapchat");
        Boolean gplus =  prefsApp.prefsHelper.loadEnabledFlag("gplus");
        Boolean telegram =  prefsApp.prefsHelper.loadEnabledFlag("telegram");
        Boolean linkedin =  prefsApp.prefsHelper.loadEnabledFlag("linkedin");
        Boolean quora =  prefsApp.prefsHelper.loadEnabledFlag("quora");

        // The switches are set before any checked-change listener exists, so these calls do not
        // write the loaded values back through saveBoolean.
        facebookSwitch.setChecked(facebook);
        instagramSwitch.setChecked(instagram);
        pinSwitch.setChecked(pinterest);
        twitterSwitch.setChecked(twitter);
        skypeSwitch.setChecked(skype);
        snapchatSwitch.setChecked(snapchat);
        gplusSwitch.setChecked(gplus);
        telegramSwitch.setChecked(telegram);
        linkedinSwitch.setChecked(linkedin);
        quoraSwitch.setChecked(quora);

        // Each listener stores isChecked under the same key that was read above, and the keys must
        // match exactly. For example, the row ids use "pin" and "twit", but the stored keys are
        // "pinterest" and "twitter".
        facebookSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    prefsApp.prefsHelper.saveBoolean("facebook",true);
                }else{
                    prefsApp.prefsHelper.saveBoolean("facebook",false);
                }
            }
        });
        instagramSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    prefsApp.prefsHelper.saveBoolean("instagram",true);
                }else{
                    prefsApp.prefsHelper.saveBoolean("instagram",false);
                }
            }
        });
        pinSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    prefsApp.prefsHelper.saveBoolean("pinterest",true);
                }else{
                    prefsApp.prefsHelper.saveBoolean("pinterest",false);
                }
            }
        });
        twitterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    prefsApp.prefsHelper.saveBoolean("twitter",true);
                }else{
                    prefsApp.prefsHelper.saveBoolean("twitter",false);
                }
            }
        });
        skypeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    prefsApp.prefsHelper.saveBoolean("skype",true);
                }else{
                    prefsApp.prefsHelper.saveBoolean("skype",false);
                }
            }
        });
        snapchatSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    prefsApp.prefsHelper.saveBoolean("snapchat",true);
                }else{
                    prefsApp.prefsHelper.saveBoolean("snapchat",false);
                }
            }
        });
        gplusSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    prefsApp.prefsHelper.saveBoolean("gplus",true);
                }else{
                    prefsApp.prefsHelper.saveBoolean("gplus",false);
                }
            }
        });
        telegramSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    prefsApp.prefsHelper.saveBoolean("telegram",true);
                }else{
                    prefsApp.prefsHelper.saveBoolean("telegram",false);
                }
            }
        });
        linkedinSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    prefsApp.prefsHelper.saveBoolean("linkedin",true);
                }else{
                    prefsApp.prefsHelper.saveBoolean("linkedin",false);
                }
            }
        });
        quoraSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    prefsApp.prefsHelper.saveBoolean("quora",true);
                }else{
                    prefsApp.prefsHelper.saveBoolean("quora",false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // setChecked fires the checked-change listener, so a row tap is saved just like a direct
        // toggle of the switch. For example, tapping lin_fb while the switch is on sets it off,
        // and "facebook" is saved as false.
        switch (v.getId()){
            case R.id.lin_fb:
                if(facebookSwitch.isChecked()){
                    facebookSwitch.setChecked(false);
                }else{
                    facebookSwitch.setChecked(true);
                }
                break;

            case R.id.lin_insta:
                if(instagramSwitch.isChecked()){
                    instagramSwitch.setChecked(false);
                }else{
                    instagramSwitch.setChecked(true);
                }
                break;

            case R.id.lin_pin:
                if(pinSwitch.isChecked()){
                    pinSwitch.setChecked(false);
                }else{
                    pinSwitch.setChecked(true);
                }
                break;

            case R.id.lin_twit:
                if(twitterSwitch.isChecked()){
                    twitterSwitch.setChecked(false);
                }else{
                    twitterSwitch.setChecked(true);
                }
                break;

            case R.id.lin_skype:
                if(skypeSwitch.isChecked()){
                    skypeSwitch.setChecked(false);
                }else{
                    skypeSwitch.setChecked(true);
                }
                break;

            case R.id.lin_snapchat:
                if(snapchatSwitch.isChecked()){
                    snapchatSwitch.setChecked(false);
                }else{
                    snapchatSwitch.setChecked(true);
                }
                break;

            case R.id.lin_gplus:
                if(gplusSwitch.isChecked()){
                    gplusSwitch.setChecked(false);
                }else{
                    gplusSwitch.setChecked(true);
                }
                break;

            case R.id.lin_telegram:
                if(telegramSwitch.isChecked()){
                    telegramSwitch.setChecked(false);
                }else{
                    telegramSwitch.setChecked(true);
                }
                break;

            case R.id.lin_linkedin:
                if(linkedinSwitch.isChecked()){
                    linkedinSwitch.setChecked(false);
                }else{
                    linkedinSwitch.setChecked(true);
                }
                break;

            case R.id.lin_quora:
                if(quoraSwitch.isChecked()){
                    quoraSwitch.setChecked(false);
                }else{
                    quoraSwitch.setChecked(true);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The home and settings icons call this method to close the screen before they open the
        // next one.
        finish();
    }

    /**
     * A new network interstitial is requested on every resume, so one may be ready by the time the
     * settings tab is tapped. The one it replaces is destroyed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadInterstitialAd();
    }

    /**
     * Each call builds a fresh ad for the AppConfig.facebookPostIdThree placement. Its listener
     * only logs, except on error, when it starts the AdMob fallback.
     */
    public void loadInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, AppConfig.facebookPostIdThree);
        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("Tag FB", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("Tag FB", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback; fall back to AdMob
                Log.e("Tag FB", "Interstitial ad failed to load: " + adError.getErrorMessage());
                // Each failed load creates a new AdMob interstitial and replaces any earlier one
                // held in admobInterstitial.
                loadAdmobInterstitial();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("Tag FB", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("Tag FB", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("Tag FB", "Interstitial ad impression logged!");
            }
        });

        // The load is asynchronous, so isAdLoaded stays false until onAdLoaded fires. A tap on the
        // settings icon before then goes to the AdMob fallback.
        interstitialAd.loadAd();
    }

    public void showInterstitialAd(){
        // The Facebook ad is tried first, and a loaded one is shown even if an AdMob ad is also
        // ready.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }else{
            Log.d("Tag FB", "Interstitial ad is not loaded or not ready to be displayed!");
            // If the Facebook load has not failed since this activity was created,
            // admobInterstitial is still null and this call only logs.
            showAdmobInterstitial();
        }
    }
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            // Frees the Facebook ad held by this activity before the screen goes away.
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public void loadAdmobInterstitial(){
        // A new object on every call, so an ad loaded by the previous AdMob object is no longer
        // reachable from this activity.
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitial.setAdUnitId(AppConfig.interstitialAdUnitId);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener callbacks below only log or do nothing. Showing the ad is left to
        // showAdmobInterstitial.
        admobInterstitial.loadAd(adRequest);
        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("TAG Admob", "The interstitial loaded.");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.e("TAG Admob", "The interstitial wasn't loaded yet :"+errorCode);
            }


            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }

    public void showAdmobInterstitial(){
        // Show the ad if it's ready
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            // Shown only when the AdMob object exists and reports a loaded ad; otherwise nothing
            // is shown and the miss is logged.
            admobInterstitial.show();
        } else {
            Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
        }
    }
}
