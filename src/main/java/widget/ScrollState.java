package widget;

/**
 * Ramped scroll velocity: the speed ramps up over duration ms after the start, and ramps down
 * over the elapsed ms (at most maxDuration) after the stop at lastTime.
 */
public final class ScrollState {
    public long startTime;
    public long lastTime;
    // Time of the last step.
    public long offset;
    public int duration;
    public int maxDuration;
    public int elapsed;
    // Ramp value when the stop was recorded.
    public float delta;
    // Target velocities in pixels per millisecond.
    public float velocityX;
    public float velocityY;
    public int stepY;

    public void start(long now) {
        startTime = now;
        // A value of -1 means no stop has been recorded yet, so valueAt stays on the ramp-up.
        lastTime = -1L;
        offset = now;
        delta = 0.5f;
        stepY = 0;
    }

    /** 0 before the start, up to 0.5 while ramping up, then up to 1 while ramping down. */
    public float valueAt(long now) {
        if (now < startTime) {
            return 0.0f;
        }
        if (lastTime < 0 || now < lastTime) {
            // Example: with duration 500, 250 ms after the start gives 0.5 × 0.5 = 0.25.
            return 0.5f * ListAutoScroller.clamp((now - startTime) / (float) duration, 0.0f, 1.0f);
        }
        // Example: with delta 0.5 and elapsed 400, 200 ms after the stop gives 0.5 + 0.5 × 0.5 =
        // 0.75.
        return (1.0f - delta) + delta * ListAutoScroller.clamp((now - lastTime) / (float) elapsed, 0.0f, 1.0f);
    }

    public boolean isFinished(long now) {
        // The check is > 0, so the -1 set by start never counts as stopped.
        return lastTime > 0 && now > lastTime + elapsed;
    }

    /** Computes the vertical step since the last one: full speed at value 0.5, none at 0 and 1. */
    public void step(long now) {
        float value = valueAt(now);
        // This is 4v(1 − v): 0 at v = 0, 0.75 at 0.25, and 1 at 0.5.
        float scale = -4.0f * value * value + 4.0f * value;
        long sinceLast = now - offset;
        offset = now;
        // Example: 16 ms at scale 1 with velocityY 2 gives 32 px. The cast truncates toward zero.
        stepY = (int) (sinceLast * scale * velocityY);
    }
}
