/*
 * Drives the screen that a freshly registered account reaches after signing in, using the Sign
 * helpers to register, sign in, open screens and read the backend's user records. Each test
 * registers its own phone number, so a lookup by phone finds only that test's record. The tests
 * cover the personal path through the invitation-code step, the enterprise path with its form, and
 * the back button, which returns to LoginActivity with the stored token cleared.
 */
package com.calnebex.ui.accountselect;

import static com.calnebex.ui.login.Sign.*;
import static org.junit.Assert.*;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.login.LoginActivity;
import com.calnebex.ui.main.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new account picks its type after signing in (personal with the invitation-code step, or enterprise with its details); going back signs out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSelectTest {

    @Test
    public void personalAccountThenBindInvitationCode() throws Exception {
        LoginActivity login = login();
        register(login, "13900000002", "Qa123456");
        AccountSelectActivity sel = go(signIn(login, "13900000002", "Qa123456"));
        AppHarness.tap(sel.findViewById(R.id.rl_select_person));
        LoginInvitationCodeActivity code = open(sel, R.id.tv_select_pass);
        // The personal choice is recorded as customerTypeState 1 as soon as it is confirmed,
        // before any invitation code is bound.
        JsonObject u = state().users.stream().filter(x -> x.get("phone").getAsString().equals("13900000002")).findFirst().get();
        assertEquals(1, u.get("customerTypeState").getAsInt());
        // With no code entered, the code screen neither starts anything within 500 ms nor
        // finishes, so the bind step cannot be skipped.
        assertNull(next(code, 500));
        assertFalse(code.isFinishing());
        // The code is the one BackendServer derives for the seeded user 10001, so binding to it
        // succeeds.
        String invite = backendstub.BackendServer.ownCode(state().user(10001));
        type(code, R.id.ed_code, invite);
        AppHarness.tap(code.findViewById(R.id.tv_bind));
        assertEquals(MainActivity.class.getName(), next(code, 8000).getComponent().getClassName());
        // u was fetched before binding; the check passes because the backend updates that same
        // JsonObject in place.
        assertEquals(invite, u.get("inviteCode").getAsString());
    }

    @Test
    public void backSignsOut() throws Exception {
        LoginActivity login = login();
        register(login, "13900000003", "Qa123456");
        AccountSelectActivity sel = go(signIn(login, "13900000003", "Qa123456"));
        // The token is checked here so the empty token after back is known to come from the back
        // tap.
        assertFalse(token(sel).isEmpty());
        AppHarness.tap(sel.findViewById(R.id.img_head_back));
        assertTrue(started(sel, LoginActivity.class));
        assertEquals("", token(sel));
    }

    @Test
    public void enterpriseAccountWithItsDetails() throws Exception {
        LoginActivity login = login();
        register(login, "13900000005", "Qa123456");
        AccountSelectActivity sel = go(signIn(login, "13900000005", "Qa123456"));
        AppHarness.tap(sel.findViewById(R.id.rl_select_enterprise));
        EnterAccountActivity ent = open(sel, R.id.tv_select_pass);
        type(ent, R.id.ed_enter_name, "示例科技公司");
        type(ent, R.id.ed_user_name, "张三");
        AppHarness.tap(ent.findViewById(R.id.rl_industry));
        // Gives the industry picker time to appear before its confirm button is tapped in the
        // topmost layer.
        AppHarness.idleFor(300);
        tapTop(ent, R.id.tv_bottom_define);
        AppHarness.tap(ent.findViewById(R.id.rl_official));
        AppHarness.tap(ent.findViewById(R.id.tv_bind));
        assertTrue(started(ent, MainActivity.class));
        JsonObject u = state().users.stream().filter(x -> x.get("phone").getAsString().equals("13900000005")).findFirst().get();
        // The enterprise path stores customerType 2 together with the entered company name.
        assertEquals(2, u.get("customerType").getAsInt());
        assertEquals("示例科技公司", u.getAsJsonObject("enterpriseInfo").get("enterpriseName").getAsString());
    }
}
