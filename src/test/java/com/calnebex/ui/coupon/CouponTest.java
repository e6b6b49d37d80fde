/*
 * Before each test it seeds three coupons for user 10001: 901 and 902 are unused, with thresholds
 * 100 and 200, and 903 has state 2. It then drives the coupon list reached from the me tab and the
 * pay-time picker. The list test claims an activity coupon, checks the tab counts, and opens the
 * pay page with coupon 901, decoding its Base64 state parameter two ways. It then checks the
 * unused-coupon page and the discount tab. The picker test asks for discount coupons on an amount
 * of 150, so only 901 qualifies. After each test the captured error output must contain no
 * ParseException.
 */
package com.calnebex.ui.coupon;

import static com.calnebex.ui.order.Billing.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.bean.FindUserCouponsBean;
import com.calnebex.ui.coupon.selectcoupon.PaySelectCouponActivity;
import com.calnebex.ui.paymanage.WebPayActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

/** My coupons from the "me" tab, the coupon picker (no caller: launched directly), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    @Before
    public void seed() throws Exception {
        // Clears the backend first, so the seeded ids do not collide with earlier records.
        reset();
        // The strings use single quotes and bare keys, which Gson's JsonParser.parseString reads
        // leniently.
        for (String c : new String[]{"{id:901,userId:10001,code:'MJ20',couponType:2,name:'满减券MJ20',title:'满100减20',totalValue:20,thresholdValue:100,endDate:'2030-12-31T15:59:59.000'}",
                "{id:902,userId:10001,code:'MJ50',couponType:2,name:'满减券MJ50',title:'满200减50',totalValue:50,thresholdValue:200,endDate:'2030-12-31T15:59:59.000'}",
                "{id:903,userId:10001,code:'MJ30',couponType:2,name:'满减券MJ30',title:'满100减30',totalValue:30,thresholdValue:100,endDate:'2030-12-31T15:59:59.000',state:2}"})
            state().coupons.add(JsonParser.parseString(c).getAsJsonObject());
    }

    /** Every time the stand-in serves is one its reader parses. */
    @After
    public void printsNoParseException() {
        assertFalse(err(), err().contains("ParseException"));
    }

    static RecyclerView list(Activity a, int page) {
        PagerAdapter p = ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter();
        return ((androidx.fragment.app.FragmentStatePagerAdapter) p).getItem(page).getView().findViewById(R.id.rec_content);
    }

    @Test
    public void claimActivityCouponUseOneAndSeeUnusedList() throws Exception {
        UserCouponListActivity a = com.calnebex.ui.order.Billing.<UserCouponListActivity>entry(R.id.rl_user_coupon).get();
        // The claim banner and the first list both come from separate requests, so the test waits
        // for both.
        until(() -> shows(a, "您有1张优惠券待领取") && text(list(a, 0)).contains("满100减20"));
        // the used coupon (903) is neither listed nor counted; each shows its end date
        assertFalse(text(list(a, 0)).contains("满100减30"));
        assertTrue(text(list(a, 0)).contains("2030-12-31 到期"));
        AppHarness.tap(a.findViewById(R.id.rl_coupon_receive));
        until(() -> a.getSupportFragmentManager().findFragmentByTag("CouponDialog") != null);
        AppHarness.tap(((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CouponDialog")).getDialog().findViewById(R.id.tv_receive_coupon));
        until(() -> "优惠券领取成功".equals(toast()) && text(list(a, 0)).contains("新人代金券"));
        until(() -> a.findViewById(R.id.rl_coupon_receive).getVisibility() == View.GONE);
        String tabs = text(a.findViewById(R.id.tablayout));
        // After the claim, all three usable coupons count: the new voucher plus 901 and 902 gives
        // 3. Vouchers number 1 and discount coupons 2, and the used 903 stays out.
        assertTrue(tabs, tabs.contains("全部(3)") && tabs.contains("代金券(1)") && tabs.contains("满减券(2)") && tabs.contains("满赠券(0)"));

        RecyclerView r = list(a, 0);
        // Row 0 is coupon 901, as the decoded state below confirms.
        AppHarness.tap(r.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_coupon_use));
        Intent pay = next(a);
        assertEquals(WebPayActivity.class.getName(), pay.getComponent().getClassName());
        String url = pay.getStringExtra("web_url");
        assertTrue(url, url.contains("billing/app/recharge?state="));
        // The regex keeps only the text between state= and &token=. The MIME decoder skips
        // characters outside the Base64 alphabet, such as line breaks.
        String coupon = new String(Base64.getMimeDecoder().decode(url.replaceAll(".*state=([^&]*)&token=.*", "$1").trim()), "UTF-8");
        assertTrue(coupon, coupon.contains("\"id\":901") && coupon.contains("\"code\":\"MJ20\""));
        // the page reads state as a server reads a query value: URL-decoded, then plain Base64
        String read = new String(Base64.getDecoder().decode(java.net.URLDecoder.decode(url.replaceAll(".*state=([^&]*)&token=.*", "$1"), "UTF-8")), "UTF-8");
        assertTrue(read, read.contains("\"id\":901") && read.contains("\"code\":\"MJ20\""));

        text(r);
        // The link to invalid coupons sits in the list's footer view.
        AppHarness.tap(r.findViewById(R.id.tv_see_invalid_coupon));
        UserUnusedCouponsActivity unused = go(next(a));
        until(() -> shows(unused, "满减券MJ30"));
        // The unused page lists only the used coupon 903; the still-usable 902 and the claimed
        // voucher do not appear there.
        assertFalse(shows(unused, "满减券MJ50") || shows(unused, "新人代金券"));

        AppHarness.tap(((android.view.ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(2));
        // Page 2 is the discount tab: it lists 902 and not the voucher.
        until(() -> text(list(a, 2)).contains("满200减50"));
        assertFalse(text(list(a, 2)).contains("新人代金券"));
    }

    @Test
    public void pickerSplitsUsableAndReturnsTheTappedCoupon() throws Exception {
        com.calnebex.ui.main.MainActivity main = signIn();
        // With 150 as the amount, 901 (threshold 100) is usable and 902 (threshold 200) is not;
        // the used 903 is in neither list, so each tab shows 1.
        PaySelectCouponActivity.goPaySelectCouponActivity(main, PaySelectCouponActivity.SELECT_DISCOUNT_COUPON, "150", 0);
        PaySelectCouponActivity p = go(next(main));
        until(() -> text(p.findViewById(R.id.tablayout)).contains("可用满减券(1)") && text(p.findViewById(R.id.tablayout)).contains("不可用满减券(1)"));
        until(() -> text(list(p, 1)).contains("满200减50"));
        assertFalse(text(list(p, 0)).contains("满200减50"));
        // Choosing row 0 of the usable list finishes the picker with RESULT_OK, returning coupon
        // 901 as the SelectCoupon parcelable.
        row(list(p, 0), 0);
        assertTrue(p.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        FindUserCouponsBean.ResultBean.CouponVoListBean c = shadowOf(p).getResultIntent().getParcelableExtra("SelectCoupon");
        assertEquals(901, c.getId());
    }
}
