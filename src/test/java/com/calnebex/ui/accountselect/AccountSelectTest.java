package com.calnebex.ui.accountselect;

import static com.calnebex.ui.login.Sign.*;
import static org.junit.Assert.*;

import com.calnebex.R;
import com.calnebex.ui.login.LoginActivity;
import com.calnebex.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J8: a new account picks its type after signing in (personal, then the invitation-code step); going back signs out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSelectTest {

    @Test
    public void personalAccountThenSkipInvitationCode() throws Exception {
        LoginActivity login = login();
        register(login, "13900000002", "Qa123456");
        AccountSelectActivity sel = go(signIn(login, "13900000002", "Qa123456"));
        sel.findViewById(R.id.rl_select_person).performClick();
        LoginInvitationCodeActivity code = open(sel, R.id.tv_select_pass);
        assertEquals(1, state().users.stream().filter(u -> u.get("phone").getAsString().equals("13900000002")).findFirst().get().get("customerTypeState").getAsInt());
        code.findViewById(R.id.tv_jump).performClick();
        assertEquals(MainActivity.class.getName(), next(code, 8000).getComponent().getClassName());
    }

    @Test
    public void backSignsOut() throws Exception {
        LoginActivity login = login();
        register(login, "13900000003", "Qa123456");
        AccountSelectActivity sel = go(signIn(login, "13900000003", "Qa123456"));
        assertFalse(token(sel).isEmpty());
        sel.findViewById(R.id.img_head_back).performClick();
        assertTrue(started(sel, LoginActivity.class));
        assertEquals("", token(sel));
    }
}
