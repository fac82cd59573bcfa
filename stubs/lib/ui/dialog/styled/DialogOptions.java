// Stand-in for a styled dialog library, which no registry serves: written from this app's calls.
package lib.ui.dialog.styled;

import android.view.Gravity;

/**
 * Options of a StyledDialog.
 */
public class DialogOptions {

    /** How a dialog's title or content is aligned. */
    public enum TextGravity {
        START(Gravity.START), CENTER(Gravity.CENTER);

        final int gravity;

        TextGravity(int gravity) {
            this.gravity = gravity;
        }
    }
}
