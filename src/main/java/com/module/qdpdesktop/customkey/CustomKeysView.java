/*
 * Builds a layer of on-screen key views from a scheme bean, turns each key's stored screen
 * fractions into pixel positions, and can turn the live views back into beans. setEditMode and
 * setDisplaySize must run before setCustomSchemeBean or addCustomKey, because each key view reads
 * the edit flag and the display size only when it is created. In edit mode a key click opens a
 * dialog whose size and alpha bars share scaleValue and alphaValue with a preview copy of that
 * key; its buttons delete the key or apply the values to it or to every key. Separately,
 * dispatchTouchEvent follows one extra finger that lands outside every child and reports its
 * movement to a FingerMoveListener.
 */
package com.module.qdpdesktop.customkey;

import android.animation.Animator;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.module.qdpdesktop.R;
import com.module.qdpdesktop.commom.ui.CustomizeEditMode;
import com.module.qdpdesktop.keyboard.KeyBoardHelper;
import com.sylelio.baselibrary.ui.CustomSeekBar;
import com.sylelio.utils.QJL;
import com.sylelio.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 自定义view
 */
public class CustomKeysView extends RelativeLayout implements CustomKeyListener {

    public static final String TAG = "CustomKeysView";
    /**
     * When true, key sizes come from the stored screen fractions instead of default dp sizes, keys
     * are disabled and no quit label is added.
     */
    private boolean isScale = false;
    private boolean isEditMode = false;
    /**
     * Index of the tracked pointer within the current event, or -1 when no pointer is tracked. It
     * is looked up again on each event because indexes shift as other fingers lift.
     */
    int mSelectIndex = -1;
    /**
     * Id of the one pointer being tracked, or -1. Only a secondary finger that lands outside every
     * child sets it.
     */
    int mSelectPointerId = -1;
    /**
     * Last seen position of the tracked pointer in this view's coordinates. Each move event
     * measures its delta from here.
     */
    private float lastX = 0;
    private float lastY = 0;
    private CustomSchemeBean customSchemeBean;
    private FingerMoveListener moveListener;
    private QuitViewListener quitListener;
    /**
     * Blocks a second edit dialog until the current one reports onDismissed.
     */
    private boolean isShowEditDialog = false;
    private RelativeLayout rl_button;
    /**
     * Pixel size that stored fractions are multiplied by. A value of 0 means it is not set yet,
     * and it is then filled from this view's own size.
     */
    private int heightDisplay;
    private int widthDisplay;
    /**
     * Dialog state shared by both seek bars, the preview and the apply buttons. rlAddCustomKey
     * seeds it from the clicked key when the dialog opens.
     */
    private float scaleValue;
    private float alphaValue;
    /**
     * One helper shared by all text keys. It is handed over only in play mode, meaning neither
     * edit nor scale mode.
     */
    private final KeyBoardHelper keyBoardHelper = new KeyBoardHelper();

    public CustomKeysView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomKeysView(Context context) {
        this(context, null);
    }

    public CustomKeysView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化自定义键控方案
     *
     * @param customSchemeBean
     * @param isScale
     */
    public void setCustomSchemeBean(CustomSchemeBean customSchemeBean, boolean isScale) {
        this.customSchemeBean = customSchemeBean;
        this.isScale = isScale;
        initCustomScheme();


        //不是修改模式，也不是蒙层模式时显示退出
        if (!isEditMode && !isScale) {
            addQuitTextView();
        }
    }

    /**
     * 设置修改模式
     *
     * @param isEditMode
     */
    public void setEditMode(boolean isEditMode) {
        // Only stored here. Keys that already exist keep the flag they were built with, so call
        // this before the scheme is set.
        this.isEditMode = isEditMode;

    }

    /**
     * 手动设置显示尺寸
     *
     * @param widthDisplay
     * @param heightDisplay
     */
    public void setDisplaySize(int widthDisplay, int heightDisplay) {
        // Once both values are nonzero, onLayout no longer overwrites them, so later size changes
        // of the view do not affect key placement.
        this.widthDisplay = widthDisplay;
        this.heightDisplay = heightDisplay;

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Falls back to this view's laid-out size only while the display size is still unset.
        if (widthDisplay == 0 || heightDisplay == 0) {
            widthDisplay = getWidth();
            heightDisplay = getHeight();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Without a listener no finger is tracked and events go straight to the children.
        if (moveListener == null) {
            return super.dispatchTouchEvent(event);
        }

        final int action = event.getActionMasked();
        final int actionIndex = event.getActionIndex();
        final int id = event.getPointerId(actionIndex);

        // An up event of the tracked pointer is handled here and not passed to the children. The
        // id is cleared before handleTouchEvent runs, so the id check there does not match and
        // mSelectIndex is simply looked up again on the next event.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            //当前抬起手指id不是当前选择id则返回
            if (mSelectPointerId != id) {
                return super.dispatchTouchEvent(event);
            } else {
                mSelectPointerId = -1;
                return handleTouchEvent(event);
            }
        }
        //查找上次记录的手指index
        mSelectIndex = event.findPointerIndex(mSelectPointerId);
        if (mSelectIndex != -1 && action == MotionEvent.ACTION_MOVE) {
            if (mSelectPointerId == id && mSelectIndex != actionIndex) {
                mSelectIndex = actionIndex;
                lastX = event.getX(actionIndex);
                lastY = event.getY(mSelectIndex);
            }
            handleTouchEvent(event);
        }
        // Only ACTION_POINTER_DOWN can start tracking, so the first finger down, which arrives as
        // ACTION_DOWN, is never tracked.
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // Adds this view's screen offset to the touch point, because isTouchScreenLocation
            // compares against each child's rectangle in screen coordinates.
            int[] selfLocation = {0, 0};
            getLocationOnScreen(selfLocation);
            float touchX = event.getX(actionIndex) + selfLocation[0];
            float touchY = event.getY(actionIndex) + selfLocation[1];
            //如果手指点击位置的子控件，就不处理事件
            int childCount = getChildCount();
            // Children include the quit label, so a finger that lands on it or on any key is left
            // to the children and is not tracked.
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View viewChild = getChildAt(i);
                    if (isTouchScreenLocation(viewChild, touchX, touchY)) {
                        //处理两个手指按在操控上的情况
                        if (mSelectIndex == actionIndex && mSelectPointerId != id) {
                            mSelectIndex = mSelectIndex;
                            lastX = event.getX(mSelectIndex);
                            lastY = event.getY(mSelectIndex);
                        }
                        return super.dispatchTouchEvent(event);
                    }
                }
            }
            //记录按下手指
            mSelectPointerId = id;
            mSelectIndex = event.findPointerIndex(mSelectPointerId);
            handleTouchEvent(event);
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Requires mSelectIndex to be a valid pointer index in this event and, for moves, a non-null
     * moveListener. dispatchTouchEvent checks both before calling. Always returns true.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            lastX = event.getX(mSelectIndex);
            lastY = event.getY(mSelectIndex);
        } else if (action == MotionEvent.ACTION_MOVE) {
            float nowX = event.getX(mSelectIndex);
            float nowY = event.getY(mSelectIndex);
            float dx = nowX - lastX;
            float dy = nowY - lastY;
            // Reports only when one axis moved more than 5 px since the previous event. Example:
            // from (100,100) to (103,108), dy is 8, so the listener gets dx 3 and dy 8.
            if (Math.abs(dx) > 5 || (Math.abs(dy) > 5)) {
                moveListener.toMove(event, nowX, nowY, dx, dy);
            }
            // The last position is updated even when nothing was reported, so a finger moving 3 px
            // per event never reaches the listener.
            lastX = nowX;
            lastY = nowY;

        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            int id = event.getPointerId(event.getActionIndex());
            // Resets tracking only when the lifted pointer is the tracked one. Other fingers
            // lifting leave the tracked pointer in place.
            if (id == mSelectPointerId) {
                lastX = 0;
                lastY = 0;
                mSelectIndex = -1;
                mSelectPointerId = -1;
            }
        }
        return true;
    }


    /**
     * 设置监听自定义键位触点位置
     *
     * @param listener
     */
    public void setFingerMoveListener(FingerMoveListener listener) {
        this.moveListener = listener;
    }

    /**
     * 判断触摸位置是否在当前view内
     *
     * @param view
     * @param x
     * @param y
     * @return
     */
    public boolean isTouchScreenLocation(View view, float x, float y) {
        int[] leftTop = {0, 0};
        view.getLocationOnScreen(leftTop);
        int right = leftTop[0] + view.getWidth();
        int bottom = leftTop[1] + view.getHeight();
        RectF touchResponseRect = new RectF(leftTop[0], leftTop[1], right, bottom);
        return touchResponseRect.contains(x, y);
    }

    /**
     * 初始化自定义键控方案
     */
    private void initCustomScheme() {
        // Clears every child, the quit label included, before adding one view per bean. A null
        // bean or an empty list leaves the layer empty.
        this.removeAllViews();
        if (customSchemeBean != null) {
            List<CustomKeyBean> customKeyList = customSchemeBean.getCustomKeyList();
            if (customKeyList != null && customKeyList.size() > 0) {
                for (CustomKeyBean CustomKey : customKeyList) {
                    addCustomKeyView(CustomKey);
                }
            }
        }
    }

    /**
     * 新增自定义按钮
     */
    public void addCustomKey(CustomKeyBean customKeyBean) {
        // Uses the edit and scale flags as they are now, and appends the view after any existing
        // children.
        addCustomKeyView(customKeyBean);
    }

    /**
     * 添加退出自定义
     */
    private void addQuitTextView() {
        // Adds a small label pinned to the top-right corner with 20dp margins. A click on it is
        // forwarded to quitListener if one is set.
        TextView tvQuitCustom = new TextView(getContext());
        tvQuitCustom.setTextSize(10);
        tvQuitCustom.setTextColor(getResources().getColor(R.color.c_CCFFFFFF));
        tvQuitCustom.setBackgroundResource(R.drawable.custom_keys_quit_button_bg);
        tvQuitCustom.setPadding(ResUtil.dp2px(6), ResUtil.dp2px(4), ResUtil.dp2px(6), ResUtil.dp2px(4));
        tvQuitCustom.setText("退出自定义");
        tvQuitCustom.setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_END);
        layoutParams.setMargins(0, ResUtil.dp2px(20), ResUtil.dp2px(20), 0);
        this.addView(tvQuitCustom, layoutParams);

        tvQuitCustom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quitListener != null) {
                    quitListener.onQuitView();
                }
            }
        });
    }

    /**
     * 设置退出自定义回调
     *
     * @param listener
     */
    public void setQuitListener(QuitViewListener listener) {
        this.quitListener = listener;

    }

    /**
     * 获取自定义方案控制
     */
    public CustomSchemeBean getCustomSchemeBean() {
        // Copies the live child views into the bean first, so the returned bean reflects any
        // dragging and resizing done so far. Returns null when no scheme was set.
        if (customSchemeBean != null) {
            saveCustomScheme();
        }
        return customSchemeBean;
    }

    /**
     * 获取当前自定义方案创建时间标记
     *
     * @return
     */
    public long getCustomSchemeCreateTime() {
        // Returns 0 when no scheme is set.
        if (customSchemeBean != null) {
            return customSchemeBean.getCreateTime();
        }
        return 0;
    }

    /**
     * 获取当前自定义方案名称
     *
     * @return
     */
    public String getCustomSchemeName() {
        // Returns an empty name when no scheme is set.
        if (customSchemeBean != null) {
            return customSchemeBean.getSchemeName();
        }
        return "";
    }

    public boolean isDefaultCustomScheme() {
        // Returns false when no scheme is set.
        if (customSchemeBean != null) {
            return customSchemeBean.isDefault();
        }
        return false;
    }

    /**
     * 添加自定义键位库
     */
    private void addCustomKeyView(CustomKeyBean customKeyBean) {
        if (customKeyBean == null) {
            return;
        }
        // If neither setDisplaySize nor a layout pass has run yet, getWidth() is still 0 here, and
        // every key is placed at 0,0.
        if (widthDisplay == 0 || heightDisplay == 0) {
            widthDisplay = getWidth();
            heightDisplay = getHeight();
        }
        // Example: a fraction of 0.25 times a width of 1920 gives 480 px before
        // CustomKeyHelp.getDecimal is applied with 2.
        float xCustom = CustomKeyHelp.getDecimal(2, customKeyBean.getxCustom() * widthDisplay);
        float yCustom = CustomKeyHelp.getDecimal(2, customKeyBean.getyCustom() * heightDisplay);
        int viewWidth = ResUtil.dp2px(customKeyBean.getWidthDefault());
        int viewHeight = ResUtil.dp2px(customKeyBean.getHeightDefault());
        //如果是当前变动时展示
        if (isScale) {
            viewWidth = (int) CustomKeyHelp.getDecimal(0, customKeyBean.getWidthCustom() * widthDisplay);
            viewHeight = (int) CustomKeyHelp.getDecimal(0, customKeyBean.getHeightCustom() * heightDisplay);
        }
        LayoutParams layoutParams = new LayoutParams(viewWidth, viewHeight);
        int keyType = customKeyBean.getKeyType();
        // keyType ranges pick the view class: 1 or below builds a text key, 2 to 6 an image key, 7
        // to 8 a round control key. Any type above 8 adds nothing.
        if (keyType <= 1) {
            TextCustomKey textCustomKey = new TextCustomKey(getContext());
            textCustomKey.buildView(customKeyBean);
            textCustomKey.setEditMode(isEditMode);
            // Only edit-mode keys report clicks back to this view, and those clicks open the edit
            // dialog.
            if (isEditMode) {
                textCustomKey.setCustomKeyListener(this);
            }
            if (isScale) {
                textCustomKey.setViewEnabled(false);
                textCustomKey.setTextSize(8);
            }
            if (!isEditMode && !isScale) {
                textCustomKey.setKeyBoardHelper(keyBoardHelper);
            }

            addView(textCustomKey, layoutParams);
            // The position is set after addView, by translation from the layout's top-left corner.
            textCustomKey.setX(xCustom);
            textCustomKey.setY(yCustom);
            return;
        }
        if (keyType <= 6) {
            ImageCustomKey imageCustomKey = new ImageCustomKey(getContext());
            imageCustomKey.buildView(customKeyBean);
            imageCustomKey.setEditMode(isEditMode);
            if (isEditMode) {
                imageCustomKey.setCustomKeyListener(this);
            }
            if (isScale) {
                imageCustomKey.setViewEnabled(false);
            }
            addView(imageCustomKey, layoutParams);
            imageCustomKey.setX(xCustom);
            imageCustomKey.setY(yCustom);
            return;
        }
        if (keyType <= 8) {
            RoundControlKey roundControlKey = new RoundControlKey(getContext());
            roundControlKey.buildView(customKeyBean);
            roundControlKey.setEditMode(isEditMode);
            if (isEditMode) {
                roundControlKey.setCustomKeyListener(this);
            }
            if (isScale) {
                roundControlKey.setViewEnabled(false);
            }
            addView(roundControlKey, layoutParams);
            roundControlKey.setX(xCustom);
            roundControlKey.setY(yCustom);
        }


    }


    /**
     * 保存自定义按钮到当前方案
     */
    public void saveCustomScheme() {
        // Requires a non-null scheme. The bean's key list is replaced with one bean per key view,
        // in child order.
        List<CustomKeyBean> customKeyList = getCustomSchemes();
        customSchemeBean.setCustomKeyList(customKeyList);
    }

    /**
     * 获取当前所有自定义键位列表
     *
     * @return
     */
    public List<CustomKeyBean> getCustomSchemes() {
        // The quit label is a plain TextView and is skipped. Every other child that is not one of
        // the three key classes is skipped too.
        int childCount = getChildCount();
        List<CustomKeyBean> customKeyList = new ArrayList<>();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View keyView = getChildAt(i);
                if (keyView instanceof TextCustomKey) {
                    customKeyList.add(textKeyTransBean((TextCustomKey) keyView));
                    continue;
                }
                if (keyView instanceof ImageCustomKey) {
                    customKeyList.add(imageKeyTransBean((ImageCustomKey) keyView));
                    continue;
                }
                if (keyView instanceof RoundControlKey) {
                    customKeyList.add(roundKeyTransBean((RoundControlKey) keyView));
                }
            }
        }
        return customKeyList;
    }

    /**
     * Inverse of addCustomKeyView, but it divides by the view's current getWidth and getHeight
     * rather than the display size. Example: x 480 in a 1920 px wide view gives 0.25. Only text
     * keys store their name and key codes. The default size is the actual pixel size converted
     * back to dp.
     */
    public CustomKeyBean textKeyTransBean(TextCustomKey textCustomKey) {
        CustomKeyBean customKeyBean = new CustomKeyBean();
        int width = getWidth();
        int height = getHeight();
        float xCustom = textCustomKey.getX() / width;
        xCustom = CustomKeyHelp.getDecimal(4, xCustom);
        float yCustom = textCustomKey.getY() / height;
        yCustom = CustomKeyHelp.getDecimal(4, yCustom);

        float viewWidth = textCustomKey.getWidth() / (float) width;
        viewWidth = CustomKeyHelp.getDecimal(4, viewWidth);
        float viewHeight = textCustomKey.getHeight() / (float) height;
        viewHeight = CustomKeyHelp.getDecimal(4, viewHeight);
        int viewWidthDefault = ResUtil.px2dp(textCustomKey.getWidth());
        int viewHeightDefault = ResUtil.px2dp(textCustomKey.getHeight());
        customKeyBean.setKeyName(textCustomKey.getKeyName());
        customKeyBean.setKeyType(textCustomKey.getKeyType());
        customKeyBean.setKeyCodes(textCustomKey.getKeycode());

        customKeyBean.setxCustom(xCustom);
        customKeyBean.setyCustom(yCustom);

        customKeyBean.setWidthDefault(viewWidthDefault);
        customKeyBean.setHeightDefault(viewHeightDefault);
        customKeyBean.setWidthCustom(viewWidth);
        customKeyBean.setHeightCustom(viewHeight);
        customKeyBean.setScaleRatio(textCustomKey.getScaleRatio());
        customKeyBean.setAlphaCustom(textCustomKey.getViewAlpha());


        return customKeyBean;
    }

    /**
     * Stores the same geometry, scale and alpha as text keys, but only the key type and no name or
     * key codes.
     */
    public CustomKeyBean imageKeyTransBean(ImageCustomKey imageCustomKey) {
        CustomKeyBean customKeyBean = new CustomKeyBean();
        int width = getWidth();
        int height = getHeight();
        float xCustom = imageCustomKey.getX() / width;
        xCustom = CustomKeyHelp.getDecimal(4, xCustom);
        float yCustom = imageCustomKey.getY() / height;
        yCustom = CustomKeyHelp.getDecimal(4, yCustom);

        float viewWidth = imageCustomKey.getWidth() / (float) width;
        viewWidth = CustomKeyHelp.getDecimal(4, viewWidth);
        float viewHeight = imageCustomKey.getHeight() / (float) height;
        viewHeight = CustomKeyHelp.getDecimal(4, viewHeight);
        int viewWidthDefault = ResUtil.px2dp(imageCustomKey.getWidth());
        int viewHeightDefault = ResUtil.px2dp(imageCustomKey.getHeight());

        customKeyBean.setKeyType(imageCustomKey.getKeyType());

        customKeyBean.setxCustom(xCustom);
        customKeyBean.setyCustom(yCustom);

        customKeyBean.setWidthDefault(viewWidthDefault);
        customKeyBean.setHeightDefault(viewHeightDefault);
        customKeyBean.setWidthCustom(viewWidth);
        customKeyBean.setHeightCustom(viewHeight);
        customKeyBean.setScaleRatio(imageCustomKey.getScaleRatio());
        customKeyBean.setAlphaCustom(imageCustomKey.getViewAlpha());


        return customKeyBean;
    }

    /**
     * Stores the same geometry, scale and alpha as image keys.
     */
    private CustomKeyBean roundKeyTransBean(RoundControlKey roundControlKey) {
        CustomKeyBean customKeyBean = new CustomKeyBean();
        int width = getWidth();
        int height = getHeight();
        float xCustom = roundControlKey.getX() / width;
        xCustom = CustomKeyHelp.getDecimal(4, xCustom);
        float yCustom = roundControlKey.getY() / height;
        yCustom = CustomKeyHelp.getDecimal(4, yCustom);

        float viewWidth = roundControlKey.getWidth() / (float) width;
        viewWidth = CustomKeyHelp.getDecimal(4, viewWidth);
        float viewHeight = roundControlKey.getHeight() / (float) height;
        viewHeight = CustomKeyHelp.getDecimal(4, viewHeight);
        int viewWidthDefault = ResUtil.px2dp(roundControlKey.getWidth());
        int viewHeightDefault = ResUtil.px2dp(roundControlKey.getHeight());

        customKeyBean.setKeyType(roundControlKey.getKeyType());

        customKeyBean.setxCustom(xCustom);
        customKeyBean.setyCustom(yCustom);

        customKeyBean.setWidthDefault(viewWidthDefault);
        customKeyBean.setHeightDefault(viewHeightDefault);
        customKeyBean.setWidthCustom(viewWidth);
        customKeyBean.setHeightCustom(viewHeight);
        customKeyBean.setScaleRatio(roundControlKey.getScaleRatio());
        customKeyBean.setAlphaCustom(roundControlKey.getViewAlpha());


        return customKeyBean;
    }

    @Override
    public void onCustomClick(View view) {
        if (isShowEditDialog) {
            return;
        }
        isShowEditDialog = true;
        showEditCustomDialog(view);
    }

    private void showEditCustomDialog(View view) {
        // The buttons delete the clicked key, apply the current size and alpha to every key, or
        // apply them to the clicked key only. Every listed view, the close icon included,
        // dismisses the dialog.
        Layer layer = AnyLayer.dialog(getContext())
                .contentView(com.calnebex.R.layout.adjust_customize_button_dialog)
                .gravity(Gravity.CENTER)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(true)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        int id = v.getId();
                        if (id == com.calnebex.R.id.tv_left) {
                            // Deleting also updates the shared CustomizeEditMode counters, so the
                            // edit screen's key count and its single direction or WASD key flags
                            // stay in step with the views.
                            CustomizeEditMode.customKeysSize--;
                            if (view instanceof RoundControlKey) {
                                RoundControlKey key = (RoundControlKey) view;
                                //7 方向键，8 WASD键
                                if (key.getKeyType() == 7) {
                                    CustomizeEditMode.hasDirectionKey = false;
                                } else if (key.getKeyType() == 8) {
                                    CustomizeEditMode.hasWasdKey = false;
                                }
                            }
                            removeView(view);
                        } else if (id == com.calnebex.R.id.tv_center) {

                            changeAllViewAttrs(scaleValue, alphaValue);

                        } else if (id == com.calnebex.R.id.tv_right) {

                            changeViewAttrs(view, scaleValue, alphaValue);
                        }
                        layer.dismiss();

                    }
                }, com.calnebex.R.id.tv_left, com.calnebex.R.id.tv_center,
                        com.calnebex.R.id.tv_right, com.calnebex.R.id.iv_close);
        layer.show();
        //添加预览按钮
        rl_button = layer.getView(com.calnebex.R.id.rl_button);

        // Type 0 builds the first preview from the clicked key and copies that key's scale and
        // alpha into scaleValue and alphaValue. The bars below are set from those values.
        rlAddCustomKey(rl_button, view, 0, 0);
        CustomSeekBar barButtonSize = layer.getView(com.calnebex.R.id.bar_button_size);
        TextView tvButtonSize = layer.getView(com.calnebex.R.id.tv_button_size);
        // The size bar's progress is the scale value itself, and the label shows one more.
        // Example: scale 2 shows "3".
        barButtonSize.setProgress((int) scaleValue);
        tvButtonSize.setText(String.valueOf((int) scaleValue + 1));
        // The listener is attached after the initial setProgress, so seeding the bar does not run
        // the preview rebuild below.
        barButtonSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                scaleValue = progress;
                tvButtonSize.setText(String.valueOf((int) scaleValue + 1));
                // Rebuilds the preview from the current preview child rather than from the
                // original key. This carries the alpha chosen so far into the new preview.
                rlAddCustomKey(rl_button, rl_button.getChildAt(0), 1, scaleValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        CustomSeekBar barButtonAlpha = layer.getView(com.calnebex.R.id.bar_button_alpha);
        TextView tvButtonAlpha = layer.getView(com.calnebex.R.id.tv_button_alpha);
        // Alpha 0 to 1 is shown as 0 to 100. Example: alpha 0.8 gives progress 80 and the label
        // "80%".
        int progress = (int) (alphaValue * 100);
        barButtonAlpha.setProgress((int) progress);
        tvButtonAlpha.setText(progress + "%");
        barButtonAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                alphaValue = 1f * progress / 100;
                tvButtonAlpha.setText(progress + "%");
                rlAddCustomKey(rl_button, rl_button.getChildAt(0), 2, alphaValue);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        layer.onDismissListener(new Layer.OnDismissListener() {
            @Override
            public void onDismissing(Layer target) {

            }

            @Override
            public void onDismissed(Layer target) {
                // Clearing the flag here lets the next key click open a new dialog.
                isShowEditDialog = false;
            }
        });

    }

    private void changeAllViewAttrs(float scaleValue, float alphaValue) {
        int childCount = getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                // Applies the values to every key view and leaves the quit label untouched.
                if (view instanceof TextCustomKey || view instanceof ImageCustomKey || view instanceof RoundControlKey) {
                    changeViewAttrs(view, scaleValue, alphaValue);
                }

            }
        }

    }

    private void changeViewAttrs(View view, float scaleValue, float alphaValue) {
        QJL.e(TAG, " === scaleValue " + scaleValue + " alphaValue " + alphaValue + "====");
        if (view instanceof TextCustomKey) {
            TextCustomKey textCustomKey = (TextCustomKey) view;
            LayoutParams layoutParams = (LayoutParams) textCustomKey.getLayoutParams();
            // Width and height both come from the same getScaleSize call, so the resized key is
            // always square.
            int width = getScaleSize(textCustomKey.getKeyType(), scaleValue);
            int height = getScaleSize(textCustomKey.getKeyType(), scaleValue);
            textCustomKey.setViewScale(scaleValue);

            layoutParams.width = height;
            layoutParams.height = width;

            textCustomKey.setLayoutParams(layoutParams);
            textCustomKey.setViewAlpha(alphaValue);
        } else if (view instanceof ImageCustomKey) {
            ImageCustomKey imageCustomKey = (ImageCustomKey) view;
            LayoutParams layoutParams = (LayoutParams) imageCustomKey.getLayoutParams();
            int width = getScaleSize(imageCustomKey.getKeyType(), scaleValue);
            int height = getScaleSize(imageCustomKey.getKeyType(), scaleValue);
            imageCustomKey.setViewScale(scaleValue);

            layoutParams.width = height;
            layoutParams.height = width;
            imageCustomKey.setLayoutParams(layoutParams);
            imageCustomKey.setViewAlpha(alphaValue);
        } else if (view instanceof RoundControlKey) {
            RoundControlKey roundControlKey = (RoundControlKey) view;
            LayoutParams layoutParams = (LayoutParams) roundControlKey.getLayoutParams();
            int width = getScaleSize(roundControlKey.getKeyType(), scaleValue);
            int height = getScaleSize(roundControlKey.getKeyType(), scaleValue);
            roundControlKey.setViewScale(scaleValue);

            layoutParams.width = height;
            layoutParams.height = width;

            roundControlKey.setLayoutParams(layoutParams);
            roundControlKey.setViewAlpha(alphaValue);
        }


    }

    /**
     * 添加自定义显示按钮尺寸
     */
    private void rlAddCustomKey(RelativeLayout rl_button, View view, int type, float progress) {
        // type 1 applies progress as the new scale, and type 2 applies progress as the new alpha.
        // Any other value copies both from the source view. Whichever attribute is not being
        // changed is copied from the source view and written back into scaleValue or alphaValue,
        // so the shared state always matches the preview.
        if (view instanceof TextCustomKey) {
            TextCustomKey textCustomKey = (TextCustomKey) view;
            TextCustomKey textCustomKeyPreview = new TextCustomKey(getContext());
            textCustomKeyPreview.setViewEnabled(false);
            int width = getScaleSize(textCustomKey.getKeyType(), progress);
            int height = getScaleSize(textCustomKey.getKeyType(), progress);
            if (type == 1) {
                textCustomKeyPreview.setViewScale(progress);
            } else {
                width = getScaleSize(textCustomKey.getKeyType(), textCustomKey.getScaleRatio());
                height = getScaleSize(textCustomKey.getKeyType(), textCustomKey.getScaleRatio());
                textCustomKeyPreview.setViewScale(textCustomKey.getScaleRatio());
                scaleValue = textCustomKey.getScaleRatio();
            }

            LayoutParams layoutParams = new LayoutParams(width, height);
            layoutParams.addRule(CENTER_IN_PARENT);
            textCustomKeyPreview.setKeyName(textCustomKey.getKeyName());
            if (type == 2) {
                textCustomKeyPreview.setViewAlpha(progress);
            } else {
                textCustomKeyPreview.setViewAlpha(textCustomKey.getViewAlpha());
                alphaValue = textCustomKey.getViewAlpha();
            }
            textCustomKeyPreview.setKeyType(textCustomKey.getKeyType());
            textCustomKeyPreview.setGravity(Gravity.CENTER);
            // The dialog container is cleared before the preview is added, so it holds exactly one
            // child and getChildAt(0) is always the preview.
            rl_button.removeAllViews();
            rl_button.addView(textCustomKeyPreview, layoutParams);
        } else if (view instanceof ImageCustomKey) {
            ImageCustomKey imageCustomKey = (ImageCustomKey) view;
            ImageCustomKey imageCustomKeyPreview = new ImageCustomKey(getContext());
            imageCustomKeyPreview.setViewEnabled(false);
            int width = getScaleSize(imageCustomKey.getKeyType(), progress);
            int height = getScaleSize(imageCustomKey.getKeyType(), progress);
            if (type == 1) {
                imageCustomKeyPreview.setViewScale(progress);
            } else {
                width = getScaleSize(imageCustomKey.getKeyType(), imageCustomKey.getScaleRatio());
                height = getScaleSize(imageCustomKey.getKeyType(), imageCustomKey.getScaleRatio());
                imageCustomKeyPreview.setViewScale(imageCustomKey.getScaleRatio());
                scaleValue = imageCustomKey.getScaleRatio();
            }
            LayoutParams layoutParams = new LayoutParams(width, height);
            layoutParams.addRule(CENTER_IN_PARENT);
            imageCustomKeyPreview.setKeyType(imageCustomKey.getKeyType());
            if (type == 2) {
                imageCustomKeyPreview.setViewAlpha(progress);
            } else {
                imageCustomKeyPreview.setViewAlpha(imageCustomKey.getViewAlpha());
                alphaValue = imageCustomKey.getViewAlpha();
            }

            rl_button.removeAllViews();
            rl_button.addView(imageCustomKeyPreview, layoutParams);
        } else if (view instanceof RoundControlKey) {
            RoundControlKey roundControlKey = (RoundControlKey) view;
            RoundControlKey roundControlKeyPreview = new RoundControlKey(getContext());
            roundControlKeyPreview.setViewEnabled(false);
            roundControlKeyPreview.setShowOnly(true);
            int width = getScaleSize(roundControlKey.getKeyType(), progress);
            int height = getScaleSize(roundControlKey.getKeyType(), progress);
            if (type == 1) {
                roundControlKeyPreview.setViewScale(progress);
            } else {
                width = getScaleSize(roundControlKey.getKeyType(), roundControlKey.getScaleRatio());
                height = getScaleSize(roundControlKey.getKeyType(), roundControlKey.getScaleRatio());
                roundControlKeyPreview.setViewScale(roundControlKey.getScaleRatio());
                scaleValue = roundControlKeyPreview.getScaleRatio();
            }
            // The round preview is drawn 36dp smaller than its key size. Example: scale 0 gives
            // 100dp, so the preview is 64dp.
            int wd = width - ResUtil.dp2px(36);
            int hd = height - ResUtil.dp2px(36);
            LayoutParams layoutParams = new LayoutParams(wd, hd);
            layoutParams.addRule(CENTER_IN_PARENT);
            roundControlKeyPreview.setKeyType(roundControlKey.getKeyType());
            if (type == 2) {
                roundControlKeyPreview.setViewAlpha(progress);
            } else {
                roundControlKeyPreview.setViewAlpha(roundControlKey.getViewAlpha());
                alphaValue = roundControlKey.getViewAlpha();
            }

            rl_button.removeAllViews();
            rl_button.addView(roundControlKeyPreview, layoutParams);

        }

    }

    /**
     * Maps a key type and a scale to a pixel size. Types 6 and below use 20 + 10×scale dp, so
     * scale 3 gives 50dp. Types 7 and 8 use 100 + 20×scale dp, so scale 3 gives 160dp. Any other
     * type uses 40dp. The dp value is truncated first, so scale 0.5 on type 6 gives 25dp.
     */
    public int getScaleSize(int type, float progress) {
        int size = ResUtil.dp2px(40);
        if (type <= 6) {
            size = ResUtil.dp2px((int) (20 + progress * 10));
        } else if (type <= 8) {
            size = ResUtil.dp2px((int) (100 + progress * 20));
        }
        return size;
    }

    /**
     * 手指移动监听
     */
    public interface FingerMoveListener {
        /**
         * x and y are the tracked pointer's position in this view. dx and dy are measured from the
         * previous move event, not from the last report.
         */
        void toMove(MotionEvent event, float x, float y, float dx, float dy);
    }

    /**
     * 退出自定义监听
     */
    public interface QuitViewListener {
        /**
         * Called when the quit label is clicked.
         */
        void onQuitView();
    }
}
