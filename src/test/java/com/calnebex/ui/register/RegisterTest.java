/*
 * Covers three registration paths checked against the stub backend's state. A new phone registers
 * and signs in to account selection. A made-up invitation code is refused, and then user 10001's
 * own code is accepted and stored on the new account. An already registered phone is stopped
 * before any SMS code is sent.
 */
package com.calnebex.ui.register;

import static com.calnebex.ui.login.Sign.*;
import static org.junit.Assert.*;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.accountselect.AccountSelectActivity;
import com.calnebex.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registration from the sign-in screen (phone check, captcha, SMS code, agreement), then the new account signs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void registerThenSignIn() throws Exception {
        LoginActivity login = login();
        register(login, "13900000001", "Qa123456");
        // The new user must be stored in the backend under its phone.
        assertNotNull(state().users.stream().filter(u -> u.get("phone").getAsString().equals("13900000001")).findFirst().orElse(null));
        // Signing in as the new account leads to AccountSelectActivity.
        assertEquals(AccountSelectActivity.class.getName(), signIn(login, "13900000001", "Qa123456").getComponent().getClassName());
    }

    @Test
    public void invitationCodeIsCheckedAndKeptOnTheNewAccount() throws Exception {
        RegisterActivity reg = open(login(), R.id.tv_register);
        type(reg, R.id.ed_phone, "13900000006");
        type(reg, R.id.ed_password, "Qa123456");
        type(reg, R.id.ed_sms_code, smsCode(reg, "13900000006"));
        AppHarness.tap(reg.findViewById(R.id.iv_user_agreement));
        type(reg, R.id.ed_invitation_code, "QJ999999");
        AppHarness.tap(reg.findViewById(R.id.tv_register));
        // "QJ999999" gets the inline message that the code can't be used, and registration does
        // not go ahead.
        until(() -> ((android.widget.TextView) reg.findViewById(R.id.invitation_code_validate)).getText().toString().equals("邀请码不可用"));
        // A code that must be accepted is taken from an existing user in the backend stub.
        String invite = backendstub.BackendServer.ownCode(state().user(10001));
        type(reg, R.id.ed_invitation_code, invite);
        AppHarness.tap(reg.findViewById(R.id.tv_register));
        until(() -> toast().equals("注册成功") && reg.isFinishing());
        // The stored inviteCode must equal the code typed on the form.
        assertEquals(invite, state().users.stream().filter(u -> u.get("phone").getAsString().equals("13900000006")).findFirst().get().get("inviteCode").getAsString());
    }

    @Test
    public void registeredPhoneIsRefused() throws Exception {
        RegisterActivity reg = open(login(), R.id.tv_register);
        type(reg, R.id.ed_phone, "13800000000");
        type(reg, R.id.ed_password, "Qa123456");
        AppHarness.tap(reg.findViewById(R.id.get_sms_code));
        until(() -> ((android.widget.TextView) reg.findViewById(R.id.phone_validate)).getText().toString().equals("手机号已注册"));
        // No code is recorded for this phone, so the SMS request stopped at the phone check.
        assertFalse(state().smsCodes.containsKey("13800000000"));
    }
}
