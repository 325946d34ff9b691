/*
 * Shows a loading dialog that cannot be cancelled, with a circular progress indicator, a title, a
 * content line and a percent label. onCreateView inflates the layout and stores the four views in
 * a DialogBinding. The public setters then write into those views. They do nothing while the
 * binding is still null, so calls made before the view exists are dropped.
 */
package app.dialog;

import com.evvabex.easy.photo.compress.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import bindings.DialogBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

public final class LoadingDialogFragment extends DialogFragment {
    /**
     * Holds the indicator, content, title and percent views in first to fourth; only onCreateView
     * sets it.
     */
    public DialogBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Blocks dismissal by back press or outside touch, so only code can close the dialog.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // Each lookup first records its ID in missingId, so the exception names the first view
        // that is absent from the layout.
        View view = inflater.inflate(R.layout.dialog_loading, group, false);
        int missingId = R.id.cpiLoading;
        CircularProgressIndicator indicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.cpiLoading);
        if (indicator != null) {
            missingId = R.id.tvLoadingContent;
            TextView contentText = (TextView) ViewBindings.findChildViewById(view, R.id.tvLoadingContent);
            if (contentText != null) {
                missingId = R.id.tvLoadingTitle;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tvLoadingTitle);
                if (titleText != null) {
                    missingId = R.id.tvLoadingPercent;
                    TextView progressText = (TextView) ViewBindings.findChildViewById(view, R.id.tvLoadingPercent);
                    if (progressText != null) {
                        CoordinatorLayout root = (CoordinatorLayout) view;
                        binding = new DialogBinding(root, indicator, contentText, titleText, progressText);
                        return root;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Stretches the window to full width (-1, MATCH_PARENT) while its height wraps the
                // content (-2, WRAP_CONTENT).
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Clears the default window background so only the inflated layout is drawn.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    public final void setContent(String content) {
        DialogBinding binding = this.binding;
        if (binding != null) {
            ((TextView) binding.second).setText(content);
        }
    }

    public final void setProgress(int progress) {
        DialogBinding binding = this.binding;
        if (binding != null) {
            ((CircularProgressIndicator) binding.first).setProgress(progress);
            // For example, 42 sets the indicator to 42 and the label to "42%"; no clamping is done
            // here.
            String percent = progress + "%";
            ((TextView) binding.fourth).setText(percent);
        }
    }

    public final void setTitle(String title) {
        DialogBinding binding = this.binding;
        if (binding != null) {
            ((TextView) binding.third).setText(title);
        }
    }
}
