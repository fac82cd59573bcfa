/*
 * Wires three click targets on the settings layout to one handler: the app-lock row opens the PIN
 * menu on top, while the home and apps tabs close this screen and open theirs.
 */
package roam.messengerapp.mantic.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import roam.messengerapp.mantic.R;
import roam.messengerapp.mantic.activity.HomeActivity;
import roam.messengerapp.mantic.lock_screen.LockMainActivity;

/**
 * Settings screen: the app-lock row opens the PIN menu; the home and apps tabs replace this screen.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.tv_app_lock).setOnClickListener(this);
        findViewById(R.id.imghome).setOnClickListener(this);
        findViewById(R.id.imgappmanage).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_app_lock:
                // No finish here, so Back from the PIN menu returns to settings.
                startActivity(new Intent(this, LockMainActivity.class));
                break;
            case R.id.imghome:
                // finish only marks the screen to close; the start below still runs.
                finish();
                startActivity(new Intent(this, HomeActivity.class));
                break;
            case R.id.imgappmanage:
                finish();
                startActivity(new Intent(this, AppsActivity.class));
                break;
        }
    }
}
