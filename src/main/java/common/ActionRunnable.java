package common;

import android.view.animation.AnimationUtils;

import widget.ListAutoScroller;
import widget.ScrollState;

/**
 * Runs an action on its target; kind 14 is one animation frame of a ListAutoScroller: it scrolls
 * the list by the ramped step and posts itself for the next frame until the ramp-down ends or the
 * list can't move further.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ListAutoScroller scroller = (ListAutoScroller) target;
        // A stop between frames ends the loop here, before another scroll is applied.
        if (!scroller.scrolling) {
            return;
        }
        ScrollState state = scroller.scrollState;
        long now = AnimationUtils.currentAnimationTimeMillis();
        // The first frame after a start begins the ramp-up.
        if (scroller.inputActive) {
            // Cleared so that later frames do not restart the ramp.
            scroller.inputActive = false;
            state.start(now);
        }
        // Ends once the ramp-down is over or the list cannot move further in this direction.
        if (state.isFinished(now) || !scroller.canScrollInDirection()) {
            scroller.scrolling = false;
            return;
        }
        state.step(now);
        scroller.listView.scrollListBy(state.stepY);
        // Posts itself again, so the loop lives only while scrolling stays true.
        scroller.view.postOnAnimation(this);
    }
}
