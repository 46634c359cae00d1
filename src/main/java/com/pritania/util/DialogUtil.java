/*
 * Shows the first-run disclaimer as a DialogFragment that can only be closed by making a choice.
 * Agreeing stores SpFirst's flag before running the caller's action, so BaseApplication starts the
 * SDK on later launches. Disagreeing finishes every activity in the task.
 */
package com.pritania.util;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pritania.R;
import com.pritania.cache.first.SpFirst;

public class DialogUtil {

    public static void showDisclaimerDialog(FragmentManager manager, Runnable onAgree) {
        DisclaimerDialog dialog = new DisclaimerDialog();
        // Set directly on the fragment rather than passed through arguments.
        dialog.onAgree = onAgree;
        // On a DialogFragment this blocks both back presses and outside taps, leaving only the two
        // buttons.
        dialog.setCancelable(false);
        dialog.show(manager, "disclaimer");
    }

    public static class DisclaimerDialog extends DialogFragment {

        private Runnable onAgree;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.disclaimer_title)
                    .setMessage(R.string.disclaimer)
                    .setPositiveButton(R.string.agree, (dialog, which) -> {
                        // The flag is written before onAgree runs, so the action already sees the
                        // disclaimer as accepted.
                        SpFirst.saveKnow();
                        onAgree.run();
                    })
                    .setNegativeButton(R.string.disagree, (dialog, which) -> requireActivity().finishAffinity())
                    .create();
        }
    }
}
