/*
 * Callback the presenter invokes when the application request returns code 200.
 */
package com.calnebex.inviteactivity.agent;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.Result;

public interface ApplyAgentView extends IView {
    void getUserApply(Result result);
}
