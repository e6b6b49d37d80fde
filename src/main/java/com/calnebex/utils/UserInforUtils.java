/*
 * Keeps the signed-in user's profile and settings in SPUtils storage under fixed string keys.
 * saveUserInfor copies a UserInfoBean into storage in one pass, and the getters read single values
 * back, mostly defaulting to an empty string, 0 or false when nothing is stored. Region values are
 * stored per user by appending the user id to their key. That id is cached in the static user_Id,
 * which saveUserInfor and setUser_Id set and initUser_Id fills from storage while it is still 0.
 * The stop-strategy methods and isCanRenew take their context from QJUtils instead of a parameter.
 */
package com.calnebex.utils;

import android.content.Context;

import com.sylelio.utils.QJUtils;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.bean.UserVirtualsBean;

/**
 * 用于保存用户相关信息
 */

public class UserInforUtils {

    /**
     * These strings are the storage keys, so changing one makes values saved under the old text
     * unreachable.
     */
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_PHONE = "USER_PHONE";           //手机号
    public static final String USER_WX_NAME = "USER_WX_NAME";               //微信名称
    public static final String USER_QQ_NAME = "USER_QQ_NAME";               //QQ名称
    public static final String USER_SEX = "USER_SEX";
    public static final String USER_CITRIX = "USER_CITRIX";
    public static final String USER_AGE = "USER_AGE";
    public static final String USER_BIRTHDAY = "USER_BIRTHDAY";
    public static final String USER_BALANCE = "USER_BALANCE";
    public static final String USER_OPERATION = "USER_OPERATION";
    public static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";         //账户类型
    public static final String COMPANY_NAME = "COMPANY_NAME";         //公司名称
    public static final String USER_CUSTOMER_TYPE = "USER_CUSTOMER_TYPE";
    public static final String USER_FROM_CMCC = "USER_FROM_CMCC";     //是否是中移
    /**
     * Private, so the stored id is read back only through getUserId.
     */
    private static final String SPUTILS_USER_ID = "SPUTILS_USER_ID";

    public static final String REAL_UNION_ID = "REAL_UNION_ID";
    public static final String REAL_STATE = "REAL_STATE";
    public static final String THIRD_USER = "THIRD_USER";
    public static final String USER_LOGIN_NAME = "USER_LOGIN_NAME";
    public static final String USER_LOGIN_PHONE = "USER_LOGIN_PHONE";
    public static final String USER_EMAIL = "USER_EMAIL";

    /**
     * Used as prefixes, not whole keys: with user id 42, putRegionId writes under "regionId42", so
     * each user's region is kept separately.
     */
    public static final String REGION_ID = "regionId";
    public static final String REGION_NAME = "regionName";
    public static final String REGION_NET_NAME = "netName";
    /**
     * Written and read only by the putRaysync and getRaysync methods; saveUserInfor does not touch
     * them.
     */
    public static final String RAYSYNC_DOMAIN_NAME = "RAYSYNC_DOMAIN_NAME";
    public static final String RAYSYNC_ACCOUNT = "RAYSYNC_ACCOUNT";
    public static final String RAYSYNC_AD_PASSWORD = "RAYSYNC_AD_PASSWORD";

    public static final String STOP_STRATEGY = "STOP_STRATEGY";//终端释放策略
    public static final String STOP_TIME_OUT = "STOP_TIME_OUT";//终端释放时长
    /**
     * STOP_STRATEGY_TIME is written only through putStopStrategyTime, while the two keys above are
     * also set by saveUserInfor.
     */
    public static final String STOP_STRATEGY_TIME = "STOP_STRATEGY_TIME";//终端释放计算时间

    public static final String INVITE_CODE = "INVITE_CODE";//邀请码

    public static void saveUserInfor(Context mContext, UserInfoBean userInfoBean) {
        // Delegates with saveUserName true, so the stored user name is overwritten.
        saveUserInfor(mContext, userInfoBean, true);
    }

    public static void saveUserInfor(Context mContext, UserInfoBean userInfoBean, boolean saveUserName) {
        // Passing false keeps the currently stored user name, for example one set through
        // putUserName, while the other fields written below are replaced.
        if (saveUserName)
            SPUtils.putString(mContext, USER_NAME, userInfoBean.getUserName());
        SPUtils.putInt(mContext, USER_SEX, userInfoBean.getSex());
        SPUtils.putInt(mContext, USER_CUSTOMER_TYPE, userInfoBean.getCustomerType());
        SPUtils.putInt(mContext, USER_CITRIX, userInfoBean.getCitrix());
        SPUtils.putString(mContext, USER_PHONE, userInfoBean.getPhone());
        SPUtils.putString(mContext, USER_OPERATION, userInfoBean.getOperation());
        SPUtils.putDouble(mContext, USER_BALANCE, userInfoBean.getBalance());
        SPUtils.putInt(mContext, USER_AGE, userInfoBean.getAge());
        SPUtils.putInt(mContext, ACCOUNT_TYPE, userInfoBean.getAccountType());  //判断用户类型
        SPUtils.putString(mContext, COMPANY_NAME, userInfoBean.getCompany());  //获取公司名称
        SPUtils.putString(mContext, USER_WX_NAME, userInfoBean.getWxName());  //获取微信名称
        SPUtils.putString(mContext, USER_QQ_NAME, userInfoBean.getQqName());  //获取QQ名称
        SPUtils.putString(mContext, USER_EMAIL, userInfoBean.getEmail());  //获取邮箱
        // The cache is updated along with the stored id so that later region reads and writes in
        // this process use the new user's keys at once.
        user_Id = userInfoBean.getId();
        SPUtils.putLong(mContext, SPUTILS_USER_ID, userInfoBean.getId());

        SPUtils.putInt(mContext, REAL_STATE, userInfoBean.getRealState());  //获取实名认证是否通过的状态
        SPUtils.putString(mContext, REAL_UNION_ID, userInfoBean.getRealUnionId());  //获取实名认证的唯一标识
        SPUtils.putBoolean(mContext, USER_FROM_CMCC, userInfoBean.isCmcc());
        SPUtils.putInt(mContext, THIRD_USER, userInfoBean.getThirdUser());

        SPUtils.putInt(mContext, STOP_STRATEGY, userInfoBean.getStopStrategy());//终端释放策略
        SPUtils.putInt(mContext, STOP_TIME_OUT, userInfoBean.getStopTimeOut());//终端释放时长

        SPUtils.putString(mContext, INVITE_CODE, userInfoBean.getInviteCode());//邀请码
    }

    public static String getUserName(Context mContext) {
        return SPUtils.getString(mContext, USER_NAME, "");
    }

    public static String getUserPhone(Context mContext) {
        return SPUtils.getString(mContext, USER_PHONE, "");
    }

    public static int getCustomerType(Context mContext) {
        return SPUtils.getInt(mContext, USER_CUSTOMER_TYPE, 0);
    }

    public static int getSex(Context mContext) {
        return SPUtils.getInt(mContext, USER_SEX, 0);
    }

    public static int getAge(Context mContext) {
        return SPUtils.getInt(mContext, USER_AGE, 0);
    }

    public static String getOperation(Context mContext) {
        return SPUtils.getString(mContext, USER_OPERATION, "");
    }

    public static Double getUserBalance(Context mContext) {
        // Returns 0.0 when no balance was saved.
        return SPUtils.getDouble(mContext, USER_BALANCE, 0.0f);
    }

    public static int getAccountType(Context mContext) {
        return SPUtils.getInt(mContext, ACCOUNT_TYPE, 0);
    }

    public static String getCompanyName(Context mContext) {
        return SPUtils.getString(mContext, COMPANY_NAME, "");
    }

    /**
     * Login name and phone use keys of their own, separate from USER_NAME and USER_PHONE, and
     * saveUserInfor does not write them.
     */
    public static void putUserLoginName(Context mContext, String account) {
        SPUtils.putString(mContext, USER_LOGIN_NAME, account);
    }

    public static void putUserLoginPhone(Context mContext, String phoneNumber) {
        SPUtils.putString(mContext, USER_LOGIN_PHONE, phoneNumber);
    }

    public static String getUserLoginName(Context mContext) {
        return SPUtils.getString(mContext, USER_LOGIN_NAME, "");
    }

    public static String getUserLoginPhone(Context mContext) {
        return SPUtils.getString(mContext, USER_LOGIN_PHONE, "");
    }

    public static String getUserWxName(Context mContext) {
        return SPUtils.getString(mContext, USER_WX_NAME, "");
    }

    public static void putUserWxName(Context mContext, String wxName) {
        SPUtils.putString(mContext, USER_WX_NAME, wxName);
    }

    public static String getUserQqName(Context mContext) {
        return SPUtils.getString(mContext, USER_QQ_NAME, "");
    }

    public static void putUserQqName(Context mContext, String qqName) {
        SPUtils.putString(mContext, USER_QQ_NAME, qqName);
    }

    public static String getUserEmail(Context mContext) {
        return SPUtils.getString(mContext, USER_EMAIL, "");
    }

    public static void putUserEmail(Context mContext, String email) {
        SPUtils.putString(mContext, USER_EMAIL, email);
    }

    public static void putUserName(Context mContext, String userName) {
        SPUtils.putString(mContext, USER_NAME, userName);
    }

    public static long getUserId(Context mContext) {
        return SPUtils.getLong(mContext, SPUTILS_USER_ID, 0L);
    }

    public static String getUserRealUnionId(Context mContext) {
        return SPUtils.getString(mContext, REAL_UNION_ID, "");
    }

    public static void putUserPhone(Context mContext, String phone) {
        SPUtils.putString(mContext, USER_PHONE, phone);
    }

    public static int getRealState(Context mContext) {
        return SPUtils.getInt(mContext, REAL_STATE, 0);
    }

    public static int getThirdUser(Context mContext) {
        return SPUtils.getInt(mContext, THIRD_USER, 0);
    }

    public static boolean getIsCMCC(Context mContext) {
        return SPUtils.getBoolean(mContext, USER_FROM_CMCC, false);
    }

    /**
     * In-memory cache of the current user id, where 0 means not loaded; after a process restart it
     * is 0 again and is reloaded on the first region call.
     */
    private static long user_Id;
    public static void initUser_Id(Context mContext){
        // Reads storage only while the cache is 0; if no id was ever saved it stays 0 and region
        // keys end in 0, such as "regionName0".
        if(user_Id == 0){
            user_Id = getUserId(mContext);
        }
    }

    public static void setUser_Id(long newValue){
        // Changes only the cached id, not the stored one, so getUserId can still return the
        // earlier value while the region methods use the new one.
        user_Id = newValue;
    }

    public static long getRegionId(Context mContext) {
        // Loads the id first so the key matches the current user.
        initUser_Id(mContext);
        return SPUtils.getLong(mContext, REGION_ID + user_Id, 0L);
    }

    public static String getRegionName(Context mContext) {
        initUser_Id(mContext);
        return SPUtils.getString(mContext, REGION_NAME + user_Id, "");
    }

    public static String getRegionNetName(Context mContext) {
        initUser_Id(mContext);
        return SPUtils.getString(mContext, REGION_NET_NAME + user_Id, "");
    }

    public static void putRegionId(Context mContext, long regionId) {
        initUser_Id(mContext);
        SPUtils.putLong(mContext, REGION_ID + user_Id, regionId);
    }

    public static void putRegionName(Context mContext, String regionName) {
        initUser_Id(mContext);
        SPUtils.putString(mContext, REGION_NAME + user_Id, regionName);
    }

    public static void putRegionNetName(Context mContext, String regionNetName) {
        initUser_Id(mContext);
        SPUtils.putString(mContext, REGION_NET_NAME + user_Id, regionNetName);
    }

    /**
     * Unlike the region values, these keys are shared by all users and carry no user id.
     */
    public static String getRaysyncAccount(Context mContext) {
        return SPUtils.getString(mContext, RAYSYNC_ACCOUNT, "");
    }

    public static String getRaysyncPassword(Context mContext) {
        return SPUtils.getString(mContext, RAYSYNC_AD_PASSWORD, "");
    }

    public static String getRaysyncDomainName(Context mContext) {
        return SPUtils.getString(mContext, RAYSYNC_DOMAIN_NAME, "");
    }

    public static void putRaysyncAccount(Context mContext, String raysyncAccount) {
        SPUtils.putString(mContext, RAYSYNC_ACCOUNT, raysyncAccount);
    }

    public static void putRaysyncPassword(Context mContext, String raysyncPwd) {
        SPUtils.putString(mContext, RAYSYNC_AD_PASSWORD, raysyncPwd);
    }

    public static void putRaysyncDomainName(Context mContext, String domainName) {
        SPUtils.putString(mContext, RAYSYNC_DOMAIN_NAME, domainName);
    }

    public static void putStopStrategy(int strategy) {
        // Uses the context from QJUtils, so these can be called without a Context; the key is the
        // same one saveUserInfor writes.
        SPUtils.putInt(QJUtils.getContext(), STOP_STRATEGY, strategy);
    }

    public static void putStopTimeOut(int stopTimeOut) {
        SPUtils.putInt(QJUtils.getContext(), STOP_TIME_OUT, stopTimeOut);
    }

    public static void putStopStrategyTime(String time) {
        SPUtils.putString(QJUtils.getContext(), STOP_STRATEGY_TIME, time);
    }

    public static String getStopStrategyTime() {
        // Defaults to null rather than an empty string, so callers must handle null when no time
        // was saved.
        return SPUtils.getString(QJUtils.getContext(), STOP_STRATEGY_TIME, null);
    }

    public static int getStopStrategy() {
        return SPUtils.getInt(QJUtils.getContext(), STOP_STRATEGY, 0);
    }

    public static int getStopTimeOut() {
        return SPUtils.getInt(QJUtils.getContext(), STOP_TIME_OUT, 0);
    }

    /**
     * 得到保存的邀请码
     */
    public static String getInviteCode(Context mContext) {
        return SPUtils.getString(mContext, INVITE_CODE, "");
    }

    /**
     * 虚拟机类型为1或账户类型为3时不可续费
     */
    public static boolean isCanRenew(UserVirtualsBean.UserVirtual userVirtualBean) {
        // The virtual type is checked first, so type 1 gives false whatever the account; otherwise
        // the stored account type decides: 3 gives false, and an unset type (0) gives true.
        int virtualType = userVirtualBean.getVirtualType();
        if (virtualType == 1) {
            return false;
        }
        int accountType = getAccountType(QJUtils.getContext());
        return accountType != 3;
    }
}
