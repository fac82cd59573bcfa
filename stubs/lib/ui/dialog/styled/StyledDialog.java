// Stand-in for a styled dialog library, which no registry serves: written from this app's calls.
package lib.ui.dialog.styled;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a content text and a positive and a negative button, built by its
 * Builder. A button tap tells the ButtonClickListener and dismisses the dialog.
 */
public class StyledDialog extends Dialog implements View.OnClickListener {

    public interface ButtonClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    private final Button positiveButton;
    private ButtonClickListener buttonClickListener;

    private StyledDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        if (!builder.animationEnabled) {
            getWindow().setWindowAnimations(0);
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        add(layout, new TextView(getContext()), builder.title, builder.titleSize, builder.typeface)
                .setGravity(builder.titleGravity.gravity);
        if (builder.dividerVisible) {
            View divider = new View(getContext());
            divider.setBackgroundColor(Color.LTGRAY);
            layout.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        add(layout, new TextView(getContext()), builder.content, builder.contentSize, builder.typeface)
                .setGravity(builder.contentGravity.gravity);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        layout.addView(buttons);
        if (builder.negativeText != null) {
            add(buttons, new Button(getContext()), builder.negativeText, builder.negativeButtonSize, builder.typeface)
                    .setTextColor(builder.negativeButtonColor);
        }
        positiveButton = add(buttons, new Button(getContext()), builder.positiveText, builder.positiveButtonSize, builder.typeface);
        positiveButton.setTextColor(builder.positiveButtonColor);
        setContentView(layout);
    }

    private <T extends TextView> T add(ViewGroup parent, T view, String text, int size, Typeface typeface) {
        view.setText(text);
        if (size > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        view.setTypeface(typeface);
        if (view instanceof Button) {
            view.setOnClickListener(this);
        }
        parent.addView(view);
        return view;
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public void onClick(View v) {
        if (buttonClickListener != null) {
            if (v == positiveButton) {
                buttonClickListener.onPositiveClick();
            } else {
                buttonClickListener.onNegativeClick();
            }
        }
        dismiss();
    }

    public static class Builder {
        private final Context context;
        private final String title;
        private final String positiveText;
        private String content;
        private String negativeText;
        private boolean cancelable = true;
        private boolean dividerVisible = true;
        private boolean animationEnabled = true;
        private Typeface typeface;
        private int positiveButtonColor = Color.BLACK;
        private int negativeButtonColor = Color.BLACK;
        private DialogOptions.TextGravity titleGravity = DialogOptions.TextGravity.START;
        private DialogOptions.TextGravity contentGravity = DialogOptions.TextGravity.START;
        private int titleSize;
        private int contentSize;
        private int positiveButtonSize;
        private int negativeButtonSize;

        public Builder(Context context, String title, String positiveText) {
            this.context = context;
            this.title = title;
            this.positiveText = positiveText;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setNegativeText(String negativeText) {
            this.negativeText = negativeText;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setTypeface(Typeface typeface) {
            this.typeface = typeface;
        }

        public void setPositiveButtonColor(int positiveButtonColor) {
            this.positiveButtonColor = positiveButtonColor;
        }

        public void setNegativeButtonColor(int negativeButtonColor) {
            this.negativeButtonColor = negativeButtonColor;
        }

        public void setDividerVisible(boolean dividerVisible) {
            this.dividerVisible = dividerVisible;
        }

        public void setTitleGravity(DialogOptions.TextGravity titleGravity) {
            this.titleGravity = titleGravity;
        }

        public void setContentGravity(DialogOptions.TextGravity contentGravity) {
            this.contentGravity = contentGravity;
        }

        public void setAnimationEnabled(boolean animationEnabled) {
            this.animationEnabled = animationEnabled;
        }

        public void setTitleSize(int titleSize) {
            this.titleSize = titleSize;
        }

        public void setContentSize(int contentSize) {
            this.contentSize = contentSize;
        }

        public void setPositiveButtonSize(int positiveButtonSize) {
            this.positiveButtonSize = positiveButtonSize;
        }

        public void setNegativeButtonSize(int negativeButtonSize) {
            this.negativeButtonSize = negativeButtonSize;
        }

        public StyledDialog build() {
            return new StyledDialog(this);
        }
    }
}
