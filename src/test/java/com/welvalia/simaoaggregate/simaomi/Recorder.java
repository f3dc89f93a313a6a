/*
 * Each delegate callback goes through record as a string, and a subclass can override record, as
 * ExampleHost does to print. A failure is written as its name, then the error type, then the
 * message, so a null message shows as the word null. The static helpers advance the Robolectric
 * main looper, and find or tap views by their exact text.
 */
package com.welvalia.simaoaggregate.simaomi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvalia.spfan.SimaoAdDelegate;
import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The host's delegate: it keeps every callback it gets, in order. */
class Recorder implements SimaoAdDelegate {

    /**
     * Tests compare this list whole, so both the order and the count of callbacks matter.
     */
    final List<String> events = new ArrayList<>();

    void record(SimaoPlatformAdapter adapter, String event) {
        events.add(event);
    }

    @Override
    public void onReceiveAd(SimaoPlatformAdapter adapter) {
        record(adapter, "onReceiveAd");
    }

    @Override
    public void onFailToReceiveAd(SimaoPlatformAdapter adapter, SimaoAggregate.ErrorType errorType, String message) {
        record(adapter, "onFailToReceiveAd " + errorType + " " + message);
    }

    @Override
    public void onClicked(SimaoPlatformAdapter adapter) {
        record(adapter, "onClicked");
    }

    @Override
    public void onSkipped(SimaoPlatformAdapter adapter) {
        record(adapter, "onSkipped");
    }

    @Override
    public void onComplete(SimaoPlatformAdapter adapter) {
        record(adapter, "onComplete");
    }

    /** Runs what the main thread has due in the next ms milliseconds. */
    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the tasks due in that window; tasks due
        // later stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The view under root that shows text, or null. */
    static View find(View root, String text) {
        // Searches depth first with children in index order, and the text must match exactly; the
        // first match wins, so of two views with the same text the earlier one is found.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A user's tap on what shows text. */
    static void click(View root, String text) {
        // When no view shows the text, find gives null and this throws NullPointerException, which
        // fails the test at the tap.
        find(root, text).performClick();
    }
}
