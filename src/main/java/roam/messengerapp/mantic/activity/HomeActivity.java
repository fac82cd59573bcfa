/*
 * Builds the home screen from stored switch flags. onCreate reads one flag per social app through
 * the preferences helper and adds one inflated row to the ll_social list for each app whose flag
 * is on, in array order. The two tab icons share one click handler, which closes this screen and
 * opens the chosen one.
 */
package roam.messengerapp.mantic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import roam.messengerapp.mantic.R;
import roam.messengerapp.mantic.model.SocialListBean;
import roam.messengerapp.mantic.prefs.PrefsApplication;
import roam.messengerapp.mantic.settings.AppsActivity;
import roam.messengerapp.mantic.settings.SettingActivity;

/**
 * Launcher screen: lists the apps whose switch is on in AppsActivity, with the tab bar below.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.imgappmanage).setOnClickListener(this);
        findViewById(R.id.imgsetting).setOnClickListener(this);

        // loadEnabledFlag gives true for a key never saved, so on first run every app is listed;
        // ScreensTest.homeListsTheAppsSwitchedOn expects all ten names.
        PrefsApplication.PrefsHelper prefsHelper = new PrefsApplication(this).prefsHelper;
        // Same keys and order as AppsActivity.
        SocialListBean[] socialList = {
                new SocialListBean(getString(R.string.facebook), R.drawable.facebook, prefsHelper.loadEnabledFlag("facebook"), R.drawable.facebook_alt),
                new SocialListBean(getString(R.string.instagram), R.drawable.instagram, prefsHelper.loadEnabledFlag("instagram"), R.drawable.instagram_alt),
                new SocialListBean(getString(R.string.pinterest), R.drawable.pinterest, prefsHelper.loadEnabledFlag("pinterest"), R.drawable.pinterest_alt),
                new SocialListBean(getString(R.string.twitter), R.drawable.twitter, prefsHelper.loadEnabledFlag("twitter"), R.drawable.twitter_alt),
                new SocialListBean(getString(R.string.skype), R.drawable.skype, prefsHelper.loadEnabledFlag("skype"), R.drawable.skype_alt),
                new SocialListBean(getString(R.string.snapchat), R.drawable.snapchat, prefsHelper.loadEnabledFlag("snapchat"), R.drawable.snapchat_alt),
                new SocialListBean(getString(R.string.gplus), R.drawable.gplus, prefsHelper.loadEnabledFlag("gplus"), R.drawable.gplus_alt),
                new SocialListBean(getString(R.string.telegram), R.drawable.telegram, prefsHelper.loadEnabledFlag("telegram"), R.drawable.telegram_alt),
                new SocialListBean(getString(R.string.linkedin), R.drawable.linkedin, prefsHelper.loadEnabledFlag("linkedin"), R.drawable.linkedin_alt),
                new SocialListBean(getString(R.string.quora), R.drawable.quora, prefsHelper.loadEnabledFlag("quora"), R.drawable.quora_alt)
        };

        LinearLayout socialLayout = findViewById(R.id.ll_social);
        for (SocialListBean social : socialList) {
            // Skips apps switched off: with instagram and quora saved false, the list holds the
            // other eight in the same order.
            if (social.isShow()) {
                // Inflated with attachToRoot false and added below, so the row gets ll_social's
                // layout params once; the item_social root must be a TextView or the cast throws.
                TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_social, socialLayout, false);
                row.setText(social.getName());
                // The icon goes at the start of the text; the zeros leave the other three sides
                // without a drawable.
                row.setCompoundDrawablesWithIntrinsicBounds(social.getImage(), 0, 0, 0);
                socialLayout.addView(row);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Closing first still lets the startActivity below run, so the tab replaces this screen
        // instead of stacking on it.
        finish();
        switch (v.getId()) {
            case R.id.imgappmanage:
                startActivity(new Intent(this, AppsActivity.class));
                break;
            case R.id.imgsetting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }
}
