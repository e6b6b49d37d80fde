/*
 * Read-only SSO user profile: name, phone, email, a company appeal state block and a list of
 * linked third-party entries.
 */
package com.calnebex.bean;

import java.util.List;

public class SSOUserInfoBean {
    private String userName;
    private String phone;
    private String email;
    private CompanyAppealRespBean companyAppealResp;
    private List<ThirdPartyRespsBean> thirdPartyResps;

    public String getUserName() { return userName; }
    public String getPhone() { return phone; }
    public String getEmail() { return email; }
    public CompanyAppealRespBean getCompanyAppealResp() { return companyAppealResp; }
    public List<ThirdPartyRespsBean> getThirdPartyResps() { return thirdPartyResps; }

    /**
     * Two int codes, state and take, interpreted by callers only.
     */
    public static class CompanyAppealRespBean {
        private int state;
        private int take;

        public int getState() { return state; }
        public int getTake() { return take; }
    }

    /**
     * One linked third-party account, identified by an int type and a nickname.
     */
    public static class ThirdPartyRespsBean {
        private int type;
        private String nickname;

        public int getType() { return type; }
        public String getNickname() { return nickname; }
    }
}
