/*
 * Keeps one Room database open per process, with a file name built from the current user id and
 * region id. getInstance ignores its context once an instance exists, so after the user or region
 * changes, releaseRaysyncLocalDao must run first or the old database keeps being returned.
 */
package com.calnebex.ui.raysync;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calnebex.utils.UserInforUtils;

public abstract class RaysyncLocalDatabase extends RoomDatabase {
    /**
     * volatile ensures that a thread skipping the lock still sees a fully built instance once the
     * reference is set.
     */
    private static volatile RaysyncLocalDatabase instance;

    /**
     * 单例模式，防止存在多个database实例
     **/
    public static RaysyncLocalDatabase getInstance(Context context) {
        //双重检查加锁，保证只创建一个实例
        RaysyncLocalDatabase result = instance;
        if (result == null) {
            synchronized (RaysyncLocalDatabase.class) {
                // Read again inside the lock, because another thread may have built the instance
                // while this one waited.
                result = instance;
                if (result == null) {
                    //获取用户id和区域id后拼接数据库名称
                    long userId = UserInforUtils.getUserId(context);
                    // The name joins both ids; for example, user 12 in region 3 gives the file
                    // "12_3_raysync_local", so each user and region pair has separate data.
                    long regionId = UserInforUtils.getRegionId(context);
                    //创建RoomDatabase
                    result = Room.databaseBuilder(context,
                                    RaysyncLocalDatabase.class, userId + "_" + regionId + "_raysync_local")
                            //数据库升级迁移
                            .addMigrations()
                            //允许主线程访问数据库。
                            .allowMainThreadQueries()
                            //构建RoomDatabase
                            .build();
                    // The instance is published only after build() returns; until then, other
                    // threads keep finding null and block on the lock.
                    instance = result;
                }

            }
        }
        //返回RoomDatabase实例。
        return result;
    }


    /**
     * The current database is closed and the cached reference cleared. The next getInstance then opens a database named after
     * the current user and region.
     */
    public static void releaseRaysyncLocalDao() {
        // This uses the same lock as getInstance, so closing cannot interleave with the creation
        // of a new instance.
        synchronized (RaysyncLocalDatabase.class) {
            if (instance != null) {
                instance.close();
            }
            instance = null;
        }
    }

    public abstract RaysyncLocalDao basicDataDao();
}
