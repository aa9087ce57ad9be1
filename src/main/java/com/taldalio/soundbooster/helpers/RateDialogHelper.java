/*
 * Counts launches and shows a rating dialog on every tenth counted launch until the user picks the
 * rating button. Each checkRatePrompt call counts one launch in the store. When the count reaches
 * ten, it shows the dialog, resets the count and records the time. The store that call creates is
 * kept in a static field, and the dialog's buttons write through it later.
 */
package com.taldalio.soundbooster.helpers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.taldalio.soundbooster.R;

public class RateDialogHelper {

    /**
     * Replaced by the stored count plus one on each check, so this starting value of 10 is never
     * read there.
     */
    private static long launchCount = 10;
    private static PreferenceStore rateStore;

    /**
     * Returns true when no dialog was shown and false when it was.
     */
    public static Boolean checkRatePrompt(final Context context) {

        Boolean doNotShow = false;
        rateStore = new PreferenceStore(context);

        if (rateStore.getDontShowAgain()) {
            // if dont show again is true, do nothing
            doNotShow = true;
        } else {
            // Example: a stored 9 becomes 10 here, so the dialog shows and the count is stored
            // back as 0.
            launchCount = rateStore.getLaunchCount() + 1;
            rateStore.setLaunchCount(launchCount);
            Long firstLaunch = rateStore.getFirstLaunch();

            // The count goes back to 0 when the dialog shows, however it is closed, so it shows
            // again ten counted launches later until the don't-show flag is stored.
            if (launchCount >= 10) {
                showRateDialog(context);
                rateStore.setLaunchCount(0);
                firstLaunch = System.currentTimeMillis();
                rateStore.setFirstLaunch(firstLaunch);
                doNotShow = false;
            } else {
                doNotShow = true;
            }
        }

        return doNotShow;
    }

    public static void showRateDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_dialog);

        Button button = (Button) dialog.findViewById(R.id.i_love_it);
        button.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store listing for this app's own package. The don't-show flag then
                // makes every later check return true without counting.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                if (rateStore != null) {
                    rateStore.setDontShowAgain(true);
                }
                dialog.dismiss();
            }
        });

        Button maybeLaterBtn = (Button) dialog.findViewById(R.id.maybe_later);
        maybeLaterBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores zero again, the same value checkRatePrompt already wrote when it showed
                // the dialog.
                rateStore.setLaunchCount(0);
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
