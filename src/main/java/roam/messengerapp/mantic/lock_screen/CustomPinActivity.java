package roam.messengerapp.mantic.lock_screen;

import lib.ui.dialog.styled.DialogOptions;
import lib.ui.dialog.styled.StyledDialog;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.widget.Toast;

import com.github.omadahealth.lollipin.lib.enums.KeyboardButtonEnum;
import com.github.omadahealth.lollipin.lib.managers.AppLockActivity;

import roam.messengerapp.mantic.R;
import roam.messengerapp.mantic.activity.HomeActivity;

/**
 * PIN screen opened by LockMainActivity with a "type" extra. When onPinSuccess is called, it opens
 * HomeActivity and closes itself.
 */
public class CustomPinActivity extends AppLockActivity {

    /**
     * Builds and shows a styled dialog with fixed colours, sizes and centred text. Both buttons
     * only show a toast.
     */
    @Override
    public
    void showForgotDialog() {
        Resources resources = getResources();

        StyledDialog.Builder dialogBuilder = new StyledDialog.Builder(this, resources.getString(R.string.activity_dialog_title), resources.getString(R.string.activity_dialog_accept));
        dialogBuilder.setContent(resources.getString(R.string.activity_dialog_content));
        dialogBuilder.setNegativeText(resources.getString(R.string.activity_dialog_decline));

        dialogBuilder.setCancelable(false);

        dialogBuilder.setTypeface(Typeface.SANS_SERIF);
        dialogBuilder.setPositiveButtonColor(resources.getColor(R.color.light_blue_500));

        dialogBuilder.setNegativeButtonColor(resources.getColor(R.color.light_blue_500));

        dialogBuilder.setDividerVisible(false);

        dialogBuilder.setTitleGravity(DialogOptions.TextGravity.CENTER);

        dialogBuilder.setContentGravity(DialogOptions.TextGravity.CENTER);

        dialogBuilder.setAnimationEnabled(false);

        dialogBuilder.setTitleSize((int) resources.getDimension(R.dimen.activity_dialog_title_size));
        dialogBuilder.setContentSize((int) resources.getDimension(R.dimen.activity_dialog_content_size));
        dialogBuilder.setPositiveButtonSize((int) resources.getDimension(R.dimen.activity_dialog_positive_button_size));
        dialogBuilder.setNegativeButtonSize((int) resources.getDimension(R.dimen.activity_dialog_negative_button_size));


        final StyledDialog dialog = dialogBuilder.build();
        // Tapping outside the dialog does not dismiss it, and the builder was also set
        // non-cancelable.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background, so only the dialog's own styling shows behind its
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.setButtonClickListener(
                new StyledDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        Toast.makeText(getApplicationContext(), "Yes", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNegativeClick() {

                        Toast.makeText(getApplicationContext(), "Cancel", Toast.LENGTH_SHORT).show();

                    }
                });


        dialog.show();


    }


    /**
     * Stores the entry in mPinCode and passes its new length to mPinCodeRoundView, so the two stay
     * in step after every change.
     */
    @Override
    public void setPinCode(String pin) {
        mPinCode = pin;
        mPinCodeRoundView.refresh(mPinCode.length());
    }

    @Override
    public void onPinSuccess(int mType) {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    public void onPinFailure(int mType) {

    }

    /**
     * Keys are handled only while the entry is shorter than getPinLength(). Once the entry is full, every key
     * is ignored, including clear. Clear on an empty entry keeps it empty; otherwise it drops the
     * last digit. Example: "123" plus key 4 gives "1234", and clear then gives "123".
     */
    @Override
    public void onKeyboardClick(final KeyboardButtonEnum keyIcon) {
        if (mPinCode.length() < getPinLength()) {
            int keyValue = keyIcon.getButtonValue();
            if (keyValue != KeyboardButtonEnum.BUTTON_CLEAR.getButtonValue()) {
                setPinCode(mPinCode + keyValue);
            } else if (mPinCode.isEmpty()) {
                setPinCode("");
            } else {
                setPinCode(mPinCode.substring(0, mPinCode.length() - 1));
            }
        }
    }

    @Override
    public int getPinLength() {
        return super.getPinLength();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
