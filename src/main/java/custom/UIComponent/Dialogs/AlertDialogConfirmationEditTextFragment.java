/*
 * Shows a confirmation dialog with a bold title and an editable text field filled with a starting
 * value, and reports the chosen button to a listener set by the caller. newInstance puts the
 * title, value, button labels and theme into the fragment arguments, and onCreateDialog reads them
 * back to build an AlertDialog around the inflated layout. The positive button passes the field's
 * text at the moment of the click to the listener, while the negative button passes only the
 * dialog. Once the dialog appears, its width is set to 92 percent of the screen and both buttons
 * are recolored.
 */
package custom.UIComponent.Dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cmic.payslip.R;

public class AlertDialogConfirmationEditTextFragment extends DialogFragment
{
    /**
     * newInstance writes the arguments under these keys and onCreateDialog reads them back, so
     * both must use the same strings; the fragment keeps its argument Bundle when it is recreated.
     */
    private static String key_title = "key_title";
    private static String key_value = "key_value";
    private static String key_text_positive_button = "key_text_positive_button";
    private static String key_text_negative_button = "key_text_negative_button";
    private static String key_theme = "key_theme";

    /**
     * The listener is held only in this field and is not part of the arguments, so it must be set
     * through setDialogFragmentClickListener before either button is pressed.
     */
    private OnDialogFragmentClickListener mClickListener;

    public interface OnDialogFragmentClickListener
    {
        /**
         * value is the edit field's text when the button is pressed, which may differ from the
         * value first passed to newInstance.
         */
        public void onPositiveButtonPressed(DialogInterface dialog, String value);
        public void onNegativeButtonPressed(DialogInterface dialog);
    }

    public void setDialogFragmentClickListener(OnDialogFragmentClickListener pClickListener)
    {
        mClickListener = pClickListener;
    }

    public static AlertDialogConfirmationEditTextFragment newInstance(String title, String value, int themId, String textPositiveButton, String textNegativeButton)
    {
        AlertDialogConfirmationEditTextFragment fragment = new AlertDialogConfirmationEditTextFragment();
        Bundle args = new Bundle();
        args.putString(key_title, title);
        args.putString(key_value, value);
        args.putString(key_text_positive_button, textPositiveButton);
        args.putString(key_text_negative_button, textNegativeButton);
        args.putInt(key_theme, themId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState)
    {
        final FragmentActivity context = getActivity();
        final Bundle BUNDLE = getArguments();

        final AlertDialog dialog;
        String title = BUNDLE.getString(key_title);
        String value = BUNDLE.getString(key_value);
        String textPositiveButton = BUNDLE.getString(key_text_positive_button);
        String textNegativeButton = BUNDLE.getString(key_text_negative_button);
        int themeId = BUNDLE.getInt(key_theme);
        LayoutInflater inflater;

        AlertDialog.Builder builder;
        // getInt also returns 0 for a missing key, so 0 means no theme and the builder takes only
        // the context.
        if (themeId != 0)
        {
            builder = new AlertDialog.Builder(context, themeId);
        }
        else
        {
            builder = new AlertDialog.Builder(context);
        }

        // Get the layout inflater

        inflater = context.getLayoutInflater();

        // Inflate and set the layout for the dialog

        // Pass null as the parent view because its going in the dialog layout

        View viewInflated = inflater.inflate(R.layout.dialog_alert_with__edittext_image, null);

        final TextView tv_title = viewInflated.findViewById(R.id.tv_title);
        tv_title.setText(title);
        tv_title.setTypeface(null, Typeface.BOLD);

        final EditText et_value = viewInflated.findViewById(R.id.et_value);
        et_value.setText(value);
        et_value.setTypeface(null, Typeface.NORMAL);
        et_value.setTextColor(Color.BLACK);
        et_value.setGravity(Gravity.CENTER_VERTICAL);

        builder.setView(viewInflated);


        builder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                // AlertDialog closes itself after a button callback, so the listener does not need
                // to dismiss the dialog.
                mClickListener.onPositiveButtonPressed(dialog, et_value.getText().toString());
            }
        });

        builder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                mClickListener.onNegativeButtonPressed(dialog);
            }
        });

        dialog = builder.create();

        // getButton returns the buttons only after the dialog has been created, and the window is
        // in place only then, so sizing and coloring wait for the show event.
        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialogInterface)
            {
                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                // The current attributes are copied first so that only the width changes and every
                // other window setting stays as the theme set it.
                wmlp.copyFrom(dialog.getWindow().getAttributes());
                int width, height;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                height = displayMetrics.heightPixels;
                // The product is taken before the division so that little is lost to integer
                // rounding: a 1080-pixel screen gives 1080 * 92 = 99360, and 99360 / 100 = 993
                // pixels.
                width = (displayMetrics.widthPixels * 92) / 100;
                wmlp.width = width;
                dialog.getWindow().setAttributes(wmlp);

                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.defaultBlue));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.lightBlack));
            }
        });

        return dialog;
    }

    /**
     * Dismissing the fragment also closes its dialog, so callers that hold only the fragment can
     * close it here.
     */
    public void closeDialog()
    {
        dismiss();
    }
}
