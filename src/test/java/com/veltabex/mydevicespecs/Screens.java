package com.veltabex.mydevicespecs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Opens screens the way a user does, through MainActivity's drawer, and reads their rows. */
class Screens {
    static MainActivity main() {
        // setup takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Picks a drawer item and returns what mainContent then shows. */
    static View open(MainActivity main, int navId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The listener is called directly, as a tap on the item would call it.
        main.onNavigationItemSelected(nav.getMenu().findItem(navId));
        settle(main);
        return main.getSupportFragmentManager().findFragmentById(R.id.mainContent).getView();
    }

    /**
     * Runs the main looper on for a second, then gives the drawer the frame that a device would
     * draw, in which its slide ends; the host draws none.
     */
    static void settle(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.drawer_layout).computeScroll();
        // Idling after computeScroll runs what the finished slide posts, such as drawer callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits up to 10 s for the activity's own thread to start the next activity, and returns it. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        // This polls every 100 ms, so at most 100 tries, and returns null if nothing starts within
        // 10 s.
        for (int waited = 0; next == null && waited < 10000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** The key and value rows that a DeviceFragmentAdopter list shows, each as "key=value". */
    static List<String> rows(View screen, int listId) {
        ListView list = screen.findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes every row inflate afresh, so no row's text carries over.
            View row = adapter.getView(i, null, list);
            rows.add(text(row, R.id.device_frag_key) + "=" + text(row, R.id.device_frag_value));
        }
        return rows;
    }

    /** The text/plain ACTION_SEND intent in the "Share via" chooser that the activity started last. */
    static Intent shared(Activity activity) {
        // getNextStartedActivity takes the intent off the queue, so a second call would not see
        // this chooser again.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
