/*
 * Declares the two network calls for disk binding: fetching desktops for a disk and binding a disk
 * to a desktop.
 */
package com.calnebex.clouddisk.binding;

import com.melrarix.Model;
import com.calnebex.bean.BindDesktopBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface DiskBindModel extends Model {

    Observable<Result<List<BindDesktopBean>>> getBindDesktops(RequestBody requestBody);

    Observable<Result> diskBindDesktop(RequestBody requestBody);
}
