/*
 * A RelativeLayout panel that lets the user turn the camera on or off, toggle mirroring, and pick
 * front or rear camera, resolution, frame rate and bitrate, then returns the choice through
 * DismissListener. show() fills the state from a CameraDetails or from defaults, reloads the
 * per-camera resolution and fps lists through CameraUtil, and writes the labels. Each row swaps
 * the main panel ll_camera for the shared RecyclerView, and item clicks in that list update one
 * index field. A click on rl_root either closes the list or, from the main panel, turns the
 * indices back into a CameraDetails, calls onDismiss and hides the view. Indices and lists must
 * stay in step, so reloadMsg runs before any position is computed or read.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.module.qdpdesktop.commom.utils.CameraUtil;
import com.module.qdpdesktop.ui.CameraDetails;
import com.calnebex.R;

import java.util.Arrays;
import java.util.List;

public class DesktopCameraSet extends RelativeLayout {
    private final RelativeLayout rl_root;
    private final LinearLayout ll_camera;
    private final SwitchCompat camera_open;
    private final SwitchCompat camera_img;
    private final RelativeLayout rl_camera_select;
    private final RelativeLayout rl_camera_resolution;
    private final RelativeLayout rl_camera_fps;
    private final RelativeLayout rl_camera_bits;

    private final TextView tv_camera_select;
    private final TextView tv_camera_resolution;
    private final TextView tv_camera_fps;
    private final TextView tv_camera_bits;

    private final TextView camera_image_title;
    private final TextView camera_select_title;
    private final TextView camera_resolution_title;
    private final TextView camera_fps_title;
    private final TextView camera_bits_title;

    private final RecyclerView rec_camera;
    private final CameraSelectAdapter adapter;

    private DismissListener listener;

    /**
     * Order matters: index 0 is the front camera and 1 the rear, which the camera row selection
     * and the adapter click handler both rely on.
     */
    private final List<String> cameras;
    /**
     * Index 0 is the null automatic slot added by reloadMsg, and real sizes start at index 1.
     */
    private List<Size> resolutions;
    private List<Integer> fpss;
    /**
     * The order must match checkBits and getSelectBits, which convert between these indices and
     * kbps values.
     */
    private final List<String> bits;

    /**
     * Positions into resolutions, fpss and bits, where resolutionPos 0 means automatic resolution.
     */
    private int resolutionPos;
    private int fpsPos;
    private int bitPos;
    boolean isFront;
    boolean videoMirror;
    boolean useCamera;

    public DesktopCameraSet(Context context) {
        this(context, null);
    }

    public DesktopCameraSet(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DesktopCameraSet(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.qdp_desktop_camera_set, this);
        rl_root = findViewById(R.id.rl_root);
        ll_camera = findViewById(R.id.ll_camera);
        camera_open = findViewById(R.id.camera_open);
        camera_img = findViewById(R.id.camera_img);
        rl_camera_select = findViewById(R.id.rl_camera_select);
        rl_camera_resolution = findViewById(R.id.rl_camera_resolution);
        rl_camera_fps = findViewById(R.id.rl_camera_fps);
        rl_camera_bits = findViewById(R.id.rl_camera_bits);
        tv_camera_select = findViewById(R.id.tv_camera_select);
        tv_camera_resolution = findViewById(R.id.tv_camera_resolution);
        tv_camera_fps = findViewById(R.id.tv_camera_fps);
        tv_camera_bits = findViewById(R.id.tv_camera_bits);
        camera_image_title = findViewById(R.id.camera_image_title);
        camera_select_title = findViewById(R.id.camera_select_title);
        camera_resolution_title = findViewById(R.id.camera_resolution_title);
        camera_fps_title = findViewById(R.id.camera_fps_title);
        camera_bits_title = findViewById(R.id.camera_bits_title);
        rec_camera = findViewById(R.id.rec_camera);
        adapter = new CameraSelectAdapter();
        rec_camera.setLayoutManager(new LinearLayoutManager(context));
        rec_camera.setAdapter(adapter);
        String[] arrays = {"前置摄像头", "后置摄像头"};
        cameras = Arrays.asList(arrays);
        String[] bitArrays = {"800kbps", "1Mbps", "2Mbps", "4Mbps", "6Mbps", "8Mbps"};
        bits = Arrays.asList(bitArrays);
        setClick();
    }

    /**
     * Asks CameraUtil for type 1 only when isFront is set and the device reports more than one
     * camera, and for type 0 otherwise, so a single-camera device always queries type 0. Both
     * lists are replaced, so any stored position must be recomputed afterwards.
     */
    private void reloadMsg() {
        int type = 0;
        if (Camera.getNumberOfCameras() > 1) {
            type = isFront ? 1 : 0;
        }
        resolutions = CameraUtil.getCameraSize(getContext(), type);
        // position 0 stands for the automatic resolution
        resolutions.add(0, null);
        fpss = CameraUtil.getCameraFps(getContext(), type);
    }

    /**
     * isFront is set before reloadMsg so the lists belong to the chosen camera, and the saved
     * values are then looked up as positions in those fresh lists.
     */
    public void show(CameraDetails data, boolean useCamera) {
        this.useCamera = useCamera;
        if (data != null) {
            isFront = data.isFront();
            reloadMsg();
            videoMirror = data.isVideoMirror();
            int localWidth = data.getLocalWidth();
            int localHeight = data.getLocalHeight();
            int fps = data.getFps();
            int bits = data.getBits();
            resolutionPos = checkResolution(localWidth, localHeight);
            fpsPos = checkFPS(fps);
            bitPos = checkBits(bits);
        } else {
            // With no saved details the defaults are the rear camera, automatic resolution, the
            // last fps entry and bit index 1, the 1Mbps entry.
            isFront = false;
            reloadMsg();
            videoMirror = false;
            resolutionPos = 0;
            if (fpss != null && fpss.size() > 0) {
                fpsPos = fpss.size() - 1;
            } else {
                fpsPos = 0;
            }
            bitPos = 1;
        }
        // camera_open.setChecked inside setCameraMsg calls the checked-change listener only when
        // the state actually changes, and that is when checkCameraState recolours the titles.
        setCameraMsg();
        setVisibility(View.VISIBLE);
        rec_camera.setVisibility(View.GONE);
        ll_camera.setVisibility(View.VISIBLE);
    }

    /**
     * Writes every label from the current indices. Resolutions show as width*height, for example
     * 1280*720, except index 0, which shows the automatic label.
     */
    private void setCameraMsg() {
        camera_open.setChecked(useCamera);
        camera_img.setChecked(videoMirror);
        String msg = isFront ? "前置摄像头" : "后置摄像头";
        tv_camera_select.setText(msg);
        if (resolutionPos == 0) {
            tv_camera_resolution.setText("自动(推荐)");
        } else {
            Size size = resolutions.get(resolutionPos);
            tv_camera_resolution.setText(size.getWidth() + "*" + size.getHeight());
        }
        Integer fps = fpss.get(fpsPos);
        tv_camera_fps.setText(fps + "FPS");
        String bit = bits.get(bitPos);
        tv_camera_bits.setText(bit);
    }

    /**
     * A positive fps returns the index of its exact match, or 0 when there is no match. A
     * non-positive fps gives the last index, and a null or empty list gives 0. For example, with
     * [15, 20, 30]: 20 gives 1, 25 gives 0 and 0 gives 2.
     */
    private int checkFPS(int fps) {
        int pos = 0;
        if (fpss != null && fpss.size() > 0) {
            if (fps > 0) {
                for (int i = 0; i < fpss.size(); i++) {
                    int fpsItem = fpss.get(i);
                    if (fpsItem == fps) {
                        return i;
                    }
                }
            } else {
                pos = fpss.size() - 1;
            }
        }
        return pos;
    }

    /**
     * The search starts at index 1 to skip the null automatic slot. A non-positive dimension, no
     * match, or a list holding only that slot returns 0, meaning automatic.
     */
    private int checkResolution(int width, int height) {
        int pos = 0;
        if (resolutions != null && resolutions.size() > 1 && width > 0 && height > 0) {
            for (int i = 1; i < resolutions.size(); i++) {
                Size sizeItem = resolutions.get(i);
                if (sizeItem.getWidth() == width && sizeItem.getHeight() == height) {
                    return i;
                }
            }
        }
        return pos;
    }

    private void setClick() {
        camera_open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                useCamera = isChecked;
                checkCameraState(useCamera);
            }
        });
        camera_img.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                videoMirror = isChecked;
            }
        });
        // Rows open the list only while the camera is on. The type given to setCameraDataSet (0
        // camera, 1 resolution, 2 fps, 3 bits) comes back as itemType in the adapter click and
        // chooses which index to update.
        rl_camera_select.setOnClickListener(v -> {
            if (!useCamera) {
                return;
            }
            ll_camera.setVisibility(View.GONE);
            rec_camera.setVisibility(View.VISIBLE);
            adapter.setCameraDataSet(0, cameras);
            // The highlight follows the cameras order: 0 for front, 1 for rear.
            adapter.setSelectPosition(isFront ? 0 : 1);
        });
        rl_camera_resolution.setOnClickListener(v -> {
            if (!useCamera) {
                return;
            }
            ll_camera.setVisibility(View.GONE);
            rec_camera.setVisibility(View.VISIBLE);
            adapter.setCameraDataSet(1, resolutions);
            adapter.setSelectPosition(resolutionPos);
        });
        rl_camera_fps.setOnClickListener(v -> {
            if (!useCamera) {
                return;
            }
            ll_camera.setVisibility(View.GONE);
            rec_camera.setVisibility(View.VISIBLE);
            adapter.setCameraDataSet(2, fpss);
            adapter.setSelectPosition(fpsPos);
        });
        rl_camera_bits.setOnClickListener(view -> {
            if (!useCamera) {
                return;
            }
            ll_camera.setVisibility(View.GONE);
            rec_camera.setVisibility(View.VISIBLE);
            adapter.setCameraDataSet(3, bits);
            adapter.setSelectPosition(bitPos);
        });
        // Does nothing until a listener is set. From the main panel it converts indices back to
        // values: width and height stay 0 for automatic, and bitPos goes through getSelectBits, so
        // index 2 becomes 2000.
        rl_root.setOnClickListener(v -> {
            if (listener != null) {
                if (ll_camera.getVisibility() == View.VISIBLE) {
                    int width = 0;
                    int height = 0;
                    if (resolutionPos > 0) {
                        Size size = resolutions.get(resolutionPos);
                        width = size.getWidth();
                        height = size.getHeight();
                    }
                    int fps = fpss.get(fpsPos);
                    int bits = getSelectBits(bitPos);
                    CameraDetails details = new CameraDetails(width, height, fps, bits, isFront, videoMirror);
                    listener.onDismiss(useCamera, details);
                    setVisibility(View.GONE);
                } else {
                    // While the list is open, a root click only returns to the main panel and
                    // changes no choice.
                    ll_camera.setVisibility(View.VISIBLE);
                    rec_camera.setVisibility(View.GONE);
                }
            }
        });
        adapter.setClick(new CameraSelectAdapter.ViewHolderClick() {
            @Override
            public void onClick(View view, int pos, int itemType) {
                if (itemType == 0) {
                    // Acts only when the picked camera differs from the current one, so picking
                    // the same camera keeps the lists and indices as they are.
                    if (isFront && pos == 1 || !isFront && pos == 0) {
                        isFront = pos == 0;
                        String msg = isFront ? "前置摄像头" : "后置摄像头";
                        tv_camera_select.setText(msg);
                        // Reloads the resolution and fps lists for the camera that was just
                        // picked, then maps the current choices onto them.
                        Size oldSize = resolutionPos > 0 ? resolutions.get(resolutionPos) : null;
                        // The old size and fps must be read before reloadMsg replaces the lists. A
                        // size missing on the new camera falls back to automatic, and a missing
                        // positive fps falls back to index 0.
                        int oldFps = fpss.get(fpsPos);
                        reloadMsg();
                        resolutionPos = oldSize == null ? 0 : checkResolution(oldSize.getWidth(), oldSize.getHeight());
                        fpsPos = checkFPS(oldFps);
                        setCameraMsg();
                    }
                } else if (itemType == 1) {
                    // The list position is stored directly, so picking the first item again means
                    // automatic.
                    resolutionPos = pos;
                    if (resolutionPos == 0) {
                        tv_camera_resolution.setText("自动(推荐)");
                    } else {
                        Size size = resolutions.get(resolutionPos);
                        tv_camera_resolution.setText(size.getWidth() + "*" + size.getHeight());
                    }
                } else if (itemType == 2) {
                    fpsPos = pos;
                    Integer fps = fpss.get(fpsPos);
                    tv_camera_fps.setText(fps + "FPS");
                } else if (itemType == 3) {
                    bitPos = pos;
                    String bit = bits.get(bitPos);
                    tv_camera_bits.setText(bit);
                }
                // Every item click returns to the main panel, including a repeat pick of the
                // current camera.
                rec_camera.setVisibility(View.GONE);
                ll_camera.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The two title colours show whether the settings apply. With the camera off the mirror switch
     * stops taking taps, while the other rows are blocked by their own useCamera checks.
     */
    private void checkCameraState(boolean useCamera) {
        if (useCamera) {
            setTextTitle(getResources().getColor(com.module.qdpdesktop.R.color.c_323634));
        } else {
            setTextTitle(getResources().getColor(com.module.qdpdesktop.R.color.c_848685));
        }
        camera_img.setClickable(useCamera);
    }

    private void setTextTitle(int color) {
        camera_image_title.setTextColor(color);
        camera_select_title.setTextColor(color);
        camera_resolution_title.setTextColor(color);
        camera_fps_title.setTextColor(color);
        camera_bits_title.setTextColor(color);
    }

    public void setDismissListener(DismissListener listener) {
        this.listener = listener;
    }

    public interface DismissListener {
        /**
         * Receives the switch state and the chosen values when the panel is closed from its main
         * view.
         */
        void onDismiss(boolean useCamera, CameraDetails details);
        void onCancel();
    }

    //获取码率选择位置
    private int checkBits(int bit) {
        // Inverse of getSelectBits: kbps values 800 to 8000 map to bits indices 0 to 5, and any
        // other value, including a non-positive one, selects index 1, the 1Mbps entry.
        int name1 = 0;
        if (bit > 0) {
            switch (bit) {
                case 800:
                    name1 = 0;
                    break;
                case 1000:
                    name1 = 1;
                    break;
                case 2000:
                    name1 = 2;
                    break;
                case 4000:
                    name1 = 3;
                    break;
                case 6000:
                    name1 = 4;
                    break;
                case 8000:
                    name1 = 5;
                    break;
                default:
                    name1 = 1;
                    break;
            }
        } else {
            name1 = 1;
        }
        return name1;
    }

    /**
     * Maps a bits index to kbps, so 3 gives 4000. An index outside 0 to 5 matches no case and
     * yields 800.
     */
    private int getSelectBits(int bitPos) {
        int s = 800;
        switch (bitPos) {
            case 0:
                s = 800;
                break;
            case 1:
                s = 1000;
                break;
            case 2:
                s = 2000;
                break;
            case 3:
                s = 4000;
                break;
            case 4:
                s = 6000;
                break;
            case 5:
                s = 8000;
                break;
        }
        return s;
    }
}
