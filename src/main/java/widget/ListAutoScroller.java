/*
 * Decides, from where a touch sits near a ListView's edges, whether and how fast to auto-scroll
 * it. onTouch turns each down or move position into per-axis velocities through computeVelocity
 * and computeEdgeValue and stores them in the shared ScrollState. When the list can move that way,
 * it starts an ActionRunnable, either at once or after the tap timeout. Up and cancel call
 * updateScroll. Nothing happens until enabled is set, because the constructor leaves it false.
 */
package widget;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import common.ActionRunnable;

public final class ListAutoScroller implements View.OnTouchListener {

    public static final int DEFAULT_ACTIVATION_DELAY = ViewConfiguration.getTapTimeout();


    public final ListView listView;
    public final ScrollState scrollState;

    public boolean enabled;
    public final int initialDelay;

    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    public ActionRunnable scrollRunnable = null;
    public boolean scrolling = false;
    public boolean inputActive = false;
    public final View view;


    /**
     * Per-axis settings: index 0 is horizontal and index 1 is vertical, as computeVelocity's side
     * argument selects.
     */
    public final float[] edgeFractions = {0.0f, 0.0f};

    public final float[] maxScrollSpeeds = {Float.MAX_VALUE, Float.MAX_VALUE};

    public final float[] accelerationFactors = {0.0f, 0.0f};

    public final float[] floorVelocities = {0.0f, 0.0f};

    public final float[] maxVelocities = {Float.MAX_VALUE, Float.MAX_VALUE};
    public boolean touchDown;
    public final int edgeFlag;

    public boolean scrollPending;


    public ListAutoScroller(ListView forView) {
        ScrollState state = new ScrollState();
        state.startTime = Long.MIN_VALUE;
        state.lastTime = -1L;
        state.offset = 0L;
        scrollState = state;
        view = forView;

        float density = Resources.getSystem().getDisplayMetrics().density;

        // Initialize side 0 (horizontal)
        maxVelocities[0] = ((int) (1575f * density + 0.5f)) / 1000f;
        floorVelocities[0] = ((int) (315f * density + 0.5f)) / 1000f;

        // Initialize side 1 (vertical)
        maxVelocities[1] = ((int) (1575f * density + 0.5f)) / 1000f;
        floorVelocities[1] = ((int) (315f * density + 0.5f)) / 1000f;

        // Mode 1 in computeEdgeValue also counts a touch past the edge as full strength, but only
        // while scrolling.
        edgeFlag = 1;
        maxScrollSpeeds[0] = Float.MAX_VALUE;
        maxScrollSpeeds[1] = Float.MAX_VALUE;
        // The edge zone is 20% of the view size on each axis. A cap of Float.MAX_VALUE means that
        // zone size is never limited.
        edgeFractions[0] = 0.2f;
        edgeFractions[1] = 0.2f;
        // The raw speed is 0.001 times the scroll distance before the floor and ceiling clamps.
        accelerationFactors[0] = 0.001f;
        accelerationFactors[1] = 0.001f;

        initialDelay = DEFAULT_ACTIVATION_DELAY;

        scrollState.duration = 500;
        scrollState.maxDuration = 500;
        listView = forView;
    }

    /**
     * Checks max first, so if min exceeds max, a value above max still returns max.
     */
    public static float clamp(float value, float min, float max) {
        if (value > max) return max;
        if (value < min) return min;
        return value;
    }

    /**
     * Example: vertical view of 1000 gives a 200 edge. A touch at y=50 gives forward 0.75 and
     * backward 0, so diff is -0.75. AccelerateInterpolator squares it to 0.5625 and the sign makes
     * it -0.5625. With scrollDistance 1000 the speed is 1.0, so the clamp gives 0.5625 raised to
     * the floor (0.63 at density 2), returned as -0.63. Negative means toward the start.
     */
    public final float computeVelocity(int side, float coordinate, float viewSize, float scrollDistance) {
        float edge = clamp(edgeFractions[side] * viewSize, 0f, maxScrollSpeeds[side]);

        float forward = computeEdgeValue(coordinate, edge);
        float backward = computeEdgeValue(viewSize - coordinate, edge);
        float diff = backward - forward;

        AccelerateInterpolator interpolator = this.interpolator;
        float sign;
        if (diff < 0.0f) {
            sign = -interpolator.getInterpolation(-diff);
            sign = clamp(sign, -1.0f, 1.0f);
        } else if (diff > 0.0f) {
            float interpolated = interpolator.getInterpolation(diff);
            sign = clamp(interpolated, -1.0f, 1.0f);
        } else {
            sign = 0.0f;
        }

        // Zero when the touch is in neither edge zone, or equally deep in both.
        if (sign == 0.0f) return 0.0f;

        float rate = accelerationFactors[side];
        float floor = floorVelocities[side];
        float ceiling = maxVelocities[side];
        float speed = rate * scrollDistance;

        if (sign > 0.0f) {
            // Because of the floor, any touch inside the edge zone moves at least at the floor
            // velocity, even at the zone's inner boundary.
            return clamp(sign * speed, floor, ceiling);
        } else {
            return -clamp(-sign * speed, floor, ceiling);
        }
    }

    /**
     * Returns 1 at the edge and falls linearly to 0 at edgeSize inward; a distance of 50 with edge
     * 200 gives 0.75. For a negative distance, mode 1 gives 1 only while scrolling, mode 2 grows
     * with distance past the edge, and other modes give 0.
     */
    public final float computeEdgeValue(float distanceFromEdge, float edgeSize) {
        if (edgeSize == 0.0f) return 0.0f;

        int flag = edgeFlag;
        if (flag == 0 || flag == 1) {
            if (distanceFromEdge < edgeSize) {
                if (distanceFromEdge >= 0.0f) {
                    return 1.0f - (distanceFromEdge / edgeSize);
                }
                if (scrolling && flag == 1) {
                    return 1.0f;
                }
            }
        } else if (flag == 2) {
            if (distanceFromEdge < 0.0f) {
                return distanceFromEdge / -edgeSize;
            }
        }
        return 0.0f;
    }

    // Stops a pending scroll, or records where a running one stops.
    public final void updateScroll() {
        if (inputActive) {
            scrolling = false;
            return;
        }

        ScrollState state = scrollState;
        long now = AnimationUtils.currentAnimationTimeMillis();
        // Elapsed time is clamped to 0..maxDuration, so with maxDuration 500, 620 ms after start
        // records 500.
        int elapsed = (int) (now - state.startTime);
        int maxDur = state.maxDuration;
        state.elapsed = elapsed > maxDur ? maxDur : (elapsed < 0 ? 0 : elapsed);
        state.delta = state.valueAt(now);
        state.lastTime = now;
    }

    /**
     * Only the vertical sign matters. When velocityY is 0, 0/0 is NaN, which casts to 0, so the
     * result is false.
     */
    public final boolean canScrollInDirection() {
        ScrollState state = scrollState;
        float velocityY = state.velocityY;
        int dirY = (int) (velocityY / Math.abs(velocityY));
        Math.abs(state.velocityX);

        boolean canScroll = false;
        if (dirY != 0) {
            ListView lv = listView;
            int count = lv.getCount();
            if (count != 0) {
                int childCount = lv.getChildCount();
                int firstVisible = lv.getFirstVisiblePosition();

                if (dirY > 0) {
                    // For example, with 50 rows, first visible 40 and 10 children, 50 is not below
                    // 50, so the answer rests on whether the last child's bottom is below the
                    // list's height.
                    canScroll = firstVisible + childCount < count
                            || lv.getChildAt(childCount - 1).getBottom() > lv.getHeight();
                } else if (dirY < 0) {
                    canScroll = firstVisible > 0 || lv.getChildAt(0).getTop() < 0;
                }
            }
        }
        return canScroll;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Every path returns false, so the list still receives every touch even when
        // auto-scrolling starts.
        if (!enabled) return false;

        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                updateScroll();
                return false;
            }
            if (action != MotionEvent.ACTION_MOVE) {
                return false;
            }
        } else {
            // A new gesture clears scrollPending, so its first start waits initialDelay.
            touchDown = true;
            scrollPending = false;
        }

        // The touch position is measured against v's size, while the speed scales with the target
        // view's size.
        float vx = computeVelocity(0, event.getX(), v.getWidth(), view.getWidth());
        float vy = computeVelocity(1, event.getY(), v.getHeight(), view.getHeight());
        ScrollState state = scrollState;
        state.velocityX = vx;
        state.velocityY = vy;

        // Starts only when not already scrolling; further moves just update the velocities in
        // state.
        if (!scrolling && canScrollInDirection()) {
            if (scrollRunnable == null) {
                scrollRunnable = new ActionRunnable(14, this);
            }
            scrolling = true;
            inputActive = true;
            // After the first start in a gesture scrollPending is true, so any later start runs
            // immediately.
            if (scrollPending || initialDelay <= 0) {
                scrollRunnable.run();
            } else {
                view.postOnAnimationDelayed(scrollRunnable, initialDelay);
            }
            scrollPending = true;
            return false;
        }
        return false;
    }

}
