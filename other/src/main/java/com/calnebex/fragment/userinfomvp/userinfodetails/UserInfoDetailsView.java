/*
 * View callbacks for a profile update result with its original type and values, and for a
 * successful username change.
 */
package com.calnebex.fragment.userinfomvp.userinfodetails;

import com.melrarix.IView;
import com.calnebex.bean.Result;

import java.util.HashMap;

public interface UserInfoDetailsView extends IView {
    void updateUserInfo(Result result, int type, HashMap<String, Object> hashMap);
    void updateNameSuc();
}
