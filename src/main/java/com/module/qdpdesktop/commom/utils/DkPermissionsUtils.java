/*
 * Gates camera and microphone use behind a two-step flow: return success at once if the
 * permissions are already granted, otherwise show an explanation dialog and only ask the system
 * through XXPermissions after the user confirms it. Every entry point reports through the Result
 * callback, with success only when every requested permission was granted and fail on cancel,
 * partial grant or denial. The same dialog text is used for all three entry points.
 */
package com.module.qdpdesktop.commom.utils;

import android.app.Activity;
import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.module.qdpdesktop.ui.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class DkPermissionsUtils {

    /**
     * The explanation dialog only appears when CAMERA is not yet granted, so a granted user never
     * sees it and gets success synchronously on the calling thread.
     */
    public static void cameraPermissions(final Activity activity, final Result result) {
        if (hasPermissions(activity, Permission.CAMERA)) {
            result.success();
        } else {
            DialogUtils.showPermissionMsgDialog(
                activity,
                "需要申请相机和录音权限，用于视频和语音交互服务",
                view -> {
                    // The system request starts only from the confirm button of the dialog, so the
                    // user reads the reason before the system prompt appears.
                    XXPermissions.with(activity)
                        .permission(Permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is false when only part of the list was granted; with a
                                // single permission that still counts as failure.
                                if (all) {
                                    result.success();
                                } else {
                                    result.fail();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                result.fail();
                            }
                        });
                },
                view -> {
                    // Dismissing the explanation dialog counts as a refusal, so callers get fail
                    // without any system prompt being shown.
                    result.fail();
                }
            );
        }
    }

    /**
     * Same flow as cameraPermissions, applied to RECORD_AUDIO alone.
     */
    public static void microPermissions(final Activity activity, final Result result) {
        if (hasPermissions(activity, Permission.RECORD_AUDIO)) {
            result.success();
        } else {
            DialogUtils.showPermissionMsgDialog(
                activity,
                "需要申请相机和录音权限，用于视频和语音交互服务",
                view -> {
                    XXPermissions.with(activity)
                        .permission(Permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    result.success();
                                } else {
                                    result.fail();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                result.fail();
                            }
                        });
                },
                view -> {
                    result.fail();
                }
            );
        }
    }

    /**
     * The builder and the list are filled in parallel: the list is used for the already-granted
     * check, the builder for the later system request, so both must name the same permissions. For
     * example, isCamera true and isAudio false checks and requests CAMERA only.
     */
    public static void avPermissions(boolean isCamera, boolean isAudio, final Activity activity, final Result result) {
        final XXPermissions request = XXPermissions.with(activity);
        List<String> permissionses = new ArrayList<>();
        if (isCamera) {
            request.permission(Permission.CAMERA);
            permissionses.add(Permission.CAMERA);
        }
        if (isAudio) {
            request.permission(Permission.RECORD_AUDIO);
            permissionses.add(Permission.RECORD_AUDIO);
        }
        if (hasPermissions(activity, permissionses)) {
            result.success();
        } else {
            DialogUtils.showPermissionMsgDialog(
                activity,
                "需要申请相机和录音权限，用于视频和语音交互服务",
                view -> {
                    // Reuses the builder prepared before the dialog, so it requests exactly the
                    // permissions collected above.
                    request.request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                result.success();
                            } else {
                                result.fail();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            result.fail();
                        }
                    });
                },
                view -> {
                    result.fail();
                }
            );
        }
    }

    /**
     * 判断是否有针对单个权限的授权
     *
     * @param permissions 单个或多个权限
     * @return 是否都授权成功
     */
    public static boolean hasPermissions(Context context, final String... permissions) {
        return XXPermissions.isGranted(context, permissions);
    }

    /**
     * 判断是否有针对权限组的授权
     *
     * @param permissions 单个或多个权限组
     * @return 是否都授权成功
     */
    public static boolean hasPermissions(Context context, final List<String> permissions) {
        return XXPermissions.isGranted(context, permissions);
    }

    /**
     * Callback for the permission flows above; success means every requested permission is held,
     * fail covers cancel, partial grant and denial.
     */
    public interface Result {
        void success();
        void fail();
    }
}
