/*
 * Signs in user 10001 with realState set to 0 and registers a browser activity with an http VIEW
 * filter. It then uses two rows of the real-name list. Row 0 opens the name-and-ID screen, whose
 * check ends in "实名认证失败" and leaves realState at 0. Row 2 starts an intent that carries the
 * enterprise page intent in EXTRA_INTENT.
 */
package com.calnebex.ui.realname;

import static com.calnebex.ui.setting.Me.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.api.Api;
import com.calnebex.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Real-name verification: mainland through the face check, the other kinds through the web page. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Test
    public void mainlandFaceCheckFailsAndEnterpriseOpensTheWebPage() throws Exception {
        MainActivity main = signIn("13800000000", false);
        user(10001).addProperty("realState", 0);
        // The fake browser gives the package manager an activity that resolves http VIEW intents,
        // so the page link has a handler.
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        f.addDataScheme("http");
        f.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, f);
        RealNameListActivity list = open(main, R.id.rl_real_name);
        RecyclerView rec = list.findViewById(R.id.rec_real_name);
        // Waits until position 2 is bound, since the taps use positions 0 and 2 of the list.
        until(() -> rec.findViewHolderForAdapterPosition(2) != null);
        AppHarness.tap(rec.findViewHolderForAdapterPosition(0).itemView);
        NameAuthenticationActivity na = go(next(list));
        type(na, R.id.ed_name, "张三");
        type(na, R.id.ed_id, "110101199001011234");
        AppHarness.tap(na.findViewById(R.id.btn_next));
        until(() -> text(na, R.id.tv_reset).equals("实名认证失败"));
        // A failed check must leave the backend's realState untouched.
        assertEquals(0, user(10001).get("realState").getAsInt());
        AppHarness.tap(rec.findViewHolderForAdapterPosition(2).itemView);
        // The started intent wraps the page intent in EXTRA_INTENT, as a chooser does, so the URL
        // is read from the inner intent.
        Intent page = next(list).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(page.getDataString().startsWith(Api.IsCalneBex() + "authenticate/enterprise-authenticate?token="));
    }
}
