package com.rey.material.dialog;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rey.material.R;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.rey.material.listener.ActionClickListener;
import com.rey.material.widget.ProgressView;

/**
 * ProgressDialog allows showing the progress of a process or just indicates the program is running.
 */
public class ProgressDialogBuilder {
    /**
     * Set by show(); dismiss() does nothing while this is null.
     */
    private DialogFragment dialog;
    /**
     * Assigned only inside onBuild, so it stays null until the fragment has built its dialog.
     */
    private Dialog builtDialog;

    private FragmentActivity activity;

    private boolean cancelable = false;
    private boolean canceledOnTouchOutside = false;
    private boolean showing = false;
    /**
     * 0 selects the circular view; any other value selects the linear bar plus the percent text.
     */
    private int progressMode = 0; // 0: circular, 1:linear
    private String message;
    private String title;
    private String positiveText = null;
    private String negativeText = null;
    private String neutralText = null;
    /**
     * -1 means no value: the linear bar and percent text are then left unset.
     */
    private int progress = -1;
    /**
     * Divisor for toFraction: progress 50 with max 100 gives 0.5.
     */
    private int max = 100;


    private ActionClickListener positiveListener;
    private ActionClickListener negativeListener;
    private ActionClickListener neutralListener;

    private ProgressView circularProgress;
    private ProgressView linearProgress;
    private TextView percentText;

    /**
     * Constructor
     *
     * @param activity host that supplies the fragment manager used to show the dialog
     */
    public ProgressDialogBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets whether the dialog is cancelable or not.  Default is false.
     *
     * @param cancelable false: deny cancel, true: allow cancel
     */
    public ProgressDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Sets whether the dialog is canceled when touched outside the window's bounds.
     *
     * @param canceledOnTouchOutside true: allow dialog be canceled when touch outside the window's bounds
     * @return A reference to the Builder object to continue setting properties
     */
    public ProgressDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /**
     * Sets text to message
     *
     * @param message The message to dialog
     * @return A reference to the Builder object to continue setting properties
     */
    public ProgressDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ProgressDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Displays the dialog.
     */
    public void show() {
        // The fields below are read when onBuild runs, when the fragment builds the dialog, not at
        // this call.
        Dialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
            @Override
            protected Dialog onBuild(Context context, int styleId) {
                builtDialog = super.onBuild(context, styleId);
                builtDialog.setCancelable(cancelable);
                builtDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                // Full width, with height wrapping the inflated content.
                builtDialog.layoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View contentView = inflater.inflate(R.layout.dialog_progress, null);
                builtDialog.contentView(contentView);

                ((TextView)contentView.findViewById(R.id.progress_tv)).setText(message);

                // Kept in fields so dismiss() can stop their animations.
                circularProgress = (ProgressView) contentView.findViewById(R.id.progress_pv_circular_colors);
                linearProgress = (ProgressView) contentView.findViewById(R.id.progress_pv_linear_colors);
                percentText = (TextView) contentView.findViewById(R.id.progress_tv_percent);

                if (progressMode == 0) {
                    circularProgress.setVisibility(View.VISIBLE);
                    linearProgress.setVisibility(View.GONE);
                    percentText.setVisibility(View.GONE);
                } else {
                    circularProgress.setVisibility(View.GONE);
                    linearProgress.setVisibility(View.VISIBLE);
                    percentText.setVisibility(View.VISIBLE);

                    if (progress > -1) {
                        linearProgress.setProgress(toFraction(progress));
                        // Shows the raw progress value, which matches the bar's fraction as a
                        // percentage only while max is 100.
                        percentText.setText(progress + "%");
                    }
                }

                return builtDialog;
            }

            // Each action falls back to the SimpleDialog default when no listener is set.
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                if (positiveListener != null)
                    positiveListener.onPositiveActionClicked(fragment);
                else
                    super.onPositiveActionClicked(fragment);
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                if (negativeListener != null)
                    negativeListener.onNegativeActionClicked(fragment);
                else
                    super.onNegativeActionClicked(fragment);
            }

            @Override
            public void onNeutralActionClicked(DialogFragment fragment) {
                if (neutralListener != null)
                    neutralListener.onNeutralActionClicked(fragment);
                else
                    super.onNeutralActionClicked(fragment);
            }
        };

        // Null or empty strings skip the call, so no title or button is added for them.
        if (title != null && title.length() > 0)
            builder.title(title);

        if (positiveText != null && positiveText.length() > 0)
            builder.positiveAction(positiveText);

        if (negativeText != null && negativeText.length() > 0)
            builder.positiveAction(negativeText);

        if (neutralText != null && neutralText.length() > 0)
            builder.positiveAction(neutralText);

        dialog = DialogFragment.newInstance(builder);
        // Cancelable is applied to the fragment as well as to the dialog built in onBuild.
        dialog.setCancelable(cancelable);
        dialog.show(activity.getSupportFragmentManager(), null);

        // Set as soon as the fragment is shown, before onBuild has necessarily run.
        showing = true;
    }

    /**
     * Closes the dialog.
     */
    public void dismiss() {
        if (dialog != null) {
            if (circularProgress != null)
                circularProgress.stop();
            // The linear bar is stopped only when its own progress mode reports 1.
            if (linearProgress != null && linearProgress.getProgressMode() == 1)
                linearProgress.stop();

            // The built dialog exists only once onBuild has run; the fragment is dismissed either
            // way, so one shown a moment ago never comes up.
            if (builtDialog != null)
                builtDialog.dismiss();
            dialog.dismiss();

            showing = false;
        }
    }

    /**
     * Converts a progress value to a fraction of max.
     * @param progress  progress value
     * @return  fraction
     */
    private float toFraction(int progress) {
        // Float division keeps the fraction: integer division would turn 50/100 into 0. A max of 0
        // yields Infinity, or NaN for progress 0.
        return (float) progress / (float) max;
    }

    /**
     * @return true if the dialog is showing.
     */
    public boolean isShowing() {
        return showing;
    }
}
