/*
 * Connects Android layout resource ids and layout root tags to the binding classes that wrap each
 * inflated layout, for the androidx data binding runtime. A static table turns each R.layout id
 * into a small local constant from 1 to 78. getDataBinder switches on that constant, checks the
 * root view's tag against the one tag string that layout accepts, and constructs the matching
 * binding. getLayoutId goes the other way, from a tag string to an R.layout id, and
 * convertBrIdToString names the three binding variable ids. collectDependencies returns six
 * further mapper instances. All tables are static, filled once during class initialization, and
 * only read afterwards.
 */
package com.calnebex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.databinding.ActivityAboutUsBindingImpl;
import com.calnebex.databinding.ActivityAccountSecurityBindingImpl;
import com.calnebex.databinding.ActivityAccountSelectBindingImpl;
import com.calnebex.databinding.ActivityBindeEmailBindingImpl;
import com.calnebex.databinding.ActivityChangePasswordBindingImpl;
import com.calnebex.databinding.ActivityChangePhoneBindingImpl;
import com.calnebex.databinding.ActivityCloudDiskDetailsBindingImpl;
import com.calnebex.databinding.ActivityConnectSetBindingImpl;
import com.calnebex.databinding.ActivityConsumerDetailsBindingImpl;
import com.calnebex.databinding.ActivityConsumerDetailsListBindingImpl;
import com.calnebex.databinding.ActivityContactUsBindingImpl;
import com.calnebex.databinding.ActivityDesktopBindingImpl;
import com.calnebex.databinding.ActivityDesktopSettingBindingImpl;
import com.calnebex.databinding.ActivityDeviceChangeBindingImpl;
import com.calnebex.databinding.ActivityDeviceManageBindingImpl;
import com.calnebex.databinding.ActivityDeviceSettingBindingImpl;
import com.calnebex.databinding.ActivityDiskBindCheckBindingImpl;
import com.calnebex.databinding.ActivityDiskBindingBindingImpl;
import com.calnebex.databinding.ActivityDiskListBindingImpl;
import com.calnebex.databinding.ActivityDiskRecordDetailsBindingImpl;
import com.calnebex.databinding.ActivityEnterAccountInforBindingImpl;
import com.calnebex.databinding.ActivityExchangeCodeBindingImpl;
import com.calnebex.databinding.ActivityExchangeSuccessBindingImpl;
import com.calnebex.databinding.ActivityFeedbackLayoutBindingImpl;
import com.calnebex.databinding.ActivityForgetPasswordBindingImpl;
import com.calnebex.databinding.ActivityInputOccupationBindingImpl;
import com.calnebex.databinding.ActivityLogLayoutBindingImpl;
import com.calnebex.databinding.ActivityLoginBindingImpl;
import com.calnebex.databinding.ActivityLoginInvitationCodeBindingImpl;
import com.calnebex.databinding.ActivityLoginOtherBindingImpl;
import com.calnebex.databinding.ActivityMainBindingImpl;
import com.calnebex.databinding.ActivityNameAuthenticationBindingImpl;
import com.calnebex.databinding.ActivityNotificationBindingImpl;
import com.calnebex.databinding.ActivityOrderManagerBindingImpl;
import com.calnebex.databinding.ActivityPackageRecordDetailsBindingImpl;
import com.calnebex.databinding.ActivityPathSelectorBindingImpl;
import com.calnebex.databinding.ActivityPaySelectCouponBindingImpl;
import com.calnebex.databinding.ActivityPayWebviewBindingImpl;
import com.calnebex.databinding.ActivityPresellOrderDetailsBindingImpl;
import com.calnebex.databinding.ActivityQrLoginBindingImpl;
import com.calnebex.databinding.ActivityQrScanBindingImpl;
import com.calnebex.databinding.ActivityRaysyncListBindingImpl;
import com.calnebex.databinding.ActivityRaysyncTransferBindingImpl;
import com.calnebex.databinding.ActivityRealNameListBindingImpl;
import com.calnebex.databinding.ActivityRechargeRecordDetailsBindingImpl;
import com.calnebex.databinding.ActivitySettingBindingImpl;
import com.calnebex.databinding.ActivitySubAccountLoginBindingImpl;
import com.calnebex.databinding.ActivityUserCouponListBindingImpl;
import com.calnebex.databinding.ActivityUserUnusedCouponsBindingImpl;
import com.calnebex.databinding.ActivityUserWriteOffBindingImpl;
import com.calnebex.databinding.ActivityUserinfoDetailsBindingImpl;
import com.calnebex.databinding.ActivityWebviewBindingImpl;
import com.calnebex.databinding.ActivityWelcomeBindingImpl;
import com.calnebex.databinding.CloudTopViewListBindingImpl;
import com.calnebex.databinding.CloudTopViewPagerBindingImpl;
import com.calnebex.databinding.ClouddesktopFragmentBindingImpl;
import com.calnebex.databinding.DesktopMoreLayoutBindingImpl;
import com.calnebex.databinding.DialogCouponBindingImpl;
import com.calnebex.databinding.FragmentCloudDiskBindingImpl;
import com.calnebex.databinding.FragmentConsumerDetailsListBindingImpl;
import com.calnebex.databinding.FragmentNotifycationBindingImpl;
import com.calnebex.databinding.FragmentOrderRecordBindingImpl;
import com.calnebex.databinding.FragmentRaysyncTransferBindingImpl;
import com.calnebex.databinding.FragmentUserCouponListBindingImpl;
import com.calnebex.databinding.HeadLayoutBindingImpl;
import com.calnebex.databinding.ItemBannerBindingImpl;
import com.calnebex.databinding.ItemCloudDesktopPagerBindingImpl;
import com.calnebex.databinding.ItemNotificationBindingImpl;
import com.calnebex.databinding.ItemNotificationTabBindingImpl;
import com.calnebex.databinding.ItemSplashActivityBindingImpl;
import com.calnebex.databinding.NewHeadLayoutBindingImpl;
import com.calnebex.databinding.PopLoadingReconnectBindingImpl;
import com.calnebex.databinding.RegisterActivityBindingImpl;
import com.calnebex.databinding.SplashActivityBindingImpl;
import com.calnebex.databinding.UserinfoFragmentBindingImpl;
import com.calnebex.databinding.ViewDataDiskNoDataBindingImpl;
import com.calnebex.databinding.ViewMarqueeListViewBindingImpl;
import com.calnebex.databinding.ViewOrderEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance behaves the same and all lookups go through the
 * static tables. Four structures must agree for a layout to bind: its LAYOUT_ constant, its entry
 * in INTERNAL_LAYOUT_ID_LOOKUP, its case in the single-view getDataBinder switch, and its tag
 * entry in InnerLayoutIdLookup. If one of them is left out or disagrees, getDataBinder returns
 * null, getLayoutId returns 0, or a tag check throws, depending on which piece is wrong.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder reads 0 as "not one of this module's layouts", so a constant of 0 could never
   * reach its case. Each constant must also be unique, since the switch dispatches on it and Java
   * rejects duplicate case labels.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTSELECT = 3;

  private static final int LAYOUT_ACTIVITYBINDEEMAIL = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 6;

  private static final int LAYOUT_ACTIVITYCLOUDDISKDETAILS = 7;

  private static final int LAYOUT_ACTIVITYCONNECTSET = 8;

  private static final int LAYOUT_ACTIVITYCONSUMERDETAILS = 9;

  private static final int LAYOUT_ACTIVITYCONSUMERDETAILSLIST = 10;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 11;

  private static final int LAYOUT_ACTIVITYDESKTOP = 12;

  private static final int LAYOUT_ACTIVITYDESKTOPSETTING = 13;

  private static final int LAYOUT_ACTIVITYDEVICECHANGE = 14;

  private static final int LAYOUT_ACTIVITYDEVICEMANAGE = 15;

  private static final int LAYOUT_ACTIVITYDEVICESETTING = 16;

  private static final int LAYOUT_ACTIVITYDISKBINDCHECK = 17;

  private static final int LAYOUT_ACTIVITYDISKBINDING = 18;

  private static final int LAYOUT_ACTIVITYDISKLIST = 19;

  private static final int LAYOUT_ACTIVITYDISKRECORDDETAILS = 20;

  private static final int LAYOUT_ACTIVITYENTERACCOUNTINFOR = 21;

  private static final int LAYOUT_ACTIVITYEXCHANGECODE = 22;

  private static final int LAYOUT_ACTIVITYEXCHANGESUCCESS = 23;

  private static final int LAYOUT_ACTIVITYFEEDBACKLAYOUT = 24;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 25;

  private static final int LAYOUT_ACTIVITYINPUTOCCUPATION = 26;

  private static final int LAYOUT_ACTIVITYLOGLAYOUT = 27;

  private static final int LAYOUT_ACTIVITYLOGIN = 28;

  private static final int LAYOUT_ACTIVITYLOGININVITATIONCODE = 29;

  private static final int LAYOUT_ACTIVITYLOGINOTHER = 30;

  private static final int LAYOUT_ACTIVITYMAIN = 31;

  private static final int LAYOUT_ACTIVITYNAMEAUTHENTICATION = 32;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 33;

  private static final int LAYOUT_ACTIVITYORDERMANAGER = 34;

  private static final int LAYOUT_ACTIVITYPACKAGERECORDDETAILS = 35;

  private static final int LAYOUT_ACTIVITYPATHSELECTOR = 36;

  private static final int LAYOUT_ACTIVITYPAYSELECTCOUPON = 37;

  private static final int LAYOUT_ACTIVITYPAYWEBVIEW = 38;

  private static final int LAYOUT_ACTIVITYPRESELLORDERDETAILS = 39;

  private static final int LAYOUT_ACTIVITYQRLOGIN = 40;

  private static final int LAYOUT_ACTIVITYQRSCAN = 41;

  private static final int LAYOUT_ACTIVITYRAYSYNCLIST = 42;

  private static final int LAYOUT_ACTIVITYRAYSYNCTRANSFER = 43;

  private static final int LAYOUT_ACTIVITYREALNAMELIST = 44;

  private static final int LAYOUT_ACTIVITYRECHARGERECORDDETAILS = 45;

  private static final int LAYOUT_ACTIVITYSETTING = 46;

  private static final int LAYOUT_ACTIVITYSUBACCOUNTLOGIN = 47;

  private static final int LAYOUT_ACTIVITYUSERCOUPONLIST = 48;

  private static final int LAYOUT_ACTIVITYUSERUNUSEDCOUPONS = 49;

  private static final int LAYOUT_ACTIVITYUSERWRITEOFF = 50;

  private static final int LAYOUT_ACTIVITYUSERINFODETAILS = 51;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 52;

  private static final int LAYOUT_ACTIVITYWELCOME = 53;

  /**
   * From here the layout names no longer begin with activity_. The numbering simply continues in
   * the alphabetical order of the file names. The code depends only on each value being unique and
   * above zero, not on that order.
   */
  private static final int LAYOUT_CLOUDTOPVIEWLIST = 54;

  private static final int LAYOUT_CLOUDTOPVIEWPAGER = 55;

  private static final int LAYOUT_CLOUDDESKTOPFRAGMENT = 56;

  private static final int LAYOUT_DESKTOPMORELAYOUT = 57;

  private static final int LAYOUT_DIALOGCOUPON = 58;

  private static final int LAYOUT_FRAGMENTCLOUDDISK = 59;

  private static final int LAYOUT_FRAGMENTCONSUMERDETAILSLIST = 60;

  private static final int LAYOUT_FRAGMENTNOTIFYCATION = 61;

  private static final int LAYOUT_FRAGMENTORDERRECORD = 62;

  private static final int LAYOUT_FRAGMENTRAYSYNCTRANSFER = 63;

  private static final int LAYOUT_FRAGMENTUSERCOUPONLIST = 64;

  private static final int LAYOUT_HEADLAYOUT = 65;

  private static final int LAYOUT_ITEMBANNER = 66;

  private static final int LAYOUT_ITEMCLOUDDESKTOPPAGER = 67;

  private static final int LAYOUT_ITEMNOTIFICATION = 68;

  private static final int LAYOUT_ITEMNOTIFICATIONTAB = 69;

  private static final int LAYOUT_ITEMSPLASHACTIVITY = 70;

  private static final int LAYOUT_NEWHEADLAYOUT = 71;

  private static final int LAYOUT_POPLOADINGRECONNECT = 72;

  private static final int LAYOUT_REGISTERACTIVITY = 73;

  private static final int LAYOUT_SPLASHACTIVITY = 74;

  private static final int LAYOUT_USERINFOFRAGMENT = 75;

  private static final int LAYOUT_VIEWDATADISKNODATA = 76;

  private static final int LAYOUT_VIEWMARQUEELISTVIEW = 77;

  /**
   * The highest constant is 78, which equals the number of registered layouts and the initial
   * capacity given to both lookup tables. Capacity is only a sizing hint, so adding a 79th layout
   * would still work as long as every structure gets the new entry.
   */
  private static final int LAYOUT_VIEWORDEREMPTY = 78;

  /**
   * Keyed by R.layout resource ids, whose int values come from the resource build and are large
   * and sparse rather than 1 to 78. SparseIntArray keeps keys in a sorted array and finds them by
   * binary search, with no Integer boxing. It is written only in the static block below and read
   * by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // The static block runs once, when the class is initialized and before any method can read the
    // table, so no lookup sees a partly filled array. Each put maps one resource id to its local
    // constant. If two R.layout fields ever held the same int, the later put would replace the
    // earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_select, LAYOUT_ACTIVITYACCOUNTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binde_email, LAYOUT_ACTIVITYBINDEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_disk_details, LAYOUT_ACTIVITYCLOUDDISKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_set, LAYOUT_ACTIVITYCONNECTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consumer_details, LAYOUT_ACTIVITYCONSUMERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consumer_details_list, LAYOUT_ACTIVITYCONSUMERDETAILSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_desktop, LAYOUT_ACTIVITYDESKTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_desktop_setting, LAYOUT_ACTIVITYDESKTOPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_change, LAYOUT_ACTIVITYDEVICECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_manage, LAYOUT_ACTIVITYDEVICEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_setting, LAYOUT_ACTIVITYDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disk_bind_check, LAYOUT_ACTIVITYDISKBINDCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disk_binding, LAYOUT_ACTIVITYDISKBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disk_list, LAYOUT_ACTIVITYDISKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disk_record_details, LAYOUT_ACTIVITYDISKRECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_account_infor, LAYOUT_ACTIVITYENTERACCOUNTINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_code, LAYOUT_ACTIVITYEXCHANGECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_success, LAYOUT_ACTIVITYEXCHANGESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_layout, LAYOUT_ACTIVITYFEEDBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_occupation, LAYOUT_ACTIVITYINPUTOCCUPATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_layout, LAYOUT_ACTIVITYLOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_invitation_code, LAYOUT_ACTIVITYLOGININVITATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_other, LAYOUT_ACTIVITYLOGINOTHER);
    // Example: a caller binding activity_main passes R.layout.activity_main as layoutId. This
    // entry makes the lookup yield 31, and case LAYOUT_ACTIVITYMAIN then accepts only the tag
    // layout/activity_main_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_name_authentication, LAYOUT_ACTIVITYNAMEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_manager, LAYOUT_ACTIVITYORDERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_package_record_details, LAYOUT_ACTIVITYPACKAGERECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_path_selector, LAYOUT_ACTIVITYPATHSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_select_coupon, LAYOUT_ACTIVITYPAYSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_webview, LAYOUT_ACTIVITYPAYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_presell_order_details, LAYOUT_ACTIVITYPRESELLORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_login, LAYOUT_ACTIVITYQRLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_scan, LAYOUT_ACTIVITYQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_raysync_list, LAYOUT_ACTIVITYRAYSYNCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_raysync_transfer, LAYOUT_ACTIVITYRAYSYNCTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_list, LAYOUT_ACTIVITYREALNAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_record_details, LAYOUT_ACTIVITYRECHARGERECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_account_login, LAYOUT_ACTIVITYSUBACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_coupon_list, LAYOUT_ACTIVITYUSERCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_unused_coupons, LAYOUT_ACTIVITYUSERUNUSEDCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_write_off, LAYOUT_ACTIVITYUSERWRITEOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo_details, LAYOUT_ACTIVITYUSERINFODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_top_view_list, LAYOUT_CLOUDTOPVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_top_view_pager, LAYOUT_CLOUDTOPVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clouddesktop_fragment, LAYOUT_CLOUDDESKTOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desktop_more_layout, LAYOUT_DESKTOPMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon, LAYOUT_DIALOGCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_disk, LAYOUT_FRAGMENTCLOUDDISK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consumer_details_list, LAYOUT_FRAGMENTCONSUMERDETAILSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifycation, LAYOUT_FRAGMENTNOTIFYCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_record, LAYOUT_FRAGMENTORDERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raysync_transfer, LAYOUT_FRAGMENTRAYSYNCTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_coupon_list, LAYOUT_FRAGMENTUSERCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_layout, LAYOUT_HEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_desktop_pager, LAYOUT_ITEMCLOUDDESKTOPPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_tab, LAYOUT_ITEMNOTIFICATIONTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash_activity, LAYOUT_ITEMSPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_head_layout, LAYOUT_NEWHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_loading_reconnect, LAYOUT_POPLOADINGRECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_activity, LAYOUT_REGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.userinfo_fragment, LAYOUT_USERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_data_disk_no_data, LAYOUT_VIEWDATADISKNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_marquee_list_view, LAYOUT_VIEWMARQUEELISTVIEW);
    // Last of the 78 entries. A layout id not listed here gets 0 from the lookup, so getDataBinder
    // returns null for it and the id is left to whatever other mapper the caller consults.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_empty, LAYOUT_VIEWORDEREMPTY);
  }

  /**
   * Builds the binding for a layout with a single root view. Three checks run in order: whether
   * layoutId belongs to this module, whether the view carries a tag, and whether that tag is
   * exactly the string expected for that layout. Returns null only for layout ids it does not
   * know. For a known id it either returns a new binding or throws, never null. component is
   * passed unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id to the local constant. Example: the id registered above for
    // activity_login yields 28. An id from another module, or any unregistered int, yields
    // SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The zero test separates foreign layouts from local ones before any tag is read. A view from
    // another module's layout therefore never throws here, even without a tag; it falls through to
    // the final return null.
    if(localizedLayoutId > 0) {
      // The root's tag tells which layout file the view came from. It is read once and reused by
      // whichever case matches. view must not be null, or getTag throws a NullPointerException.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so it fails at once.
      // IllegalArgumentException, used by the mismatch branches below, is a subclass of
      // RuntimeException, so one catch of RuntimeException covers both kinds of failure.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with one exact string, construct that
      // layout's binding class on a match, and otherwise throw with the received tag in the
      // message. There is no default branch, but each constant from 1 to 78 has a case. A positive
      // lookup result therefore always returns or throws inside the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals is called on the string literal, so a tag of another type, such as an Integer,
          // simply fails the match instead of throwing a ClassCastException. The comparison is
          // exact and case-sensitive, with no trimming or prefix matching.
          if ("layout/activity_about_us_0".equals(tag)) {
            // A fresh binding object is built on every call and nothing is cached. Binding the
            // same view twice gives two separate objects.
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Example: R.layout.activity_about_us with a root tagged layout/activity_about_us_1
          // reaches this line. It throws "The tag for activity_about_us is invalid. Received:
          // layout/activity_about_us_1". String concatenation calls the tag's toString, so a tag
          // of any type shows up in the message.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          if ("layout/activity_account_security_0".equals(tag)) {
            return new ActivityAccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSELECT: {
          if ("layout/activity_account_select_0".equals(tag)) {
            return new ActivityAccountSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDEEMAIL: {
          if ("layout/activity_binde_email_0".equals(tag)) {
            return new ActivityBindeEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_binde_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_change_phone gives 6 and lands here. A root tagged
        // layout/activity_change_password_0 is rejected, because only the tag listed for constant
        // 6 passes, even though both layouts share the activity_change_ prefix.
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOUDDISKDETAILS: {
          if ("layout/activity_cloud_disk_details_0".equals(tag)) {
            return new ActivityCloudDiskDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloud_disk_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTSET: {
          if ("layout/activity_connect_set_0".equals(tag)) {
            return new ActivityConnectSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSUMERDETAILS: {
          if ("layout/activity_consumer_details_0".equals(tag)) {
            return new ActivityConsumerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consumer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSUMERDETAILSLIST: {
          if ("layout/activity_consumer_details_list_0".equals(tag)) {
            return new ActivityConsumerDetailsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consumer_details_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        // activity_desktop and activity_desktop_setting have separate constants, 12 and 13.
        // Because equals compares whole strings, layout/activity_desktop_setting_0 never satisfies
        // this case, although it begins with the same characters as the expected tag.
        case  LAYOUT_ACTIVITYDESKTOP: {
          if ("layout/activity_desktop_0".equals(tag)) {
            return new ActivityDesktopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_desktop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDESKTOPSETTING: {
          if ("layout/activity_desktop_setting_0".equals(tag)) {
            return new ActivityDesktopSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_desktop_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICECHANGE: {
          if ("layout/activity_device_change_0".equals(tag)) {
            return new ActivityDeviceChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMANAGE: {
          if ("layout/activity_device_manage_0".equals(tag)) {
            return new ActivityDeviceManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESETTING: {
          if ("layout/activity_device_setting_0".equals(tag)) {
            return new ActivityDeviceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_setting is invalid. Received: " + tag);
        }
        // activity_disk_bind_check is constant 17. Passing its resource id with a root tagged
        // layout/activity_disk_binding_0 throws here; it does not build the class of the
        // neighbouring layout.
        case  LAYOUT_ACTIVITYDISKBINDCHECK: {
          if ("layout/activity_disk_bind_check_0".equals(tag)) {
            return new ActivityDiskBindCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disk_bind_check is invalid. Received: " + tag);
        }
        // Constant 18 accepts only layout/activity_disk_binding_0. The class built is named
        // exactly as the import above gives it, and that name must match the import for the file
        // to compile.
        case  LAYOUT_ACTIVITYDISKBINDING: {
          if ("layout/activity_disk_binding_0".equals(tag)) {
            return new ActivityDiskBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disk_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISKLIST: {
          if ("layout/activity_disk_list_0".equals(tag)) {
            return new ActivityDiskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disk_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISKRECORDDETAILS: {
          if ("layout/activity_disk_record_details_0".equals(tag)) {
            return new ActivityDiskRecordDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disk_record_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERACCOUNTINFOR: {
          if ("layout/activity_enter_account_infor_0".equals(tag)) {
            return new ActivityEnterAccountInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_account_infor is invalid. Received: " + tag);
        }
        // Renaming a layout such as activity_exchange_code means changing five places together:
        // the R reference in the static block, this tag literal, the error message text, the
        // InnerLayoutIdLookup key and the import. If only the tag literal changes, this case
        // throws for a view that is otherwise correct.
        case  LAYOUT_ACTIVITYEXCHANGECODE: {
          if ("layout/activity_exchange_code_0".equals(tag)) {
            return new ActivityExchangeCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGESUCCESS: {
          if ("layout/activity_exchange_success_0".equals(tag)) {
            return new ActivityExchangeSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKLAYOUT: {
          if ("layout/activity_feedback_layout_0".equals(tag)) {
            return new ActivityFeedbackLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTOCCUPATION: {
          if ("layout/activity_input_occupation_0".equals(tag)) {
            return new ActivityInputOccupationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_occupation is invalid. Received: " + tag);
        }
        // layout/activity_log_layout_0 and layout/activity_login_0 share a prefix, but each case
        // accepts only its own full string. Ids 27 and 28 therefore cannot cross over.
        case  LAYOUT_ACTIVITYLOGLAYOUT: {
          if ("layout/activity_log_layout_0".equals(tag)) {
            return new ActivityLogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGININVITATIONCODE: {
          if ("layout/activity_login_invitation_code_0".equals(tag)) {
            return new ActivityLoginInvitationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_invitation_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINOTHER: {
          if ("layout/activity_login_other_0".equals(tag)) {
            return new ActivityLoginOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_other is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.activity_main gives 31 and reaches this case. A tag of
        // layout/activity_main_0 gives a new ActivityMainBindingImpl. A null tag would already
        // have thrown above. A tag of layout/activity_login_0 throws an IllegalArgumentException
        // whose message names activity_main.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAMEAUTHENTICATION: {
          if ("layout/activity_name_authentication_0".equals(tag)) {
            return new ActivityNameAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_name_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERMANAGER: {
          if ("layout/activity_order_manager_0".equals(tag)) {
            return new ActivityOrderManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPACKAGERECORDDETAILS: {
          if ("layout/activity_package_record_details_0".equals(tag)) {
            return new ActivityPackageRecordDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_record_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPATHSELECTOR: {
          if ("layout/activity_path_selector_0".equals(tag)) {
            return new ActivityPathSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_path_selector is invalid. Received: " + tag);
        }
        // The message text repeats the layout name separately from the literal in the if, so both
        // must be edited together to keep error reports accurate for constant 37.
        case  LAYOUT_ACTIVITYPAYSELECTCOUPON: {
          if ("layout/activity_pay_select_coupon_0".equals(tag)) {
            return new ActivityPaySelectCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_select_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYWEBVIEW: {
          if ("layout/activity_pay_webview_0".equals(tag)) {
            return new ActivityPayWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESELLORDERDETAILS: {
          if ("layout/activity_presell_order_details_0".equals(tag)) {
            return new ActivityPresellOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_presell_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRLOGIN: {
          if ("layout/activity_qr_login_0".equals(tag)) {
            return new ActivityQrLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRSCAN: {
          if ("layout/activity_qr_scan_0".equals(tag)) {
            return new ActivityQrScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAYSYNCLIST: {
          if ("layout/activity_raysync_list_0".equals(tag)) {
            return new ActivityRaysyncListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_raysync_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAYSYNCTRANSFER: {
          if ("layout/activity_raysync_transfer_0".equals(tag)) {
            return new ActivityRaysyncTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_raysync_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMELIST: {
          if ("layout/activity_real_name_list_0".equals(tag)) {
            return new ActivityRealNameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGERECORDDETAILS: {
          if ("layout/activity_recharge_record_details_0".equals(tag)) {
            return new ActivityRechargeRecordDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_record_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // Constant 47. Like every case, it reads only the tag; the view's class, its children and
        // component play no part in choosing which binding to build.
        case  LAYOUT_ACTIVITYSUBACCOUNTLOGIN: {
          if ("layout/activity_sub_account_login_0".equals(tag)) {
            return new ActivitySubAccountLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_account_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCOUPONLIST: {
          if ("layout/activity_user_coupon_list_0".equals(tag)) {
            return new ActivityUserCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERUNUSEDCOUPONS: {
          if ("layout/activity_user_unused_coupons_0".equals(tag)) {
            return new ActivityUserUnusedCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_unused_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERWRITEOFF: {
          if ("layout/activity_user_write_off_0".equals(tag)) {
            return new ActivityUserWriteOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_write_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFODETAILS: {
          if ("layout/activity_userinfo_details_0".equals(tag)) {
            return new ActivityUserinfoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // Cases from here on cover layouts whose names do not begin with activity_. They are
        // dispatched exactly like the ones above; a layout's name matters only through its literal
        // tag string.
        case  LAYOUT_CLOUDTOPVIEWLIST: {
          if ("layout/cloud_top_view_list_0".equals(tag)) {
            return new CloudTopViewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_top_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDTOPVIEWPAGER: {
          if ("layout/cloud_top_view_pager_0".equals(tag)) {
            return new CloudTopViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_top_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDDESKTOPFRAGMENT: {
          if ("layout/clouddesktop_fragment_0".equals(tag)) {
            return new ClouddesktopFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clouddesktop_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DESKTOPMORELAYOUT: {
          if ("layout/desktop_more_layout_0".equals(tag)) {
            return new DesktopMoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desktop_more_layout is invalid. Received: " + tag);
        }
        // Constant 58. A root inflated from this layout but tagged differently, for example with
        // the tag of another module's layout, is rejected here rather than passed on, because the
        // resource id has already marked it as local.
        case  LAYOUT_DIALOGCOUPON: {
          if ("layout/dialog_coupon_0".equals(tag)) {
            return new DialogCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOUDDISK: {
          if ("layout/fragment_cloud_disk_0".equals(tag)) {
            return new FragmentCloudDiskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_disk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSUMERDETAILSLIST: {
          if ("layout/fragment_consumer_details_list_0".equals(tag)) {
            return new FragmentConsumerDetailsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consumer_details_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFYCATION: {
          if ("layout/fragment_notifycation_0".equals(tag)) {
            return new FragmentNotifycationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifycation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERRECORD: {
          if ("layout/fragment_order_record_0".equals(tag)) {
            return new FragmentOrderRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAYSYNCTRANSFER: {
          if ("layout/fragment_raysync_transfer_0".equals(tag)) {
            return new FragmentRaysyncTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_raysync_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCOUPONLIST: {
          if ("layout/fragment_user_coupon_list_0".equals(tag)) {
            return new FragmentUserCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_coupon_list is invalid. Received: " + tag);
        }
        // head_layout and new_head_layout are separate entries, 65 and 71. layout/head_layout_0 is
        // a suffix of the other tag's text, but equals compares whole strings, so neither tag
        // matches the other case.
        case  LAYOUT_HEADLAYOUT: {
          if ("layout/head_layout_0".equals(tag)) {
            return new HeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDDESKTOPPAGER: {
          if ("layout/item_cloud_desktop_pager_0".equals(tag)) {
            return new ItemCloudDesktopPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_desktop_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONTAB: {
          if ("layout/item_notification_tab_0".equals(tag)) {
            return new ItemNotificationTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPLASHACTIVITY: {
          if ("layout/item_splash_activity_0".equals(tag)) {
            return new ItemSplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_splash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWHEADLAYOUT: {
          if ("layout/new_head_layout_0".equals(tag)) {
            return new NewHeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLOADINGRECONNECT: {
          if ("layout/pop_loading_reconnect_0".equals(tag)) {
            return new PopLoadingReconnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_loading_reconnect is invalid. Received: " + tag);
        }
        // Constant 73. Its resource name ends in _activity rather than beginning with activity_.
        // The tag literal follows the file name exactly as written: layout/register_activity_0.
        case  LAYOUT_REGISTERACTIVITY: {
          if ("layout/register_activity_0".equals(tag)) {
            return new RegisterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOFRAGMENT: {
          if ("layout/userinfo_fragment_0".equals(tag)) {
            return new UserinfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for userinfo_fragment is invalid. Received: " + tag);
        }
        // Constant 76. The expected tag is the file name wrapped as layout/<name>_0, the same
        // pattern used by all 78 cases.
        case  LAYOUT_VIEWDATADISKNODATA: {
          if ("layout/view_data_disk_no_data_0".equals(tag)) {
            return new ViewDataDiskNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_data_disk_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMARQUEELISTVIEW: {
          if ("layout/view_marquee_list_view_0".equals(tag)) {
            return new ViewMarqueeListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_marquee_list_view is invalid. Received: " + tag);
        }
        // Last case, constant 78. After it the switch ends, and control reaches the closing braces
        // only if no case ran, which the lookup and the full set of cases rule out for positive
        // values.
        case  LAYOUT_VIEWORDEREMPTY: {
          if ("layout/view_order_empty_0".equals(tag)) {
            return new ViewOrderEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_empty is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning layoutId is not one of the 78 layouts
    // registered here. null tells the caller this mapper has no binding for that id.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views, with the tag read from the first
   * one. It runs the same membership test and null-tag check as the single-view method. No case
   * here builds a binding, so every input that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup, so views[0] below is never
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 for foreign ids, 1 to 78 for local ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is examined; the other elements of views are never read. A null first
      // element makes getTag throw a NullPointerException.
      final Object tag = views[0].getTag();
      // Same rule as the single-view path: a local layout's first root must carry a tag, so a
      // tagless root fails here even though no binding would follow.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both a foreign id and a local id with a tagged first root end here with null.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the R.layout id. It returns 0 both for a null
   * tag and for a tag this module does not list, the same "not found" value that
   * INTERNAL_LAYOUT_ID_LOOKUP yields.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null keeps the result at 0 without touching InnerLayoutIdLookup, so a
    // null tag does not trigger that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and fills its 78 entries; later calls
    // only read. Example: "layout/activity_welcome_0" returns R.layout.activity_welcome, while
    // "layout/activity_welcome_1" or plain "activity_welcome" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. A missing key gives a null Integer, and converting
    // it straight to int would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name. Example: 0 gives "_all", 1 gives "data", 2 gives
   * "view". Any other id, including a negative one, gives null, because SparseArray.get returns
   * null for keys it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys is the first use of InnerBrLookup, which then runs its static block once.
    // Unlike getLayoutId this method needs no null guard, since an int key cannot be null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // A missing id is returned as null with no default name, so callers must handle null
    // themselves.
    return tmpVal;
  }

  /**
   * Lists the other mapper instances this one declares as dependencies. A new list holding new
   * instances is built on every call, so a caller that changes the returned list does not affect
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six add calls below, so the list does not grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first dependency comes from the androidx data binding base adapters package. Every entry
    // is written with its fully qualified name because each class is also called
    // DataBinderMapperImpl and would clash with this class's simple name if imported.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each dependency is created with its no-argument constructor. The position of each entry in
    // the list is the order of these add calls.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.raysync.DataBinderMapperImpl());
    result.add(new com.module.qdpdesktop.DataBinderMapperImpl());
    result.add(new com.calnebex.baselibrary.DataBinderMapperImpl());
    // Last of the six entries. Adding or removing one means adjusting the capacity above to keep
    // it equal to the number of add calls.
    result.add(new com.zalbero.sdk.cn.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs only when sKeys is first read, which happens only inside
   * convertBrIdToString. The table is therefore built only once a variable name is actually
   * requested.
   */
  private static class InnerBrLookup {
    /**
     * Three entries, keys 0 to 2, one for each binding variable id this module names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The keys must equal the int ids the binding classes use for these variables. If they
      // disagree, convertBrIdToString returns the wrong name or null.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "view");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId and is initialized lazily in the same way as
   * InnerBrLookup. Its keys are the same 78 tag literals checked in getDataBinder, and its values
   * are the same R.layout ids keyed in INTERNAL_LAYOUT_ID_LOOKUP. A tag that getLayoutId resolves
   * therefore leads back to a case that accepts that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 78 is a sizing hint only; the map stays correct if more keys are added
     * later.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(78);

    static {
      // com.calnebex.R here and the plain R in the outer static block are the same class, since
      // this file is in package com.calnebex. The fully qualified form changes nothing at run
      // time.
      sKeys.put("layout/activity_about_us_0", com.calnebex.R.layout.activity_about_us);
      sKeys.put("layout/activity_account_security_0", com.calnebex.R.layout.activity_account_security);
      sKeys.put("layout/activity_account_select_0", com.calnebex.R.layout.activity_account_select);
      sKeys.put("layout/activity_binde_email_0", com.calnebex.R.layout.activity_binde_email);
      sKeys.put("layout/activity_change_password_0", com.calnebex.R.layout.activity_change_password);
      sKeys.put("layout/activity_change_phone_0", com.calnebex.R.layout.activity_change_phone);
      sKeys.put("layout/activity_cloud_disk_details_0", com.calnebex.R.layout.activity_cloud_disk_details);
      sKeys.put("layout/activity_connect_set_0", com.calnebex.R.layout.activity_connect_set);
      sKeys.put("layout/activity_consumer_details_0", com.calnebex.R.layout.activity_consumer_details);
      sKeys.put("layout/activity_consumer_details_list_0", com.calnebex.R.layout.activity_consumer_details_list);
      sKeys.put("layout/activity_contact_us_0", com.calnebex.R.layout.activity_contact_us);
      sKeys.put("layout/activity_desktop_0", com.calnebex.R.layout.activity_desktop);
      sKeys.put("layout/activity_desktop_setting_0", com.calnebex.R.layout.activity_desktop_setting);
      sKeys.put("layout/activity_device_change_0", com.calnebex.R.layout.activity_device_change);
      sKeys.put("layout/activity_device_manage_0", com.calnebex.R.layout.activity_device_manage);
      sKeys.put("layout/activity_device_setting_0", com.calnebex.R.layout.activity_device_setting);
      sKeys.put("layout/activity_disk_bind_check_0", com.calnebex.R.layout.activity_disk_bind_check);
      sKeys.put("layout/activity_disk_binding_0", com.calnebex.R.layout.activity_disk_binding);
      sKeys.put("layout/activity_disk_list_0", com.calnebex.R.layout.activity_disk_list);
      sKeys.put("layout/activity_disk_record_details_0", com.calnebex.R.layout.activity_disk_record_details);
      sKeys.put("layout/activity_enter_account_infor_0", com.calnebex.R.layout.activity_enter_account_infor);
      sKeys.put("layout/activity_exchange_code_0", com.calnebex.R.layout.activity_exchange_code);
      sKeys.put("layout/activity_exchange_success_0", com.calnebex.R.layout.activity_exchange_success);
      sKeys.put("layout/activity_feedback_layout_0", com.calnebex.R.layout.activity_feedback_layout);
      sKeys.put("layout/activity_forget_password_0", com.calnebex.R.layout.activity_forget_password);
      sKeys.put("layout/activity_input_occupation_0", com.calnebex.R.layout.activity_input_occupation);
      sKeys.put("layout/activity_log_layout_0", com.calnebex.R.layout.activity_log_layout);
      sKeys.put("layout/activity_login_0", com.calnebex.R.layout.activity_login);
      sKeys.put("layout/activity_login_invitation_code_0", com.calnebex.R.layout.activity_login_invitation_code);
      sKeys.put("layout/activity_login_other_0", com.calnebex.R.layout.activity_login_other);
      sKeys.put("layout/activity_main_0", com.calnebex.R.layout.activity_main);
      sKeys.put("layout/activity_name_authentication_0", com.calnebex.R.layout.activity_name_authentication);
      sKeys.put("layout/activity_notification_0", com.calnebex.R.layout.activity_notification);
      sKeys.put("layout/activity_order_manager_0", com.calnebex.R.layout.activity_order_manager);
      sKeys.put("layout/activity_package_record_details_0", com.calnebex.R.layout.activity_package_record_details);
      sKeys.put("layout/activity_path_selector_0", com.calnebex.R.layout.activity_path_selector);
      sKeys.put("layout/activity_pay_select_coupon_0", com.calnebex.R.layout.activity_pay_select_coupon);
      sKeys.put("layout/activity_pay_webview_0", com.calnebex.R.layout.activity_pay_webview);
      sKeys.put("layout/activity_presell_order_details_0", com.calnebex.R.layout.activity_presell_order_details);
      sKeys.put("layout/activity_qr_login_0", com.calnebex.R.layout.activity_qr_login);
      sKeys.put("layout/activity_qr_scan_0", com.calnebex.R.layout.activity_qr_scan);
      sKeys.put("layout/activity_raysync_list_0", com.calnebex.R.layout.activity_raysync_list);
      sKeys.put("layout/activity_raysync_transfer_0", com.calnebex.R.layout.activity_raysync_transfer);
      sKeys.put("layout/activity_real_name_list_0", com.calnebex.R.layout.activity_real_name_list);
      sKeys.put("layout/activity_recharge_record_details_0", com.calnebex.R.layout.activity_recharge_record_details);
      sKeys.put("layout/activity_setting_0", com.calnebex.R.layout.activity_setting);
      sKeys.put("layout/activity_sub_account_login_0", com.calnebex.R.layout.activity_sub_account_login);
      sKeys.put("layout/activity_user_coupon_list_0", com.calnebex.R.layout.activity_user_coupon_list);
      sKeys.put("layout/activity_user_unused_coupons_0", com.calnebex.R.layout.activity_user_unused_coupons);
      sKeys.put("layout/activity_user_write_off_0", com.calnebex.R.layout.activity_user_write_off);
      sKeys.put("layout/activity_userinfo_details_0", com.calnebex.R.layout.activity_userinfo_details);
      sKeys.put("layout/activity_webview_0", com.calnebex.R.layout.activity_webview);
      sKeys.put("layout/activity_welcome_0", com.calnebex.R.layout.activity_welcome);
      sKeys.put("layout/cloud_top_view_list_0", com.calnebex.R.layout.cloud_top_view_list);
      sKeys.put("layout/cloud_top_view_pager_0", com.calnebex.R.layout.cloud_top_view_pager);
      sKeys.put("layout/clouddesktop_fragment_0", com.calnebex.R.layout.clouddesktop_fragment);
      sKeys.put("layout/desktop_more_layout_0", com.calnebex.R.layout.desktop_more_layout);
      sKeys.put("layout/dialog_coupon_0", com.calnebex.R.layout.dialog_coupon);
      sKeys.put("layout/fragment_cloud_disk_0", com.calnebex.R.layout.fragment_cloud_disk);
      sKeys.put("layout/fragment_consumer_details_list_0", com.calnebex.R.layout.fragment_consumer_details_list);
      sKeys.put("layout/fragment_notifycation_0", com.calnebex.R.layout.fragment_notifycation);
      sKeys.put("layout/fragment_order_record_0", com.calnebex.R.layout.fragment_order_record);
      sKeys.put("layout/fragment_raysync_transfer_0", com.calnebex.R.layout.fragment_raysync_transfer);
      sKeys.put("layout/fragment_user_coupon_list_0", com.calnebex.R.layout.fragment_user_coupon_list);
      sKeys.put("layout/head_layout_0", com.calnebex.R.layout.head_layout);
      sKeys.put("layout/item_banner_0", com.calnebex.R.layout.item_banner);
      sKeys.put("layout/item_cloud_desktop_pager_0", com.calnebex.R.layout.item_cloud_desktop_pager);
      sKeys.put("layout/item_notification_0", com.calnebex.R.layout.item_notification);
      sKeys.put("layout/item_notification_tab_0", com.calnebex.R.layout.item_notification_tab);
      sKeys.put("layout/item_splash_activity_0", com.calnebex.R.layout.item_splash_activity);
      sKeys.put("layout/new_head_layout_0", com.calnebex.R.layout.new_head_layout);
      sKeys.put("layout/pop_loading_reconnect_0", com.calnebex.R.layout.pop_loading_reconnect);
      sKeys.put("layout/register_activity_0", com.calnebex.R.layout.register_activity);
      sKeys.put("layout/splash_activity_0", com.calnebex.R.layout.splash_activity);
      sKeys.put("layout/userinfo_fragment_0", com.calnebex.R.layout.userinfo_fragment);
      sKeys.put("layout/view_data_disk_no_data_0", com.calnebex.R.layout.view_data_disk_no_data);
      sKeys.put("layout/view_marquee_list_view_0", com.calnebex.R.layout.view_marquee_list_view);
      // Last entry. Keep this list, the switch cases and INTERNAL_LAYOUT_ID_LOOKUP in step
      // whenever a layout is added, removed or renamed, or getLayoutId and getDataBinder will
      // disagree about that tag.
      sKeys.put("layout/view_order_empty_0", com.calnebex.R.layout.view_order_empty);
    }
  }
}
