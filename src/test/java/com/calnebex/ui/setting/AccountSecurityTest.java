/*
 * Each test signs in as seeded user 10001 by PHONE, or as sub-account demo_sub (user 10002). It
 * then opens settings and the account-security screen and drives one flow, checking the stub
 * backend's user record. SMS and e-mail codes come from Me.code, which passes the captcha and
 * returns the code the backend recorded. Where a wrong code is tried first, it is chosen to differ
 * from the real one. Password change and write-off both pass through ChangePhoneActivity's code
 * check before their own screens open.
 */
package com.calnebex.ui.setting;

import static com.calnebex.ui.setting.Me.*;
import static org.junit.Assert.*;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.ui.setting.bindemail.BindEmailActivity;
import com.calnebex.ui.setting.changepassword.ChangePasswordActivity;
import com.calnebex.ui.setting.changephone.ChangePhoneActivity;
import com.calnebex.ui.setting.writeoff.UserWriteOffActivity;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.Sha1Salt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account security, password, phone verification, e-mail, write-off; a sub-account takes the business endpoints (no SSO session needed). */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {
    /**
     * The seeded phone of user 10001; the security screen must show it.
     */
    static final String PHONE = "13800000000";

    /**
     * Opens the settings screen from the main header (iv_right) and then its account-security row.
     */
    static AccountSecurityActivity security(String user, boolean sub) throws Exception {
        MainActivity main = signIn(user, sub);
        return open(open(main, R.id.iv_right), R.id.rl_account_security);
    }

    @Test
    public void showsBindingsAndBindsQq() throws Exception {
        AccountSecurityActivity sec = security(PHONE, false);
        until(() -> text(sec, R.id.tv_phone).equals(PHONE) && text(sec, R.id.tv_email).equals("demo@mail.test"));
        assertEquals("未绑定", text(sec, R.id.tv_qq_name));
        AppHarness.tap(sec.findViewById(R.id.rl_bound_qq));
        // After the QQ row is tapped, the backend's qqName must become non-empty, and the screen
        // must then show that same name.
        until(() -> !user(10001).get("qqName").getAsString().isEmpty());
        until(() -> text(sec, R.id.tv_qq_name).equals(user(10001).get("qqName").getAsString()));
    }

    @Test
    public void passwordChangeAfterPhoneCheck() throws Exception {
        AccountSecurityActivity sec = security(PHONE, false);
        ChangePhoneActivity cp = open(sec, R.id.rl_change_password);
        String code = code(cp, R.id.tv_send_sms_code, state().smsCodes, PHONE);
        // The wrong code is always different from the real one: "111111" when the real code is
        // "000000", and "000000" otherwise.
        type(cp, R.id.ed_sms_code, code.equals("000000") ? "111111" : "000000");
        AppHarness.tap(cp.findViewById(R.id.tv_register));
        until(() -> toast().equals("验证码错误"));
        type(cp, R.id.ed_sms_code, code);
        // With the right code in place, the same tv_register button opens the password screen.
        ChangePasswordActivity pw = open(cp, R.id.tv_register);
        type(pw, R.id.et_new_password, "Newpass123");
        type(pw, R.id.et_re_new_password, "Newpass124");
        AppHarness.tap(pw.findViewById(R.id.tv_mod_pass));
        assertEquals("输入前后新密码不一致", toast());
        // The mismatch is caught before anything is sent, so the stored password is still the
        // seeded plain value.
        assertEquals("Passw0rd!", user(10001).get("password").getAsString());
        type(pw, R.id.et_re_new_password, "Newpass123");
        AppHarness.tap(pw.findViewById(R.id.tv_mod_pass));
        until(() -> toast().equals("密码修改成功"));
        // After success, the backend holds Sha1Salt's digest of the new password rather than its
        // plain text.
        assertEquals(Sha1Salt.getSHADigestHexPassword("Newpass123"), user(10001).get("password").getAsString());
    }

    @Test
    public void emailChangeNeedsTheMailedCode() throws Exception {
        BindEmailActivity be = open(security(PHONE, false), R.id.rl_change_email);
        type(be, R.id.et_email, "new@mail.test");
        String code = code(be, R.id.tv_send_email_code, state().emailCodes, "new@mail.test");
        type(be, R.id.ed_email_code, code.equals("000000") ? "111111" : "000000");
        AppHarness.tap(be.findViewById(R.id.tv_register));
        until(() -> toast().equals("验证码错误"));
        type(be, R.id.ed_email_code, code);
        AppHarness.tap(be.findViewById(R.id.tv_register));
        until(() -> user(10001).get("email").getAsString().equals("new@mail.test"));
        until(be::isFinishing);
    }

    @Test
    public void writeOffAfterPhoneCheck() throws Exception {
        ChangePhoneActivity cp = open(security(PHONE, false), R.id.rl_write_off);
        type(cp, R.id.ed_sms_code, code(cp, R.id.tv_send_sms_code, state().smsCodes, PHONE));
        UserWriteOffActivity wo = open(cp, R.id.tv_register);
        // The success panel stays hidden until the write-off is done.
        assertFalse(wo.findViewById(R.id.ll_write_off_suc).isShown());
        AppHarness.tap(wo.findViewById(R.id.ll_user_agreement));
        AppHarness.tap(wo.findViewById(R.id.go_next));
        AppHarness.tap(wo.findViewById(R.id.radio_5));
        // The idle lets layout run, so the reason box has a measured height after radio_5 swaps it
        // in for tv_off_one.
        AppHarness.idleFor(100);
        assertFalse(wo.findViewById(R.id.tv_off_one).isShown());
        assertTrue(wo.findViewById(R.id.et_content).getHeight() > 0);
        type(wo, R.id.et_content, "不再需要了");
        AppHarness.tap(wo.findViewById(R.id.confirm_write_off));
        // The confirm dialog's button is taken from the topmost decor layer that shows it.
        tapTop(wo, R.id.tv_dialog_yes);
        until(() -> user(10001).get("writeOff").getAsBoolean());
        assertEquals("不再需要了", user(10001).get("cancelReason").getAsString());
        until(() -> wo.findViewById(R.id.ll_write_off_suc).isShown());
        AppHarness.tap(wo.findViewById(R.id.tv_write_off_suc));
        // The success button leads back to MainActivity.
        assertEquals(MainActivity.class.getName(), next(wo).getComponent().getClassName());
    }

    @Test
    public void backAfterWriteOffSignsOut() throws Exception {
        ChangePhoneActivity cp = open(security(PHONE, false), R.id.rl_write_off);
        type(cp, R.id.ed_sms_code, code(cp, R.id.tv_send_sms_code, state().smsCodes, PHONE));
        UserWriteOffActivity wo = open(cp, R.id.tv_register);
        AppHarness.tap(wo.findViewById(R.id.ll_user_agreement));
        AppHarness.tap(wo.findViewById(R.id.go_next));
        AppHarness.tap(wo.findViewById(R.id.radio_5));
        type(wo, R.id.et_content, "不再需要了");
        AppHarness.tap(wo.findViewById(R.id.confirm_write_off));
        tapTop(wo, R.id.tv_dialog_yes);
        until(() -> wo.findViewById(R.id.ll_write_off_suc).isShown());
        // Pressing back on the success page must clear the stored token to "" and start
        // MainActivity.
        wo.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("", SPUtils.getString(wo, "SPUTILS_TOKEN", ""));
        assertEquals(MainActivity.class.getName(), next(wo).getComponent().getClassName());
    }

    @Test
    public void subAccountBindsEmailThroughTheBusinessEndpoints() throws Exception {
        BindEmailActivity be = open(security("demo_sub", true), R.id.rl_change_email);
        type(be, R.id.et_email, "sub@mail.test");
        type(be, R.id.ed_email_code, code(be, R.id.tv_send_email_code, state().emailCodes, "sub@mail.test"));
        // User 10002's SSO tokens are removed before submitting, and the bind must still succeed.
        state().ssoTokens.values().removeIf(id -> id == 10002);
        AppHarness.tap(be.findViewById(R.id.tv_register));
        until(() -> user(10002).get("email").getAsString().equals("sub@mail.test"));
        until(() -> toast().equals("邮箱绑定成功"));
    }
}
