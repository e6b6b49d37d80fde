/*
 * Shows the selected custom key scheme's name, its action buttons and a preview of its keys above
 * a RecyclerView of schemes. Every tap on a control goes to a single CustomizeListListener. A
 * caller registers the listener and fills the list obtained from getRecCustomize. It then calls
 * setCustomKeys each time the selection changes, and setFunctionButton decides which actions the
 * scheme allows.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.module.qdpdesktop.customkey.CustomKeysView;
import com.module.qdpdesktop.customkey.CustomSchemeBean;
import com.calnebex.R;

public class CustomizeButtonList extends LinearLayout implements View.OnClickListener {

    private RecyclerView recCustomize;
    private TextView tvCustomizeName;
    private ImageView ivDeleteButton, ivSetName;
    private TextView tvUseCustomize, tvSetCustomize, tvSetDefault, tvDefault;
    private CustomKeysView customKeysView;
    private LinearLayout llCustomizeName;
    /**
     * Null until setCustomizeListener is called; onClick drops every tap while it stays null.
     */
    private CustomizeListListener mListener;

    public CustomizeButtonList(Context context) {
        this(context, null);
    }

    public CustomizeButtonList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizeButtonList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as root attaches the layout's children directly inside this
     * LinearLayout, so the findViewById calls below search them. The add and close views stay
     * local because only their click listener is needed. The name row is not wired here;
     * setFunctionButton attaches or removes its listener per scheme.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_customize_button_list, this);
        ImageView ivListClose = findViewById(R.id.iv_list_close);
        recCustomize = (RecyclerView) findViewById(R.id.rec_customize);
        LinearLayout llAddCustomize = (LinearLayout) findViewById(R.id.ll_add_customize);
        llCustomizeName = (LinearLayout) findViewById(R.id.ll_customize_name);
        tvCustomizeName = (TextView) findViewById(R.id.tv_customize_name);
        ivDeleteButton = (ImageView) findViewById(R.id.iv_delete_button);
        ivSetName = (ImageView) findViewById(R.id.iv_set_name);
        tvUseCustomize = (TextView) findViewById(R.id.tv_use_customize);
        tvSetCustomize = (TextView) findViewById(R.id.tv_set_customize);
        tvSetDefault = (TextView) findViewById(R.id.tv_set_default);
        customKeysView = (CustomKeysView) findViewById(R.id.custom_key_view);
        tvDefault = (TextView) findViewById(R.id.tv_default);

        llAddCustomize.setOnClickListener(this);
        ivDeleteButton.setOnClickListener(this);
        tvUseCustomize.setOnClickListener(this);
        tvSetCustomize.setOnClickListener(this);
        tvSetDefault.setOnClickListener(this);
        ivListClose.setOnClickListener(this);

        // Makes the panel consume taps on its empty areas instead of letting them reach views
        // behind it.
        setClickable(true);
    }

    public void setCustomizeListener(CustomizeListListener listener) {
        mListener = listener;
    }

    /**
     * The caller supplies adapter and layout manager; nothing in this class sets them.
     */
    public RecyclerView getRecCustomize() {
        return recCustomize;
    }

    /**
     * Updates the action row before handing the scheme to the preview with true, where
     * CustomizeEditMode passes false for the same call.
     */
    public void setCustomKeys(CustomSchemeBean customSchemeBean) {
        setFunctionButton(customSchemeBean);
        customKeysView.setCustomSchemeBean(customSchemeBean, true);
    }

    public void setFunctionButton(CustomSchemeBean customSchemeBean) {
        if (customSchemeBean != null) {
            tvCustomizeName.setText(customSchemeBean.getSchemeName());
            // 判断是否是官方不可以删除
            if (customSchemeBean.isOfficial()) {
                // Official schemes lose rename, delete and edit controls, and the name row stops
                // reacting to taps. Delete uses INVISIBLE rather than GONE, so it keeps its space
                // in the row.
                ivSetName.setVisibility(GONE);
                ivDeleteButton.setVisibility(INVISIBLE);
                tvSetCustomize.setVisibility(GONE);
                llCustomizeName.setOnClickListener(null);
            } else {
                ivSetName.setVisibility(VISIBLE);
                ivDeleteButton.setVisibility(VISIBLE);
                tvSetCustomize.setVisibility(VISIBLE);
                llCustomizeName.setOnClickListener(this);
            }
            tvUseCustomize.setVisibility(VISIBLE);
            tvSetDefault.setVisibility(VISIBLE);
            // The set-default button toggles, so its label depends on whether this scheme already
            // is the default, and the badge appears only in that case.
            if (customSchemeBean.isDefault()) {
                tvDefault.setVisibility(VISIBLE);
                tvSetDefault.setText("取消默认");
            } else {
                tvDefault.setVisibility(GONE);
                tvSetDefault.setText("设为默认");
            }
        } else {
            // With no scheme every scheme-specific action is hidden or unclickable, leaving only
            // add and close able to fire callbacks.
            tvCustomizeName.setText("");
            ivSetName.setVisibility(GONE);
            ivDeleteButton.setVisibility(INVISIBLE);
            tvSetCustomize.setVisibility(INVISIBLE);
            tvUseCustomize.setVisibility(INVISIBLE);
            tvSetDefault.setVisibility(GONE);
            tvDefault.setVisibility(GONE);
            llCustomizeName.setOnClickListener(null);
        }
    }

    /**
     * Callbacks carry no arguments, so the receiver must track which scheme each one applies to.
     */
    public interface CustomizeListListener {

        void clickAddCustomize();

        void clickUseCustomize();

        void clickSetCustomize();

        void clickDeleteButton();

        void clickCustomizeName();

        void clickSetDefault();

        void clickListClose();
    }

    @Override
    public void onClick(View view) {
        // Views are matched by id, so one handler serves all seven wired controls.
        if (mListener == null) return;
        int id = view.getId();
        if (id == R.id.ll_add_customize) {
            mListener.clickAddCustomize();
        } else if (id == R.id.iv_delete_button) {
            mListener.clickDeleteButton();
        } else if (id == R.id.tv_use_customize) {
            mListener.clickUseCustomize();
        } else if (id == R.id.tv_set_customize) {
            mListener.clickSetCustomize();
        } else if (id == R.id.tv_set_default) {
            mListener.clickSetDefault();
        } else if (id == R.id.ll_customize_name) {
            mListener.clickCustomizeName();
        } else if (id == R.id.iv_list_close) {
            mListener.clickListClose();
        }
    }
}
