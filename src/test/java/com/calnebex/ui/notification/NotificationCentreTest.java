/*
 * Tests the notification centre against the backend's mail list and read marks. Messages can be
 * opened from a list row, from a posted system notification, or after the screen is recreated;
 * each path ends in a web detail page for message 401, and the backend then records a read key.
 * Read-all hides the tab's red dot, and a second read-all only shows a toast. Tests that check
 * unread state clear the backend's read marks first, so seeded message 401 starts unread.
 */
package com.calnebex.ui.notification;

import static com.calnebex.AppHarness.*;
import static com.calnebex.ui.feedback.FeedBackTest.toast;
import static com.calnebex.ui.setting.Me.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonObject;
import com.calnebex.R;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.ui.paymanage.WebPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The bell on the "me" tab, the messages from the stand-in, reading one, reading all. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest {

    /**
     * Finds the red dot in the custom view of tab 0 of the notification screen's own tab layout.
     */
    private static View dot(Activity a) {
        return ((XTabLayout) a.findViewById(R.id.tab_layout)).getTabAt(0).getCustomView().findViewById(R.id.red_dot);
    }

    private static Activity centre() throws Exception {
        // Clears the read marks so seeded message 401 is unread and the dot check below holds,
        // whatever earlier tests marked.
        backend().state.readMails.clear();
        MainActivity main = signIn("13800000000", false);
        Activity screen = open(main, R.id.notify);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Rows appear only after the mail list loads, so this polls until the list has a child.
        until(() -> list.getChildCount() > 0);
        assertTrue(shows(screen, "欢迎使用云桌面"));
        assertEquals(View.VISIBLE, dot(screen).getVisibility());
        return screen;
    }

    @Test
    public void tapMessageOpensDetailAndClearsUnreadMark() throws Exception {
        Activity screen = centre();
        tap(((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildAt(0));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebPayActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is a web page, and its URL must carry both the message id and the session
        // token.
        assertTrue(detail.getStringExtra("web_url").contains("h5/message-detail/401&token=uk"));
        // Read keys are matched only by their ":401" ending, so any prefix the backend puts before
        // the id does not matter.
        until(() -> backend().state.readMails.stream().anyMatch(k -> k.endsWith(":401")));
        until(() -> dot(screen).getVisibility() == View.GONE);
    }

    @Test
    public void systemNotificationOpensItsDetailAndReadsIt() throws Exception {
        backend().state.readMails.clear();
        // Adds messages 402 and 403 as copies of the first seeded mail, each with its own title,
        // so three notifications are due.
        for (int id = 402; id <= 403; id++) {
            JsonObject m = backend().state.mails.get(0).deepCopy();
            m.addProperty("id", id);
            m.addProperty("title", "消息" + id);
            backend().state.mails.add(m);
        }
        MainActivity main = signIn("13800000000", false);
        NotificationManager nm = main.getSystemService(NotificationManager.class);
        // Notification ids follow message ids, so waiting for 403 means the last of the three has
        // been posted.
        until(() -> shadowOf(nm).getNotification(403) != null);
        assertNotNull(nm.getNotificationChannel("notification_id_msg_center"));
        Notification n = shadowOf(nm).getNotification(401);
        assertEquals("欢迎使用云桌面", shadowOf(n).getContentTitle().toString());
        // Sending the content intent records the started activity on the application; that intent
        // is then launched as the notification screen.
        n.contentIntent.send();
        Activity screen = launch(NotificationActivity.class, shadowOf(main.getApplication()).getNextStartedActivity());
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra("web_url").contains("h5/message-detail/401"));
        until(() -> backend().state.readMails.stream().anyMatch(k -> k.endsWith(":401")));
    }

    @Test
    public void notificationTappedAfterRotationOpensItsDetail() throws Exception {
        MainActivity main = signIn("13800000000", false);
        tap(main.findViewById(R.id.notify));
        // Built under its own controller rather than through launch, so the screen can be
        // recreated and later sent a new intent.
        ActivityController<NotificationActivity> c = Robolectric.buildActivity(NotificationActivity.class, next(main)).setup();
        c.recreate();
        Activity screen = c.get();
        until(() -> ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildCount() > 0);
        // A new intent carrying notification id 401 reaches the recreated screen the way a tapped
        // notification reaches one that is already open.
        c.newIntent(new Intent(screen, NotificationActivity.class).putExtra(NotificationUtils.INTENT_NOTIFICATION_ID, 401));
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra("web_url").contains("h5/message-detail/401"));
    }

    @Test
    public void readAllClearsEveryMark() throws Exception {
        Activity screen = centre();
        tap(screen.findViewById(R.id.clear_message_unread));
        until(() -> dot(screen).getVisibility() == View.GONE);
        assertTrue(backend().state.readMails.stream().anyMatch(k -> k.endsWith(":401")));
        // The second read-all has nothing left to clear and must answer with the no-unread toast.
        tap(screen.findViewById(R.id.clear_message_unread));
        until(() -> toast().equals(screen.getString(R.string.no_unread_message)));
    }
}
