/*
 * Walks the app from launch through sign-in to each tab and the screens one tap away, checking
 * every control with an id that is clickable or shows text. controls records a fault when a
 * control has no size, is cut off outside a scrolling container, or when the hit test in reached
 * sends a touch at its centre to an unrelated view. Checks collect faults for one failure at the
 * end; touch fails at once on a fault in the control it is about to tap.
 */
package com.calnebex;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.calnebex.ui.login.LoginActivity;
import com.calnebex.ui.login.Sign;
import com.calnebex.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens within three touches of the start, on a phone of 360 by 740 dp: each control they show has a size,
 * lies on the screen (or in a list or page that scrolls to it) and is the view that a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class PhoneScreenWalkTest {
    /**
     * Shared by check and touch; touch compares the size before and after to see only its own new
     * faults.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void controlsNearTheStartCanBeTouched() throws Exception {
        MainActivity main = AppHarness.startToMain().get();
        // Lets posts delayed by up to half a second run so the main screen's first layer is up
        // before the check.
        AppHarness.idleFor(500);
        check(main, "first-run agreement");
        Sign.tapTop(main, R.id.fl_dialog_yes);
        tabs(main, "signed out");
        LoginActivity login = Sign.open(main, R.id.userinfo_details);
        check(login, "sign-in");
        MainActivity home = Sign.go(Sign.signIn(login, "13800000000", "Passw0rd!"));
        // The coupon layer appears later than the main screen, so this waits until the top layer
        // holds its button.
        Sign.until(() -> top(home).findViewById(R.id.tv_receive_coupon) != null);
        check(home, "coupon of the day");
        touch(top(home).findViewById(R.id.iv_close));
        tab(home, 2);
        // Tab 2's content arrives asynchronously, so the check waits until that text is on screen.
        Sign.until(() -> AppHarness.screenText(home).contains("退出登录"));
        tabs(home, "signed in");
        for (int id : new int[]{R.id.notify, R.id.iv_right, R.id.rl_pay, R.id.rl_buy_package, R.id.rl_real_name,
                R.id.rl_raysync_list, R.id.rl_exchange_code, R.id.rl_order_management, R.id.rl_consumption_details,
                R.id.rl_feedback, R.id.rl_customer_service}) opened(home, id);
        tab(home, 0);
        Sign.until(() -> home.findViewById(R.id.item_computer_status) != null);
        for (int id : new int[]{R.id.more, R.id.add_cloud, R.id.item_computer_status}) opened(home, id);
        touch(home.findViewById(R.id.switch_list_mode));
        // A condition that is never true just runs the looper for 1.5 seconds, letting the card
        // layout settle.
        AppHarness.waitFor(() -> false, 1500);
        check(home, "desktops as cards");
        tab(home, 1);
        opened(home, R.id.add_cloud_disk);
        if (!faults.isEmpty()) fail(String.join("\n", faults));
    }

    private void tabs(MainActivity main, String when) throws Exception {
        for (int i = 0; i < 3; i++) {
            tab(main, i);
            check(main, "tab " + i + ", " + when);
        }
    }

    private void tab(MainActivity main, int i) {
        // Tab i is the i-th child of the tab layout; touching it also checks its hit target.
        touch(((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(i));
        AppHarness.idleFor(500);
    }

    /** Taps {@code id} where the screen shows it, checks the screen it opens, and goes back. */
    private void opened(Activity from, int id) throws Exception {
        View control = from.findViewById(id);
        // Ids absent from or hidden on this screen are skipped without a fault.
        if (control == null || !control.isShown()) return;
        View before = top(from);
        touch(control);
        // Waits up to two seconds for either an activity start request or a new top layer such as
        // a dialog.
        AppHarness.waitFor(() -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null || top(from) != before, 2000);
        Activity next = AppHarness.follow(from);
        View layer = top(from);
        // No activity but a new layer means a dialog or popup opened; it is checked and then
        // closed by the first of three known close ids it holds.
        if (next == null && layer != before) {
            check(from, from.getResources().getResourceEntryName(id) + "'s dialog");
            View close = null;
            for (int c : new int[]{R.id.fl_dialog_no, R.id.popu_add_tv_cancel, R.id.close})
                if (close == null) close = layer.findViewById(c);
            touch(close);
        }
        if (next == null) return;
        AppHarness.waitFor(() -> false, 500);
        check(next, next.getClass().getSimpleName());
        next.finish();
    }

    /** Taps a control as a user does, which fails where a touch at its centre reaches another view. */
    private void touch(View control) {
        int before = faults.size();
        // Checks only the control and its descendants, using the whole window for the hit test.
        controls(control.getRootView(), control, "touch");
        if (faults.size() > before) fail(faults.get(before));
        AppHarness.tap(control);
    }

    /** Checks the controls of the topmost window's topmost layer. */
    private void check(Activity activity, String screen) {
        AppHarness.idleFor(0);
        View top = top(activity);
        controls(top.getRootView(), top, screen);
    }

    /** A shown dialog's window, else the last view added over the activity's content (a layer, or the content). */
    private static View top(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts only while showing, since the latest recorded dialog may already be
        // closed.
        ViewGroup window = (ViewGroup) (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
        View top = null;
        for (int i = 0; i < window.getChildCount(); i++) {
            int id = window.getChildAt(i).getId();
            // The status and navigation bar backgrounds are skipped; of the rest, the last child
            // is drawn on top and wins.
            if (id != android.R.id.statusBarBackground && id != android.R.id.navigationBarBackground) top = window.getChildAt(i);
        }
        return top;
    }

    private void controls(View window, View view, String screen) {
        if (view.getVisibility() != View.VISIBLE) return;
        boolean text = view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0;
        // Only controls with an id are named and checked; a view without an id still has its
        // children walked.
        if ((view.isClickable() || text) && view.getId() != View.NO_ID) {
            String name = screen + ": " + view.getResources().getResourceEntryName(view.getId());
            Rect shown = new Rect();
            boolean visible = view.getGlobalVisibleRect(shown);
            // Order matters: a zero size is reported first, then being cut off (waived inside a
            // scroller, where the view may scroll into reach), and only a fully placed clickable
            // view gets the hit test.
            if (view.getWidth() <= 0 || view.getHeight() <= 0) faults.add(name + " has no size");
            else if (!scrolls(view) && (!visible || shown.width() < view.getWidth() || shown.height() < view.getHeight()))
                faults.add(name + " lies off the screen");
            else if (visible && view.isClickable()) {
                View reached = reached(window, shown.centerX(), shown.centerY());
                // The touch may land on the view itself, a descendant such as an inner icon, or an
                // ancestor that handles the click; anything else covers it. Example: a clickable
                // transparent overlay with higher Z above a button is reached first and reported.
                if (reached != view && !within(reached, view) && !within(view, reached))
                    faults.add(name + " is covered by " + (reached == null ? "nothing that takes the touch" : reached));
            }
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) controls(window, ((ViewGroup) view).getChildAt(i), screen);
    }

    /** The view that a touch at (x, y) reaches: children above others first (by elevation, then order), then the clickable view. */
    private static View reached(View view, int x, int y) {
        Rect r = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) children.add(((ViewGroup) view).getChildAt(i));
            // List.sort is stable, so children of equal Z keep their order and the later one,
            // drawn above, is tried first by the reverse loop.
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View t = reached(children.get(i), x, y);
                if (t != null) return t;
            }
        }
        // With no child taking the touch, the view takes it itself only if clickable or
        // long-clickable; otherwise null passes the search on to siblings below.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean scrolls(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent())
            if (p instanceof android.widget.ScrollView || p instanceof androidx.core.widget.NestedScrollView
                    || p instanceof androidx.recyclerview.widget.RecyclerView || p instanceof android.widget.AbsListView
                    || p instanceof androidx.viewpager.widget.ViewPager || p instanceof android.widget.HorizontalScrollView) return true;
        return false;
    }

    private static boolean within(View view, View ancestor) {
        if (view == null) return false;
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) if (p == ancestor) return true;
        return false;
    }
}
