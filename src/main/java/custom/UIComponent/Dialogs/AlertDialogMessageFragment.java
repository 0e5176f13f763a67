/*
 * Shows a one-button message dialog with a bold title and black body text, built from values
 * passed to the static factory. newInstance saves the title, message, button label and theme id in
 * the fragment arguments, and onCreateDialog reads them back to fill in the inflated layout.
 * Pressing the single button closes the dialog without calling anything outside the fragment. When
 * the dialog appears, its width is set to 92 percent of the screen and the button is colored.
 */
package custom.UIComponent.Dialogs;

import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.cmic.payslip.R;

/*
 * Alert Dialog Inflation Fragment
 *
 */

public class AlertDialogMessageFragment extends DialogFragment
{
    /**
     * The Bundle keys shared by newInstance and onCreateDialog; the arguments under them stay with
     * the fragment across recreation.
     */
    private static String key_title = "key_title";
    private static String key_message = "key_message";
    private static String key_text_positive_button = "key_text_positive_button";
    private static String key_theme = "key_theme";

    /**
     * The arguments are stored on the fragment instead of being passed to a constructor, so the
     * system can rebuild the fragment with the same content.
     */
    public static AlertDialogMessageFragment newInstance(String title, String message, int themId, String textPositiveButton)
    {
        AlertDialogMessageFragment fragment = new AlertDialogMessageFragment();
        Bundle args = new Bundle();
        args.putString(key_title, title);
        args.putString(key_message, message);
        args.putString(key_text_positive_button, textPositiveButton);
        args.putInt(key_theme, themId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final FragmentActivity context = getActivity();
        final Bundle BUNDLE = getArguments();

        final AlertDialog dialog;
        String title = BUNDLE.getString(key_title);
        String message = BUNDLE.getString(key_message);
        String textPositiveButton = BUNDLE.getString(key_text_positive_button);
        int theme = BUNDLE.getInt(key_theme);
        LayoutInflater inflater;

        AlertDialog.Builder builder;
        // If the theme is 0, either passed in or missing from the Bundle, the default builder is
        // used.
        if (theme != 0)
        {
            builder = new AlertDialog.Builder(context, theme);
        }
        else
        {
            builder = new AlertDialog.Builder(context);
        }

        // Get the layout inflater
        inflater = context.getLayoutInflater();

        // Inflate and set the layout for the dialog

        // Pass null as the parent view because its going in the dialog layout

        View viewInflated = inflater.inflate(R.layout.dialog_alert_with_image, null);

        TextView tv_title = viewInflated.findViewById(R.id.tv_title);
        tv_title.setTypeface(null, Typeface.BOLD);
        tv_title.setText(title);

        ImageView iv_title = viewInflated.findViewById(R.id.iv_title);

        TextView tv_message = viewInflated.findViewById(R.id.tv_message);
        tv_message.setTypeface(null, Typeface.NORMAL);
        tv_message.setTextColor(Color.BLACK);
        tv_message.setText(message);
        tv_message.setGravity(Gravity.CENTER_VERTICAL);

        builder.setView(viewInflated);


        // With no listener interface, the dialog reports nothing back to the caller, and the
        // button label is the only setting that comes from the arguments.
        builder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                /* Nothing to do; the button only dismisses the dialog */
            }
        });

        dialog = builder.create();

        // The button is colored here because getButton returns it only after the dialog has been
        // created.
        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(final DialogInterface dialogInterface)
            {
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                int width, height;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                height = displayMetrics.heightPixels;
                // Integer arithmetic, multiplying before dividing: 1440 * 92 = 132480, and / 100
                // gives 1324 pixels.
                width = (displayMetrics.widthPixels * 92) / 100;
                lp.width = width;
                dialog.getWindow().setAttributes(lp);

                // There is only a positive button, so it is the only one colored.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.defaultBlue));

            }
        });

        return dialog;
    }
}
