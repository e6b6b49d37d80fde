/*
 * Tests of the sub-account sign-in screen, which is opened from the sign-in screen's link. They
 * use the account "demo_sub", which the backend maps to user id 10002. A sub-account without a
 * phone must be sent to ChangePhoneActivity with FROM_PAGE 1. A wrong password must keep the
 * screen open. A remembered password must not appear in plain text in the "config" preferences,
 * yet must be prefilled when the screen is reopened.
 */
package com.calnebex.ui.login;

import static com.calnebex.ui.login.Sign.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.setting.changephone.ChangePhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sub-account sign-in, opened from the sign-in screen; a sub-account without a phone must bind one. */
@RunWith(RobolectricTestRunner.class)
public class SubAccountLoginTest {

    @Test
    public void subAccountWithoutPhoneGoesToBindPhone() throws Exception {
        SubAccountLoginActivity sub = open(login(), R.id.tv_sub_account_login);
        type(sub, R.id.ed_phone, "demo_sub");
        type(sub, R.id.ed_password, "Passw0rd!");
        AppHarness.tap(sub.findViewById(R.id.phone_login_sure));
        Intent i = next(sub, 8000);
        assertEquals(ChangePhoneActivity.class.getName(), i.getComponent().getClassName());
        // The default of 0 makes a missing FROM_PAGE extra fail this check.
        assertEquals(1, i.getIntExtra("FROM_PAGE", 0));
        assertEquals(Long.valueOf(10002), state().userKeys.get(token(sub)));
    }

    @Test
    public void wrongPasswordStays() throws Exception {
        SubAccountLoginActivity sub = open(login(), R.id.tv_sub_account_login);
        type(sub, R.id.ed_phone, "demo_sub");
        type(sub, R.id.ed_password, "Wrong-pass1");
        AppHarness.tap(sub.findViewById(R.id.phone_login_sure));
        until(() -> toast().equals("账号或密码错误"));
        assertNull(next(sub, 300));
    }

    @Test
    public void rememberedPasswordIsStoredEncryptedAndPrefilled() throws Exception {
        LoginActivity login = login();
        SubAccountLoginActivity sub = open(login, R.id.tv_sub_account_login);
        // Turns on remember-password before signing in, so the credentials are kept after a
        // successful sign-in.
        AppHarness.tap(sub.findViewById(R.id.iv_remember_password));
        type(sub, R.id.ed_phone, "demo_sub");
        type(sub, R.id.ed_password, "Passw0rd!");
        AppHarness.tap(sub.findViewById(R.id.phone_login_sure));
        assertNotNull(next(sub, 8000));
        // Turns every stored preference value into one string and checks that the plain password
        // is not among them.
        assertFalse(sub.getSharedPreferences("config", Context.MODE_PRIVATE).getAll().toString().contains("Passw0rd!"));
        // Reopens the sub-account screen from the same sign-in screen, so the prefill can only
        // come from what was stored.
        SubAccountLoginActivity again = open(login, R.id.tv_sub_account_login);
        assertEquals("Passw0rd!", ((EditText) again.findViewById(R.id.ed_password)).getText().toString());
    }
}
