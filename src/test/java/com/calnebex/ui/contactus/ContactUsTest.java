/*
 * Opens the contact screen from the me tab as a signed-in user and checks the contact details the
 * backend serves. It then checks the website and hotline intents, and saving the WeChat QR image
 * to external storage.
 */
package com.calnebex.ui.contactus;

import static com.calnebex.ui.setting.Me.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.feedback.FeedBackTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;

/** The contact configuration from the stand-in, the website, the dialer and the WeChat QR image saved. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @Test
    public void showsConfigOpensWebsiteAndDials() throws Exception {
        Activity c = open(signIn("13800000000", false), R.id.rl_customer_service);
        assertTrue(c instanceof ContactUsActivity);
        until(() -> shows(c, "400-000-0000"));
        assertTrue(shows(c, "support@mail.test") && shows(c, "9:00-21:00") && shows(c, "cloud-desk"));
        AppHarness.tap(c.findViewById(R.id.rl_official_website));
        Intent web = next(c);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The website opens as an ACTION_VIEW intent whose URL ends in /h5/.
        assertTrue(web.getDataString().endsWith("/h5/"));
        AppHarness.tap(c.findViewById(R.id.rl_business_hotline));
        // The hotline dialog offers options in its own layer, and the first one starts the dialer.
        tapTop(c, R.id.tv_type_one);
        Intent dial = next(c);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        FeedBackTest.allFiles(c);
        ShadowBitmapFactory.setAllowInvalidImageData(false); // a web page in place of the picture decodes to nothing, as on a device
        AppHarness.tap(c.findViewById(R.id.rl_official_wechat));
        // The QR dialog loads its image asynchronously; a drawable on its ImageView means the
        // picture arrived.
        until(() -> top(c, R.id.iv_qr_code) != null && ((ImageView) top(c, R.id.iv_qr_code)).getDrawable() != null);
        tapTop(c, R.id.tv_save_code);
        File saved = new File(Environment.getExternalStorageDirectory(), "calnebex/OfficialWechat.jpg");
        // A non-empty file shows the image was actually written, not just that a file was created.
        assertTrue(saved.length() > 0);
        assertEquals("已保存到本地目录", toast());
    }
}
