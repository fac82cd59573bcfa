// Stand-in for the PIN library's PIN screen, which no registry serves: written from this app's calls.
package com.github.omadahealth.lollipin.lib.d;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Abstract PIN screen. The int extra "type" says what it does: 0 sets a new PIN, 2 changes it, 4
 * unlocks. Each key tap calls a(key); once the entry is l() digits long it is checked against the
 * PIN saved in the app's preferences, and then cleared through a("").
 */
public abstract class b extends Activity implements View.OnClickListener {

    private static final String PIN_KEY = "pin_code";

    /** The entry so far. */
    protected String n = "";
    /** The row of dots, kept in step with the entry. */
    protected Dots e_3;

    private int type;
    private String firstEntry;
    private TextView prompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 4);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        prompt = new TextView(this);
        layout.addView(prompt);
        e_3 = new Dots();
        layout.addView(e_3);
        LinearLayout row = null;
        for (com.github.omadahealth.lollipin.lib.b.b key : com.github.omadahealth.lollipin.lib.b.b.values()) {
            if (key.ordinal() % 3 == 0) {
                row = new LinearLayout(this);
                layout.addView(row);
            }
            Button button = new Button(this);
            button.setText(key.a() < 0 ? "Clear" : String.valueOf(key.a()));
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
        a(n);
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof com.github.omadahealth.lollipin.lib.b.b)) {
            g();
            return;
        }
        a((com.github.omadahealth.lollipin.lib.b.b) v.getTag());
        if (n.length() == l()) {
            check();
        }
    }

    private void check() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (type != 0) {
            if (!n.equals(preferences.getString(PIN_KEY, null))) {
                b(type);
            } else if (type == 4) {
                setResult(RESULT_OK);
                c(type);
            } else {
                // The current PIN is right: go on as setting a new one.
                type = 0;
            }
        } else if (firstEntry == null) {
            firstEntry = n;
        } else if (firstEntry.equals(n)) {
            preferences.edit().putString(PIN_KEY, n).commit();
            setResult(RESULT_OK);
            c(type);
        } else {
            firstEntry = null;
            b(type);
        }
        showPrompt();
        a("");
    }

    private void showPrompt() {
        prompt.setText(type == 4 ? "Enter your PIN" : type == 2 ? "Enter your current PIN"
                : firstEntry == null ? "Enter a new PIN" : "Confirm the new PIN");
    }

    /** Shows the forgot-PIN dialog. */
    public abstract void g();

    /** Sets the entry. */
    public abstract void a(String pin);

    /** The entry was accepted. */
    public abstract void c(int type);

    /** The entry was refused. */
    public abstract void b(int type);

    /** A key was tapped. */
    public abstract void a(com.github.omadahealth.lollipin.lib.b.b key);

    /** The length of a PIN. */
    public int l() {
        return 4;
    }

    /** A row of l() dots; a(count) fills the first count of them. */
    public class Dots extends TextView {

        Dots() {
            super(b.this);
        }

        public void a(int count) {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < l(); i++) {
                dots.append(i < count ? '\u25CF' : '\u25CB');
            }
            setText(dots);
        }
    }
}
