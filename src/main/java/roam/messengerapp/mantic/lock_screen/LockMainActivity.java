/*
 * Menu screen whose three buttons each open CustomPinActivity with a different "type" extra: 0 to
 * set a PIN, 2 to change it, 4 to unlock. Only the set-PIN launch asks for a result, under request
 * code 11. onActivityResult shows a confirmation toast whenever that code comes back, without
 * looking at the result code.
 */
package roam.messengerapp.mantic.lock_screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.github.omadahealth.lollipin.lib.PinActivity;

import roam.messengerapp.mantic.R;

public class LockMainActivity extends PinActivity implements View.OnClickListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_main);
        findViewById(R.id.button_enable_pin).setOnClickListener(this);
        findViewById(R.id.button_change_pin).setOnClickListener(this);
        findViewById(R.id.button_unlock_pin).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, CustomPinActivity.class);
        // A click from a view with none of the three ids matches no case, so the intent built
        // above is dropped without being started.
        switch(v.getId()){
            case R.id.button_enable_pin:
                intent.putExtra("type", 0); //Set Pin.
                startActivityForResult(intent, 11);
                break;
            case R.id.button_change_pin:
                intent.putExtra("type", 2); //Change Pin.
                startActivity(intent);
                break;

            case R.id.button_unlock_pin:
                intent.putExtra("type", 4); //Unlock Pin.
                startActivity(intent);
                break;
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check passes for any result, including a cancelled PIN screen, since resultCode is
        // never read.
        if (requestCode == 11) {
            Toast.makeText(this, "PinCode enabled", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
