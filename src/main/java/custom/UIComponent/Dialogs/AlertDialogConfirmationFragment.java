/*
 * Shows a yes-or-no confirmation with a bold title and a black message in a themed AlertDialog,
 * and reports which button was pressed to a caller-supplied listener. The static factory stores
 * the title, message, button labels and theme id as fragment arguments, and onCreateDialog reads
 * them back to inflate the layout and set both buttons. Each button calls only its own listener
 * method and passes the dialog along. When the dialog is shown, its window is widened to 92
 * percent of the display and the positive and negative buttons get separate colors.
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
import android.widget.TextView;

import com.cmic.payslip.R;

public class AlertDialogConfirmationFragment extends DialogFragment
{
    /**
     * These keys link the Bundle filled in newInstance to the reads in onCreateDialog; the
     * arguments survive fragment recreation, so the dialog can be rebuilt from them alone.
     */
    private static String key_title = "key_title";
    private static String key_message = "key_message";
    private static String key_text_positive_button = "key_text_positive_button";
    private static String key_text_negative_button = "key_text_negative_button";
    private static String key_theme = "key_theme";


    /**
     * This listener is not saved with the arguments, so the caller sets it after newInstance and
     * sets it again on any recreated instance before a button can be pressed.
     */
    private OnDialogFragmentClickListener mClickListener;

    public interface OnDialogFragmentClickListener
    {
        public void onPositiveButtonPressed(DialogInterface dialog);
        public void onNegativeButtonPressed(DialogInterface dialog);
    }

    public void setDialogFragmentClickListener(OnDialogFragmentClickListener pClickListener)
    {
        mClickListener = pClickListener;
    }

    /**
     * A themId of 0 leads onCreateDialog to use the builder's default theme; any other value is
     * passed on as a theme resource id.
     */
    public static AlertDialogConfirmationFragment newInstance(String title, String message, int themId, String textPositiveButton, String textNegativeButton)
    {
        AlertDialogConfirmationFragment fragment = new AlertDialogConfirmationFragment();
        Bundle args = new Bundle();
        args.putString(key_title, title);
        args.putString(key_message, message);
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
        String message = BUNDLE.getString(key_message);
        String textPositiveButton = BUNDLE.getString(key_text_positive_button);
        String textNegativeButton = BUNDLE.getString(key_text_negative_button);
        int themeId = BUNDLE.getInt(key_theme);
        LayoutInflater inflater;

        AlertDialog.Builder builder;
        // A theme of 0 cannot be passed on as a real theme resource, so that case uses the
        // single-argument builder.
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

        View viewInflated = inflater.inflate(R.layout.dialog_alert_with_image, null);

        // Both views come from the inflated layout, so the layout must contain the tv_title and
        // tv_message ids.
        TextView tv_title = viewInflated.findViewById(R.id.tv_title);
        tv_title.setText(title);
        tv_title.setTypeface(null, Typeface.BOLD);

        TextView tv_message = viewInflated.findViewById(R.id.tv_message);
        tv_message.setText(message);
        tv_message.setTypeface(null, Typeface.NORMAL);
        tv_message.setTextColor(Color.BLACK);
        tv_message.setGravity(Gravity.CENTER_VERTICAL);

        builder.setView(viewInflated);


        builder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                // After this callback returns, AlertDialog closes itself, so the listener needs to
                // do no more than react to the choice.
                mClickListener.onPositiveButtonPressed(dialog);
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

        // The sizing and coloring run when the dialog is shown, because the buttons from getButton
        // and the final window attributes exist only after creation.
        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialogInterface)
            {
                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                wmlp.copyFrom(dialog.getWindow().getAttributes());
                int width, height;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                height = displayMetrics.heightPixels;
                // For example, a display 720 pixels wide gives 720 * 92 = 66240, and dividing by
                // 100 truncates that to 662 pixels.
                width = (displayMetrics.widthPixels * 92) / 100;
                wmlp.width = width;
                dialog.getWindow().setAttributes(wmlp);

                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.defaultBlue));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.lightBlack));
            }
        });

        return dialog;
    }
}
