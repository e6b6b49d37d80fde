package com.calnebex.ui.order;

import static com.calnebex.ui.order.Billing.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnebex.R;
import com.calnebex.ui.order.ConsumerDetails.ConsumerDetailsActivity;
import com.calnebex.ui.order.ConsumerDetails.ConsumerDetailsListActivity;
import com.calnebex.ui.order.fragment.PackageRecordDetailsActivity;
import com.calnebex.ui.order.fragment.RechargeRecordDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Orders (J33, J34), presale orders (J35: no screen hosts the list, so a bare activity does) and consumption details (J36) from the "me" tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    ActivityController<OrderManagerActivity> ctl;
    OrderManagerActivity o;

    @Before
    public void seed() throws Exception {
        reset();
    }

    void open() throws Exception {
        ctl = entry(R.id.rl_order_management);
        o = ctl.get();
    }

    /** Page 0 (recharge records) or 1 (purchase records). */
    View page(int i) {
        return ((com.calnebex.adapter.OrderFragmentAdapter) ((ViewPager) o.findViewById(R.id.viewpager)).getAdapter()).getItem(i).getView();
    }

    String list(int i) {
        return text(page(i).findViewById(R.id.rec_content));
    }

    @Test
    public void recordsSplitByTabAndStatus() throws Exception {
        open();
        until(() -> list(0).contains("订单ID：502"));
        assertFalse(list(0).contains("501"));
        ((ViewPager) o.findViewById(R.id.viewpager)).setCurrentItem(1);
        until(() -> list(1).contains("订单ID：501"));
        o.findViewById(R.id.tv_paid_state).performClick();
        until(() -> list(0).contains("暂无购买（充值）记录") && list(1).contains("订单ID：501"));
        o.findViewById(R.id.tv_pending_state).performClick();
        until(() -> list(0).contains("订单ID：502") && !list(1).contains("订单ID：501"));
    }

    @Test
    public void cancelledOrderLeavesPendingList() throws Exception {
        open();
        o.findViewById(R.id.tv_pending_state).performClick();
        until(() -> list(0).contains("订单ID：502"));
        row(page(0).findViewById(R.id.rec_content), 0);
        Intent i = next(o);
        assertEquals("502", ((com.calnebex.bean.PayRechargeBean.ResultBean) i.getParcelableExtra("CZInfoBean")).getId() + "");
        ctl.pause().stop();
        RechargeRecordDetailsActivity d = go(i);
        assertTrue(shows(d, "待支付，剩余"));
        d.findViewById(R.id.ll_cancle_pay).performClick();
        tapTop(d, R.id.fl_dialog_yes);
        until(d::isFinishing);
        assertEquals("订单取消成功", toast());
        assertEquals(0, state().orders.get(1).get("payStatus").getAsInt());
        ctl.restart().resume();
        until(() -> list(0).contains("暂无购买（充值）记录"));
        o.findViewById(R.id.tv_cancel_state).performClick();
        until(() -> list(0).contains("订单ID：502") && list(0).contains("取消支付"));
    }

    @Test
    public void pendingPurchasePaysThroughAlipayAndStaysUnpaid() throws Exception {
        com.calnebex.ui.main.MainActivity main = signIn();
        String id = payPageOrder("product/client", 1).get("id").getAsString();
        alipayInstalled();
        Intent in = new Intent(main, OrderManagerActivity.class).putExtra(OrderManagerActivity.ORDER_MANAGER, 1);
        ctl = org.robolectric.Robolectric.buildActivity(OrderManagerActivity.class, in).setup();
        o = ctl.get();
        until(() -> list(1).contains("订单ID：" + id));
        RecyclerView r = page(1).findViewById(R.id.rec_content);
        row(r, 1);
        PackageRecordDetailsActivity d = go(next(o));
        assertTrue(shows(d, id));
        d.findViewById(R.id.ll_to_pay).performClick();
        until(() -> "支付已取消".equals(toast()));
        assertFalse(d.isFinishing());
        assertEquals(2, state().orders.get(2).get("payStatus").getAsInt());
    }

    @Test
    public void consumptionDetailsWithDateFilter() throws Exception {
        ActivityController<ConsumerDetailsListActivity> c = entry(R.id.rl_consumption_details);
        ConsumerDetailsListActivity a = c.get();
        until(() -> text(a.getWindow().getDecorView()).contains("订单ID：601"));
        View head = a.findViewById(R.id.consumer_list_head);
        head.findViewById(R.id.ll_select_right).performClick();
        tapTop(a, R.id.tv_two);
        until(() -> text(a.getWindow().getDecorView()).contains("订单ID：601"));
        String picked = ((android.widget.TextView) head.findViewById(R.id.head_right)).getText().toString();
        assertFalse(picked.isEmpty());
        until(() -> first(a) != null);
        first(a).itemView.performClick();
        ConsumerDetailsActivity d = go(next(a));
        assertTrue(shows(d, "办公桌面") && shows(d, "1小时") && shows(d, "601"));
    }

    @Test
    public void presaleListOpensDetails() throws Exception {
        signIn();
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.calnebex.ui.order.fragment.PresellOrderFragment f = new com.calnebex.ui.order.fragment.PresellOrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView r = f.getView().findViewById(R.id.rec_content);
        until(() -> text(r).contains("订单ID：501") && text(r).contains("订单ID：502"));
        row(r, 0);
        com.calnebex.ui.order.fragment.PresellOrderDetailsActivity d = go(next(host));
        until(() -> shows(d, "订单ID：501"));
        assertTrue(shows(d, "已支付") && shows(d, "产品类型：标准型 4核8G") && shows(d, "￥99.0"));
    }

    static RecyclerView.ViewHolder first(ConsumerDetailsListActivity a) {
        View v = a.getWindow().getDecorView();
        RecyclerView r = find(v);
        if (r == null) return null;
        text(r);
        return r.findViewHolderForAdapterPosition(0);
    }

    static RecyclerView find(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) return (RecyclerView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = find(((android.view.ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }
}
