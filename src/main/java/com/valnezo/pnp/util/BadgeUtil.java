/*
 * Restyles a badge layout that holds an ImageView with id badge_drawable and a TextView with id
 * badge_text: success sets a green circle with a fixed symbol, error sets a red circle with "!",
 * and a count replaces only the text.
 */
package com.valnezo.pnp.util;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnezo.pnp.R;

public class BadgeUtil {

    public static void setSuccessBadge(ViewGroup badgeLayout)  {
        ImageView badge = (ImageView) badgeLayout.findViewById(R.id.badge_drawable);
        TextView badgeText = (TextView) badgeLayout.findViewById(R.id.badge_text);

        badge.setBackgroundResource(R.drawable.circle_green);
        badgeText.setText("\u2713");
    }

    public static void setErrorBadge(ViewGroup badgeLayout) {
        ImageView badge = (ImageView) badgeLayout.findViewById(R.id.badge_drawable);
        TextView badgeText = (TextView) badgeLayout.findViewById(R.id.badge_text);

        badge.setBackgroundResource(R.drawable.circle_red);
        badgeText.setText("!");
    }

    /**
     * The background is left as it is, so the number shows over whichever circle an earlier
     * success or error call set; 7 shows as "7".
     */
    public static void setBadgeCount(ViewGroup badgeLayout, int count) {
        TextView badgeText = (TextView) badgeLayout.findViewById(R.id.badge_text);
        badgeText.setText(Integer.toString(count));
    }
}
