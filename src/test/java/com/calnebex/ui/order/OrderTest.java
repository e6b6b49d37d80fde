/*
 * Tests order records, consumption details and presale orders against the backend's seeded data,
 * using the shared billing steps. Every test starts from reset(), which restores the seed data and
 * starts capturing System.err; the check after each test fails if any ParseException was printed.
 * Order tests open the order screen through its controller and read each page's list as text.
 * Consumption tests add records at chosen times and check which ones each tab and date range
 * shows.
 */
package com.calnebex.ui.order;

import static com.calnebex.ui.order.Billing.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.ui.order.ConsumerDetails.ConsumerDetailsActivity;
import com.calnebex.ui.order.ConsumerDetails.ConsumerDetailsListActivity;
import com.calnebex.ui.order.fragment.PackageRecordDetailsActivity;
import com.calnebex.ui.order.fragment.RechargeRecordDetailsActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import backendstub.BackendServer;

/** Orders, presale orders (no screen hosts the list, so a bare activity does) and consumption details from the "me" tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * The controller is kept so a test can pause the list screen while a detail screen is open and
     * resume it afterwards.
     */
    ActivityController<OrderManagerActivity> ctl;
    OrderManagerActivity o;

    @Before
    public void seed() throws Exception {
        // This must run first: it puts back the seed orders, clears the paid flag and empties the
        // captured error output.
        reset();
    }

    /** Every time the stand-in serves is one its reader parses. */
    @After
    public void printsNoParseException() {
        // The captured output is the failure message, and it holds only what this test printed
        // because reset() clears it.
        assertFalse(err(), err().contains("ParseException"));
    }

    /**
     * Opens the order screen the way a user taps its "me" tab entry, and fills both fields used by
     * page() and list().
     */
    void open(MainActivity main) throws Exception {
        ctl = entry(main, R.id.rl_order_management);
        o = ctl.get();
    }

    /** Page 0 (recharge records) or 1 (purchase records). */
    View page(int i) {
        // Asks the pager's adapter for the fragment at that position and takes its view, so the
        // page need not be on screen.
        return ((com.calnebex.adapter.OrderFragmentAdapter) ((ViewPager) o.findViewById(R.id.viewpager)).getAdapter()).getItem(i).getView();
    }

    String list(int i) {
        // text() lays the list out first, so rows that are not yet bound still appear in the
        // result.
        return text(page(i).findViewById(R.id.rec_content));
    }

    /**
     * Lays the list out so holders exist, and returns an empty string while position i is unbound,
     * so polling keeps going instead of failing.
     */
    static String rowText(RecyclerView r, int i) {
        text(r);
        RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(i);
        return h == null ? "" : text(h.itemView);
    }

    @Test
    public void recordsSplitByTabAndStatus() throws Exception {
        open(signIn());
        // Seed 502 is a recharge and shows only on page 0; seed 501 is a purchase and shows only
        // on page 1.
        until(() -> list(0).contains("订单ID：502"));
        assertFalse(list(0).contains("501"));
        AppHarness.tap(((ViewGroup) o.findViewById(R.id.tablayout)).getChildAt(1));
        until(() -> list(1).contains("订单ID：501"));
        // Under the paid filter page 0 empties and 501 stays, so 501 is paid; under the pending
        // filter 502 shows and 501 goes.
        AppHarness.tap(o.findViewById(R.id.tv_paid_state));
        until(() -> list(0).contains("暂无购买（充值）记录") && list(1).contains("订单ID：501"));
        AppHarness.tap(o.findViewById(R.id.tv_pending_state));
        until(() -> list(0).contains("订单ID：502") && !list(1).contains("订单ID：501"));
    }

    @Test
    public void pendingRechargeCountsDownAndCancelledLeavesPendingList() throws Exception {
        MainActivity main = signIn();
        // Creates a fresh recharge order paid by way 2 and reads back its id; it is the third
        // order in the backend list.
        String id = payPageOrder("billing/app/recharge", 2).get("id").getAsString();
        open(main);
        AppHarness.tap(o.findViewById(R.id.tv_pending_state));
        RecyclerView r = page(0).findViewById(R.id.rec_content);
        // the fresh order has most of its three minutes left; the one from 2024 has none
        until(() -> rowText(r, 1).contains("订单ID：" + id) && rowText(r, 1).contains("待支付，剩余2分钟"));
        assertTrue(rowText(r, 0).contains("订单ID：502") && !rowText(r, 0).contains("剩余"));
        // Row 1 is the fresh order and row 0 is seed 502, as checked above.
        row(r, 1);
        Intent i = next(o);
        assertEquals(id, ((com.calnebex.bean.PayRechargeBean.ResultBean) i.getParcelableExtra("CZInfoBean")).getId() + "");
        // Pauses and stops the list as if covered by the detail screen; resuming it later must
        // reload the list to drop the cancelled order.
        ctl.pause().stop();
        RechargeRecordDetailsActivity d = go(i);
        until(() -> shows(d, "待支付，剩余2分钟"));
        AppHarness.tap(d.findViewById(R.id.ll_cancle_pay));
        tapTop(d, R.id.fl_dialog_yes);
        until(d::isFinishing);
        assertEquals("订单取消成功", toast());
        // Index 2 is the order created above, and status 0 is what a cancelled one is stored as.
        assertEquals(0, state().orders.get(2).get("payStatus").getAsInt());
        ctl.restart().resume();
        until(() -> list(0).contains("订单ID：502") && !list(0).contains("订单ID：" + id));
        AppHarness.tap(o.findViewById(R.id.tv_cancel_state));
        // Under the cancelled filter, the order that just left the pending list appears with the
        // cancelled label.
        until(() -> list(0).contains("订单ID：" + id) && list(0).contains("取消支付"));
    }

    @Test
    public void pendingPurchasePaysThroughAlipayAndStaysUnpaid() throws Exception {
        MainActivity main = signIn();
        // A purchase order paid by way 1, which sends the pay button through the Alipay check
        // below.
        String id = payPageOrder("product/client", 1).get("id").getAsString();
        alipayInstalled();
        // Starts the order screen directly with extra 1 instead of the "me" tab entry, then waits
        // on page 1's list.
        Intent in = new Intent(main, OrderManagerActivity.class).putExtra(OrderManagerActivity.ORDER_MANAGER, 1);
        ctl = org.robolectric.Robolectric.buildActivity(OrderManagerActivity.class, in).setup();
        o = ctl.get();
        until(() -> list(1).contains("订单ID：" + id));
        RecyclerView r = page(1).findViewById(R.id.rec_content);
        row(r, 1);
        PackageRecordDetailsActivity d = go(next(o));
        until(() -> shows(d, "待支付，剩余2分钟"));
        assertTrue(shows(d, id) && shows(d, "新购"));
        AppHarness.tap(d.findViewById(R.id.ll_to_pay));
        // reset() left PayTask.paid false, so paying ends in the cancel toast while the detail
        // screen stays open.
        until(() -> "支付已取消".equals(toast()));
        assertFalse(d.isFinishing());
        // The order keeps status 2, the same value the expired-order test gives a pending order.
        assertEquals(2, state().orders.get(2).get("payStatus").getAsInt());
    }

    @Test
    public void expiredPendingOrdersShowCancelled() throws Exception {
        // Copies the first seeded order as 503 with pending status 2; the copy shows on the
        // purchase page, so it keeps the old order's time.
        com.google.gson.JsonObject old = state().orders.get(0).deepCopy();
        old.addProperty("id", "503");
        old.addProperty("payStatus", 2);
        state().orders.add(old);
        open(signIn());
        AppHarness.tap(o.findViewById(R.id.tv_pending_state));
        RecyclerView r = page(0).findViewById(R.id.rec_content);
        until(() -> rowText(r, 0).contains("订单ID：502"));
        // Seed 502 is still pending but its time has passed, so the row must read cancelled; the
        // row text is the failure message.
        assertTrue(rowText(r, 0), rowText(r, 0).contains("取消支付"));
        AppHarness.tap(((ViewGroup) o.findViewById(R.id.tablayout)).getChildAt(1));
        RecyclerView p = page(1).findViewById(R.id.rec_content);
        until(() -> rowText(p, 0).contains("订单ID：503"));
        assertTrue(rowText(p, 0), rowText(p, 0).contains("取消支付"));
    }

    /**
     * Adds one consumption record of the given type: it starts at start and ends one hour later
     * (3,600,000 ms), with times formatted the way the backend serves them.
     */
    static void consumption(String id, int type, long start) {
        state().consumptions.add(JsonParser.parseString("{id:'" + id + "',userId:10001,type:" + type + ",name:'标准型 4核8G',rayId:101,rayName:'办公桌面',"
                + "userName:'demo',balancePay:'2.50',givingAmountPay:0,payAmount:2.5,usedTime:'1小时',startTime:'" + BackendServer.time(start)
                + "',endTime:'" + BackendServer.time(start + 3600000) + "'}").getAsJsonObject());
    }

    /**
     * Returns null while that tab's fragment has no view yet, which is why callers wait for a
     * non-null list.
     */
    static RecyclerView consumed(ConsumerDetailsListActivity a, int i) {
        View v = ((com.calnebex.adapter.ConsumerDetailsFragmentAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter()).getItem(i).getView();
        return v == null ? null : v.findViewById(R.id.rec_content);
    }

    @Test
    public void consumptionDetailsFilterByTypeAndDate() throws Exception {
        // A day is 86,400,000 ms. Record 611 (type 1) is 2 days back, inside the first range of a
        // week; 612 (type 1) is 20 days back; 613 (type 3) is 1 day back.
        long now = System.currentTimeMillis(), day = 86400000L;
        consumption("611", 1, now - 2 * day);
        consumption("612", 1, now - 20 * day);
        consumption("613", 3, now - day);
        ActivityController<ConsumerDetailsListActivity> c = entry(R.id.rl_consumption_details);
        ConsumerDetailsListActivity a = c.get();
        // a week back at first: neither the record of 2024 (601) nor the one of 20 days ago, and each tab its own kind
        until(() -> text(consumed(a, 0)).contains("订单ID：611"));
        assertFalse(text(consumed(a, 0)).matches("(?s).*订单ID：(601|612|613).*"));
        AppHarness.tap(((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(1));
        until(() -> consumed(a, 1) != null && text(consumed(a, 1)).contains("订单ID：613"));
        assertFalse(text(consumed(a, 1)).contains("订单ID：611"));
        AppHarness.tap(((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(0));
        View head = a.findViewById(R.id.consumer_list_head);
        // Opens the date-range popup from the list header on tab 0.
        AppHarness.tap(head.findViewById(R.id.ll_select_right));
        // the date-range popup lies whole on the screen, so each row's word reads whole
        android.graphics.Rect seen = new android.graphics.Rect();
        for (int id : new int[]{R.id.tv_one, R.id.tv_two, R.id.tv_three}) {
            until(() -> top(a, id) != null && top(a, id).getWidth() > 0);
            assertTrue(((TextView) top(a, id)).getText() + " off the screen", top(a, id).getGlobalVisibleRect(seen) && seen.width() == top(a, id).getWidth());
        }
        // Picking the second option widens the range to a month, which brings in 612 and changes
        // the header label.
        tapTop(a, R.id.tv_two);
        until(() -> text(consumed(a, 0)).contains("订单ID：612"));
        assertEquals("近一月", ((TextView) head.findViewById(R.id.head_right)).getText().toString());
        // Row 0 must be 611, whose detail is then checked.
        row(consumed(a, 0), 0);
        ConsumerDetailsActivity d = go(next(a));
        // Formats the start time in the device's default time zone, as the detail screen is
        // expected to show it.
        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now - 2 * day));
        assertTrue(shows(d, "办公桌面") && shows(d, "1小时") && shows(d, "611") && shows(d, start));
    }

    @Test
    public void rangeChosenFirstHoldsOnSecondTab() throws Exception {
        // Record 614 is type 3 and 20 days back, so tab 1 lists it only if the month range chosen
        // on tab 0 also applies there when tab 1 first loads.
        consumption("614", 3, System.currentTimeMillis() - 20 * 86400000L);
        ActivityController<ConsumerDetailsListActivity> c = entry(R.id.rl_consumption_details);
        ConsumerDetailsListActivity a = c.get();
        AppHarness.tap(a.findViewById(R.id.consumer_list_head).findViewById(R.id.ll_select_right));
        tapTop(a, R.id.tv_two);
        AppHarness.tap(((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(1));
        until(() -> consumed(a, 1) != null && text(consumed(a, 1)).contains("订单ID：614"));
    }

    @Test
    public void presaleListOpensDetails() throws Exception {
        signIn();
        // A bare FragmentActivity hosts the fragment; commitNow gives it a view at once, so its
        // list can be read on the next line.
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.calnebex.ui.order.fragment.PresellOrderFragment f = new com.calnebex.ui.order.fragment.PresellOrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView r = f.getView().findViewById(R.id.rec_content);
        until(() -> text(r).contains("订单ID：501") && text(r).contains("订单ID：502"));
        row(r, 0);
        // The host started the detail screen, so the intent is taken from it.
        com.calnebex.ui.order.fragment.PresellOrderDetailsActivity d = go(next(host));
        until(() -> shows(d, "订单ID：501"));
        assertTrue(shows(d, "已支付") && shows(d, "产品类型：标准型 4核8G") && shows(d, "￥99.0"));
        // The seeded payment instant is formatted in the device's default zone, so the expected
        // text matches in any zone as long as the screen formats it the same way.
        String paid = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(java.time.Instant.parse("2024-01-01T10:01:00Z").toEpochMilli()));
        assertTrue(shows(d, "数据中心：本地一区") && shows(d, "单台定金：￥99.0") && shows(d, "支付状态：已支付")
                && shows(d, "支付方式：支付宝支付") && shows(d, "定金支付时间：" + paid));
    }
}
