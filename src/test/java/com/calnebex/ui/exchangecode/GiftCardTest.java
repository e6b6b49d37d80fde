/*
 * Redeems gift cards through the exchange screen opened from the "me" tab, using Billing's static
 * helpers to reset state, open screens, read toasts and wait. redeem fills the card number and
 * password and taps exchange. The tests cover a local refusal, the service's error message, the
 * success page with its balance change, and redemption when a region has an empty net name.
 */
package com.calnebex.ui.exchangecode;

import static com.calnebex.ui.order.Billing.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Redeem a gift card from the "me" tab: card number and password, regions, the service's answer. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardTest {
    ExchangeCodeActivity a;

    @Before
    public void seed() throws Exception {
        reset();
        a = com.calnebex.ui.order.Billing.<ExchangeCodeActivity>entry(R.id.rl_exchange_code).get();
    }

    void redeem(String card, String password) {
        ((EditText) a.findViewById(R.id.ed_card)).setText(card);
        ((EditText) a.findViewById(R.id.ed_password)).setText(password);
        AppHarness.tap(a.findViewById(R.id.tv_exchange));
    }

    @Test
    public void emptyCardIsRefusedAndWrongPasswordShowsTheServiceMessage() throws Exception {
        redeem("", "12345678");
        // An empty card is refused with a toast, and its error label is shown.
        assertEquals("请输入礼品卡卡号", toast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_card_error).getVisibility());
        // refused before any call: the 15-second guard was not armed, so the next try goes to the service at once
        redeem("GC00000001", "00000000");
        until(() -> "卡密错误，请重新输入".equals(toast()));
        // A wrong password leaves the card unused.
        assertFalse(state().giftCards.get(0).get("used").getAsBoolean());
        // The error label is hidden again once a card number is filled in.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_card_error).getVisibility());
    }

    @Test
    public void redeemedCardShowsSuccessPageThenMainScreen() throws Exception {
        String balance = state().user(10001).get("balance").getAsString();
        redeem("GC00000001", "12345678");
        ExchangeSuccessActivity ok = go(next(a));
        assertTrue(shows(ok, "兑换成功，已充值50.00元"));
        assertTrue(state().giftCards.get(0).get("used").getAsBoolean());
        // The expected balance is the old one plus 50, to two decimals. For example, "100.00"
        // becomes "150.00".
        assertEquals(String.format("%.2f", Double.parseDouble(balance) + 50), state().user(10001).get("balance").getAsString());
        state().user(10001).addProperty("balance", balance);
        AppHarness.tap(ok.findViewById(R.id.tv_result_btn));
        Intent main = next(ok);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is opened with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void cardIsRedeemedWhenNoRegionHasANetName() throws Exception {
        // Only the first region's net name is emptied before redeeming.
        state().regions.get(0).addProperty("netName", "");
        redeem("GC00000001", "12345678");
        ExchangeSuccessActivity ok = go(next(a));
        assertTrue(shows(ok, "兑换成功，已充值50.00元"));
        assertTrue(state().giftCards.get(0).get("used").getAsBoolean());
    }
}
