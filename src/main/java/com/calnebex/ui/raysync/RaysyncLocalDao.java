/*
 * Declares the reads and writes on RaysyncLocalDBBean records that RaysyncLocalDatabase hands out
 * through basicDataDao. The implementation is created there lazily, once per database instance.
 * Because that database allows main-thread queries, callers may use these methods from the UI
 * thread.
 */
package com.calnebex.ui.raysync;

import com.calnebex.ui.raysync.bean.RaysyncLocalDBBean;

import java.util.List;

public interface RaysyncLocalDao {
    /**
     * 查询所有数据
     **/
    public List<RaysyncLocalDBBean> getAllTask();
    /**
     * 查询唯一数据
     **/
    public RaysyncLocalDBBean findByTaskName(String taskName);

    public List<RaysyncLocalDBBean> getLoadingTask();

    public void insertBean(RaysyncLocalDBBean bean);

    /**
     * 删除数据库的内容
     **/
    public void delete(RaysyncLocalDBBean bean);

    public void updateRaysyncLocal(RaysyncLocalDBBean bean);

    public List<RaysyncLocalDBBean> getUpLoadTask();

    public int getOtherTaskNumber();

    public List<RaysyncLocalDBBean> getDownLoadTask();

    public RaysyncLocalDBBean findByTaskNameState(String taskName, int taskState);

    public List<RaysyncLocalDBBean> getDownLoadOverTask();

    public List<RaysyncLocalDBBean> getUpLoadOverTask();
}
