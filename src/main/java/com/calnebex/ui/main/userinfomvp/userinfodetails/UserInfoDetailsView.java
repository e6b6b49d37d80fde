/*
 * Callbacks through which a presenter reports a profile update result, with its change type and
 * values, or a successful rename.
 */
package com.calnebex.ui.main.userinfomvp.userinfodetails;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.Result;

import java.util.HashMap;

public interface UserInfoDetailsView extends IView {

    void updateUserInfo(Result result, int modifyType, HashMap<String, Object> valueMap);

    void updateNameSuc();

}
