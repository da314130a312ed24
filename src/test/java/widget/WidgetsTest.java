/*
 * Tests four widget helpers on a plain Robolectric activity. ListAutoScroller must scroll a
 * ListView while a touch is held near its bottom edge and ramp down after release.
 * HorizontalScrollSavedState must survive a Parcel round trip. TextViewContentReceiver handles
 * pasted content, and LineHeightCompat sets line height in a chosen unit. Scrolling is timed by
 * idling the main looper for set durations with a fixed frame delay.
 */
package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.AbsSavedState;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * A fresh plain activity for each test instance; every list() call replaces its content view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds a ListView of n numbered rows as the content view, then idles 100 ms so layout has
     * run and its width and height are real before touches use them.
     */
    private ListView list(int items) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < items; i++) {
            rows.add("Row " + i);
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        activity.setContentView(list);
        // A fixed 16 ms frame delay makes frames advance predictably as idleFor moves the clock.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        idle(100);
        return list;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Sends one synthetic event at the list's horizontal middle and height y, and returns whether
     * the scroller consumed it.
     */
    private static boolean touch(ListAutoScroller scroller, ListView list, int action, float y) {
        long now = SystemClock.uptimeMillis();
        return scroller.onTouch(list, MotionEvent.obtain(now, now, action, list.getWidth() / 2f, y, 0));
    }

    /**
     * A scroll measure that grows as the list moves, while rows are shorter than 1000 px: for
     * example, position 2 with its first child's top at -30 gives 2000 + 30 = 2030.
     */
    private static int scrolled(ListView list) {
        return list.getFirstVisiblePosition() * 1000 - list.getChildAt(0).getTop();
    }

    @Test
    public void touchHeldNearTheBottomScrollsUntilLiftedAndRampedDown() {
        ListView list = list(100);
        ListAutoScroller scroller = new ListAutoScroller(list);
        scroller.enabled = true;
        // A down near the bottom edge starts scrolling but is not consumed (false), so the list
        // still gets the touch, and nothing moves until frames run.
        assertFalse(touch(scroller, list, MotionEvent.ACTION_DOWN, list.getHeight() - 2));
        assertTrue(scroller.scrolling);
        assertEquals(0, scrolled(list));
        idle(1000);
        int held = scrolled(list);
        assertTrue("scrolled " + held, held > 0);

        // After the lift the scroller ramps down: within a second it has stopped, and the position
        // then stays fixed.
        touch(scroller, list, MotionEvent.ACTION_UP, list.getHeight() - 2);
        idle(1000);
        assertFalse(scroller.scrolling);
        int stopped = scrolled(list);
        idle(500);
        assertEquals(stopped, scrolled(list));
    }

    @Test
    public void middleTouchDisabledScrollerOrEmptyListScrollNothing() {
        ListView list = list(100);
        ListAutoScroller scroller = new ListAutoScroller(list);
        // This touch comes while the scroller is disabled and must be ignored; once enabled, a
        // middle touch and a touch at y = 2, with the list still on its first row, must not start
        // scrolling either.
        touch(scroller, list, MotionEvent.ACTION_DOWN, list.getHeight() - 2);
        scroller.enabled = true;
        touch(scroller, list, MotionEvent.ACTION_DOWN, list.getHeight() / 2f);
        touch(scroller, list, MotionEvent.ACTION_DOWN, 2);
        assertFalse(scroller.scrolling);

        ListView empty = list(0);
        ListAutoScroller emptyScroller = new ListAutoScroller(empty);
        emptyScroller.enabled = true;
        // With no rows there is nothing to scroll, so even a bottom-edge touch must leave
        // scrolling off.
        touch(emptyScroller, empty, MotionEvent.ACTION_DOWN, empty.getHeight() - 2);
        idle(1000);
        assertFalse(emptyScroller.scrolling);
        assertEquals(0, list.getFirstVisiblePosition());
    }

    @Test
    public void savedStateKeepsTheScrollPositionAfterTheSuperState() {
        // Round-trips the state through a Parcel: the read must restore scrollPosition, return the
        // EMPTY_STATE singleton as its super state and consume every written byte.
        HorizontalScrollSavedState state = new HorizontalScrollSavedState(AbsSavedState.EMPTY_STATE);
        state.scrollPosition = 42;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so rewind before reading.
        parcel.setDataPosition(0);
        HorizontalScrollSavedState read = HorizontalScrollSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(42, read.scrollPosition);
        assertSame(AbsSavedState.EMPTY_STATE, read.getSuperState());
        assertEquals(0, parcel.dataAvail());
    }

    /**
     * Builds a ContentInfoCompat whose ClipData holds the items in order; items[0] seeds the clip,
     * so at least one item is required.
     */
    private static ContentInfoCompat clip(int source, int flags, CharSequence... items) {
        ClipData clip = ClipData.newPlainText("", items[0]);
        for (int i = 1; i < items.length; i++) {
            clip.addItem(new ClipData.Item(items[i]));
        }
        return new ContentInfoCompat.Builder(clip, source).setFlags(flags).build();
    }

    @Test
    public void contentReceiverReplacesTheSelectionAndAddsLaterItemsOnNewLines() {
        EditText edit = new EditText(activity);
        edit.setText("Hello world!");
        // Selects offsets 6 to 11, covering "world", which the paste must replace.
        Selection.setSelection(edit.getText(), 6, 11);
        SpannableString bold = new SpannableString("B");
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextViewContentReceiver receiver = new TextViewContentReceiver();
        // Clipboard content is consumed (null returned): the first item replaces the selection and
        // later items follow on new lines, giving "Hello A\nB\nC!", and the bold span on B is
        // kept.
        assertNull(receiver.onReceiveContent(edit, clip(ContentInfoCompat.SOURCE_CLIPBOARD, 0, "A", bold, "C")));
        assertEquals("Hello A\nB\nC!", edit.getText().toString());
        assertEquals(1, edit.getText().getSpans(0, edit.length(), StyleSpan.class).length);

        edit.setText("");
        // With FLAG_CONVERT_TO_PLAIN_TEXT, the same styled item arrives without its span.
        receiver.onReceiveContent(edit, clip(ContentInfoCompat.SOURCE_CLIPBOARD, ContentInfoCompat.FLAG_CONVERT_TO_PLAIN_TEXT, bold));
        assertEquals("B", edit.getText().toString());
        assertEquals(0, edit.getText().getSpans(0, edit.length(), StyleSpan.class).length);

        // Content from the input method comes back unhandled as the same object, and the text is
        // untouched.
        ContentInfoCompat fromIme = clip(ContentInfoCompat.SOURCE_INPUT_METHOD, 0, "X");
        assertSame(fromIme, receiver.onReceiveContent(edit, fromIme));
        assertEquals("B", edit.getText().toString());
    }

    @Test
    public void lineHeightIsSetInTheGivenUnit() {
        TextView text = new TextView(activity);
        // 18 pt is converted with the display metrics, and the resulting line height equals that
        // value rounded to whole pixels.
        LineHeightCompat.setLineHeight(text, TypedValue.COMPLEX_UNIT_PT, 18f);
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, 18f, activity.getResources().getDisplayMetrics());
        assertEquals(Math.round(expected), text.getLineHeight());
    }
}
