/*
 * Registers a phone with one password and resets it through the forgot-password screen using an
 * SMS code. It then checks that the old password gets no result and the new one does.
 */
package com.calnebex.ui.register;

import static com.calnebex.ui.login.Sign.*;
import static org.junit.Assert.*;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Forgot password" from the sign-in screen: phone, captcha and SMS code, then a new password that signs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    @Test
    public void resetThenSignInWithTheNewPassword() throws Exception {
        LoginActivity login = login();
        register(login, "13900000004", "Qa123456");
        ForgetPasswordActivity fp = open(login, R.id.tv_forget_password);
        type(fp, R.id.ed_phone, "13900000004");
        type(fp, R.id.ed_sms_code, smsCode(fp, "13900000004"));
        AppHarness.tap(fp.findViewById(R.id.tv_mod_pass));
        // The same tv_mod_pass button first checks the code; the new-password section appears only
        // after that check succeeds.
        until(() -> fp.findViewById(R.id.ll_new_password).isShown());
        type(fp, R.id.ed_new_password, "Qb654321");
        type(fp, R.id.ed_re_password, "Qb654321");
        AppHarness.tap(fp.findViewById(R.id.tv_mod_pass));
        // The screen finishing is the sign that the reset was accepted.
        until(fp::isFinishing);
        // A null result means the old password led to no next screen.
        assertNull(signIn(login, "13900000004", "Qa123456"));
        AppHarness.tap(login.findViewById(R.id.iv_agreement));
        assertNotNull(signIn(login, "13900000004", "Qb654321"));
    }
}
