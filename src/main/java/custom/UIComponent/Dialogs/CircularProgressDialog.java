/*
 * Wraps a plain Dialog that shows a circular progress bar with an optional message over a dimmed,
 * transparent full-screen window. The constructor inflates the layout, finds the container, bar
 * and message views, and sets cancel behavior and window attributes, so every later method works
 * on views that already exist. show and dismiss check the current state before acting, and the
 * other methods restyle or resize the views they hold.
 */
package custom.UIComponent.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmic.payslip.R;

/*
 * Progress Dialog Circular Created for providing a custom progress dialog
 *
 * @description : This class provides with methods to manage progress dialog it can be retrieved from res > layout called progress_dialog_circular
 * We can set the linear layout methods like backgrounds, margins, colours.
 *
 */

public class CircularProgressDialog
{
    /**
     * The dialog is created in the constructor and used by every method; it has package access, so
     * code in this package can reach the dialog directly.
     */
    Dialog dialog;

    private LinearLayout ll_progress_dialog_circular;
    private ProgressBar pb_circular_loader;
    private TextView tv_progress_message;

    /**
     * message may be null or empty, and then the message view is hidden; _indeterminate sets the
     * bar's mode, and _cancelListener runs when the dialog is canceled.
     */
    public CircularProgressDialog(Context context, CharSequence message, boolean _indeterminate, boolean _cancelable, DialogInterface.OnCancelListener _cancelListener)
    {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.progress_dialog_circular);

        ll_progress_dialog_circular = dialog.findViewById(R.id.ll_progress_dialog_circular);

        pb_circular_loader = dialog.findViewById(R.id.pb_circular_loader);
        pb_circular_loader.setIndeterminate(_indeterminate);

        tv_progress_message = dialog.findViewById(R.id.tv_progress_message);

        // A null or empty message hides the view with GONE, so it takes up no space and the bar
        // stays centered alone.
        if (message == null || message.length() == 0)
        {
            tv_progress_message.setVisibility(View.GONE);
        }
        else
        {
            tv_progress_message.setText(message);
        }

        dialog.setCancelable(_cancelable);
        dialog.setOnCancelListener(_cancelListener);

        Window window = dialog.getWindow();
        if (window != null)
        {
            // MATCH_PARENT in both directions makes the window cover the screen, and the
            // transparent background makes only the layout's own views visible.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // The dim amount runs from 0, no dim, to 1, fully dark, so 0.2 only lightly shades
            // what is behind the dialog.
            lp.dimAmount = 0.2f;
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void show()
    {
        // The isShowing check makes a repeated call to show do nothing.
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    public void dismiss()
    {
        // The isShowing check makes dismiss safe to call when the dialog is already closed or was
        // never shown.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public void setCancelable(boolean flag)
    {
        dialog.setCancelable(flag);
    }

    public void setCanceledOnTouchOutside(boolean flag)
    {
        dialog.setCanceledOnTouchOutside(flag);
    }

    public void setProgressColor(int color)
    {
        // MULTIPLY multiplies the drawable's pixels by the given color, so a white spinner takes
        // the color exactly while darker parts stay darker.
        pb_circular_loader.getIndeterminateDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
    }

    public void setProgressText(String textMessage)
    {
        // Only the text changes; if the constructor hid the view for an empty message, it stays
        // hidden.
        tv_progress_message.setText(textMessage);
    }

    public boolean isShowing()
    {
        return dialog.isShowing();
    }

    public void setLinearLayoutBackgroundDrawable(Drawable drawable)
    {
        ll_progress_dialog_circular.setBackgroundDrawable(drawable);
    }

    public void setProgressBarIndeterminateDrawable(Drawable drawable)
    {
        pb_circular_loader.setIndeterminateDrawable(drawable);
    }

    public void setLinearLayoutMarginsFromCenter(int left, int top, int right, int bottom)
    {
        // The cast assumes the container sits inside a LinearLayout; the changed params take
        // effect only when they are set back on the view.
        LinearLayout.LayoutParams linearLayout_layoutParams = (LinearLayout.LayoutParams) ll_progress_dialog_circular.getLayoutParams();
        linearLayout_layoutParams.setMargins(left, top, right, bottom);
        ll_progress_dialog_circular.setLayoutParams(linearLayout_layoutParams);
    }
}
