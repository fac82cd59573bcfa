// Stand-in for the PIN library's PIN screen, which no registry serves: written from this app's calls.
package com.github.omadahealth.lollipin.lib.managers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.omadahealth.lollipin.lib.enums.KeyboardButtonEnum;

/**
 * Abstract PIN screen. The int extra "type" says what it does: 0 sets a new PIN, 2 changes it, 4
 * unlocks. Each key tap calls onKeyboardClick(key); once the entry is getPinLength() digits long it
 * is checked against the PIN saved in the app's preferences, and then cleared through
 * setPinCode("").
 */
public abstract class AppLockActivity extends Activity implements View.OnClickListener {

    private static final String PIN_KEY = "pin_code";

    /** The entry so far. */
    protected String mPinCode = "";
    /** The row of dots, kept in step with the entry. */
    protected Dots mPinCodeRoundView;

    private int type;
    private String firstEntry;
    private TextView prompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 4);
        // The screen is built in code: a prompt, the dots row, ten digit buttons and Clear in rows
        // of three, and Forgot?; the library instead inflates its own layout and keypad view.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        prompt = new TextView(this);
        layout.addView(prompt);
        mPinCodeRoundView = new Dots();
        layout.addView(mPinCodeRoundView);
        LinearLayout row = null;
        for (KeyboardButtonEnum key : KeyboardButtonEnum.values()) {
            if (key.ordinal() % 3 == 0) {
                row = new LinearLayout(this);
                layout.addView(row);
            }
            Button button = new Button(this);
            button.setText(key.getButtonValue() < 0 ? "Clear" : String.valueOf(key.getButtonValue()));
            button.setTag(key);
            button.setOnClickListener(this);
            row.addView(button);
        }
        TextView forgot = new TextView(this);
        forgot.setText("Forgot?");
        forgot.setOnClickListener(this);
        layout.addView(forgot);
        setContentView(layout);
        showPrompt();
        setPinCode(mPinCode);
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof KeyboardButtonEnum)) {
            showForgotDialog();
            return;
        }
        onKeyboardClick((KeyboardButtonEnum) v.getTag());
        if (mPinCode.length() == getPinLength()) {
            check();
        }
    }

    private void check() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (type != 0) {
            if (!mPinCode.equals(preferences.getString(PIN_KEY, null))) {
                onPinFailure(type);
            } else if (type == 4) {
                setResult(RESULT_OK);
                onPinSuccess(type);
            } else {
                // The current PIN is right: go on as setting a new one.
                type = 0;
            }
        } else if (firstEntry == null) {
            firstEntry = mPinCode;
        } else if (firstEntry.equals(mPinCode)) {
            preferences.edit().putString(PIN_KEY, mPinCode).commit();
            setResult(RESULT_OK);
            onPinSuccess(type);
        } else {
            firstEntry = null;
            onPinFailure(type);
        }
        showPrompt();
        setPinCode("");
    }

    private void showPrompt() {
        prompt.setText(type == 4 ? "Enter your PIN" : type == 2 ? "Enter your current PIN"
                : firstEntry == null ? "Enter a new PIN" : "Confirm the new PIN");
    }

    /** Shows the forgot-PIN dialog. */
    public abstract void showForgotDialog();

    /** Sets the entry. */
    public abstract void setPinCode(String pin);

    /** The entry was accepted. */
    public abstract void onPinSuccess(int type);

    /** The entry was refused. */
    public abstract void onPinFailure(int type);

    /** A key was tapped. */
    public abstract void onKeyboardClick(KeyboardButtonEnum key);

    /** The length of a PIN. */
    public int getPinLength() {
        return 4;
    }

    /** A row of getPinLength() dots; refresh(count) fills the first count of them. */
    public class Dots extends TextView {

        Dots() {
            super(AppLockActivity.this);
        }

        public void refresh(int count) {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < getPinLength(); i++) {
                dots.append(i < count ? '\u25CF' : '\u25CB');
            }
            setText(dots);
        }
    }
}
