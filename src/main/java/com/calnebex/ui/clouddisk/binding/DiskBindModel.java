/*
 * Declares the two network calls of disk binding; each takes a prebuilt RequestBody and returns an
 * Rx Observable of the Result wrapper.
 */
package com.calnebex.ui.clouddisk.binding;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.BindDesktopBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface DiskBindModel extends Model {

    //获取机器列表
    Observable<Result<List<BindDesktopBean>>> getBindDesktops(RequestBody body);

    //数据盘绑定机器
    Observable<Result> diskBindDesktop(RequestBody body);

}
