package com.calnebex.ui.contactus;

import static com.calnebex.ui.setting.Me.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.calnebex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J52: the contact configuration from the stand-in, the website and the dialer. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @Test
    public void showsConfigOpensWebsiteAndDials() throws Exception {
        Activity c = open(signIn("13800000000", false), R.id.rl_customer_service);
        assertTrue(c instanceof ContactUsActivity);
        until(() -> shows(c, "400-000-0000"));
        assertTrue(shows(c, "support@mail.test") && shows(c, "9:00-21:00") && shows(c, "cloud-desk"));
        c.findViewById(R.id.rl_official_website).performClick();
        Intent web = next(c);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().endsWith("/h5/"));
        c.findViewById(R.id.rl_business_hotline).performClick();
        tapTop(c, R.id.tv_type_one);
        Intent dial = next(c);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
