/*
 * Draws one equal-width horizontal progress bar per story in a row and builds a 0 to 100 progress
 * animator for each one. Each animator is stored on the matching StatusList for the caller to
 * start, and it reports its end to the registered listener. The current bar index is a static
 * field, so every instance shares it, and it is reset whenever the count is set.
 */
package com.obterex.storystatus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class StoryStatusView extends LinearLayout {
    public static int current = 0;
    private final ArrayList<ProgressBar> progressBars = new ArrayList<>();
    private UserInteractionListener userInteractionListener;

    public interface UserInteractionListener {
        void onImageStatusComplete();
    }

    public StoryStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count) {
        removeAllViews();
        progressBars.clear();
        current = 0;
        for (int i = 0; i < count; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            // Width 0 with weight 1 splits the row evenly; for example, four stories give each bar
            // a quarter of the width.
            addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            progressBars.add(bar);
        }
    }

    /**
     * Call this after setStoriesCount. statusList needs at least as many entries as there are
     * bars, since index i is used for both.
     */
    public void setStoryDuration(long duration, List<StatusList> statusList) {
        for (int i = 0; i < progressBars.size(); i++) {
            ObjectAnimator animator = ObjectAnimator.ofInt(progressBars.get(i), "progress", 0, 100);
            animator.setDuration(duration);
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener must be set before any animator ends, or this call fails on
                    // null.
                    userInteractionListener.onImageStatusComplete();
                }
            });
            statusList.get(i).setObjectAnimator(animator);
        }
    }

    public ProgressBar getProgressBar() {
        // Returns the bar at the shared static index, which must be below the current bar count.
        return progressBars.get(current);
    }

    public void setUserInteractionListener(UserInteractionListener userInteractionListener) {
        this.userInteractionListener = userInteractionListener;
    }
}
