// A small stand-in for SlideUp-Android's SlideUp (com.mancj:SlideUp-Android), which no registry here serves.
package com.mancj.slideup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

/**
 * Slides a view in from its start edge (show) and back out (hide). Listeners hear the slide as a
 * percent hidden (100 = fully out, 0 = fully in) and the view's visibility changes.
 */
public class SlideUp {
    public enum State { HIDDEN, SHOWED }

    public interface Listener {
        void onSlide(float percent);

        void onVisibilityChanged(int visibility);
    }

    private static final String TAG = "SlideUp";
    private final View view;
    private final Listener[] listeners;
    private final boolean loggingEnabled;
    private final int direction;
    private final ValueAnimator animator = ValueAnimator.ofFloat(100, 0).setDuration(300);
    private State state;

    private SlideUp(Builder builder) {
        view = builder.view;
        listeners = builder.listeners;
        loggingEnabled = builder.loggingEnabled;
        // Only TOP flips the direction here, so every other gravity, START and END included,
        // slides the view up from below along the Y axis, whereas the library slides horizontally
        // from the side for START and END.
        direction = builder.startGravity == Gravity.TOP ? -1 : 1;
        animator.addUpdateListener(a -> slideTo((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (state == State.HIDDEN) setVisibility(View.GONE);
            }
        });
        state = builder.startState;
        view.setVisibility(state == State.HIDDEN ? View.GONE : View.VISIBLE);
    }

    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void show() {
        state = State.SHOWED;
        setVisibility(View.VISIBLE);
        animator.start();
    }

    public void hide() {
        state = State.HIDDEN;
        animator.reverse();
    }

    private void slideTo(float percent) {
        view.setTranslationY(direction * view.getHeight() * percent / 100);
        for (Listener listener : listeners) listener.onSlide(percent);
    }

    private void setVisibility(int visibility) {
        if (loggingEnabled) Log.d(TAG, "visibility " + visibility + ", state " + state);
        view.setVisibility(visibility);
        for (Listener listener : listeners) listener.onVisibilityChanged(visibility);
    }

    public static class Builder {
        private final View view;
        private Listener[] listeners = {};
        private State startState = State.HIDDEN;
        private boolean loggingEnabled;
        private int startGravity = Gravity.BOTTOM;

        public Builder(View view) {
            this.view = view;
        }

        public Builder withListeners(Listener... listeners) {
            this.listeners = listeners;
            return this;
        }

        public Builder withStartState(State startState) {
            this.startState = startState;
            return this;
        }

        public Builder withLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public Builder withStartGravity(int startGravity) {
            this.startGravity = startGravity;
            return this;
        }

        public SlideUp build() {
            return new SlideUp(this);
        }
    }
}
