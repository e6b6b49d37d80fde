/*
 * Binds R.layout.popup_show_qr_code, whose RelativeLayout root holds a CardView, two ImageViews
 * and a TextView, to typed public fields. inflate creates the tree and hands it to bind. bind
 * checks the four children in field order and builds the object only when all exist, so no field
 * of a returned binding is null. The first absent child ends the lookups and is named in the
 * thrown NullPointerException.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

/**
 * 二维码 展示弹窗
 */
public final class PopupShowQrCodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the AndroidX CardView, so bind casts the view under R.id.card_view_content to that
     * class and a view of another class fails that cast.
     */
    @NonNull
    public final CardView cardViewContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final TextView tvSaveCode;

    private PopupShowQrCodeBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardViewContent, @NonNull ImageView ivClose,
            @NonNull ImageView ivQrCode, @NonNull TextView tvSaveCode) {
        this.rootView = rootView;
        this.cardViewContent = cardViewContent;
        this.ivClose = ivClose;
        this.ivQrCode = ivQrCode;
        this.tvSaveCode = tvSaveCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupShowQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, only supplies LayoutParams during inflation; with attachToParent true it
     * must be non-null, because addView is called on it.
     */
    @NonNull
    public static PopupShowQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_show_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupShowQrCodeBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if that view is missing.
        String missingId;
        // The order of checks decides the report: if both iv_close and iv_qr_code are absent, the
        // break at ivClose fires first and the message ends in ivClose.
        missingId: {
            missingId = "cardViewContent";
            CardView cardViewContent = (CardView) rootView.findViewById(R.id.card_view_content);
            if (cardViewContent == null) {
                break missingId;
            }

            missingId = "ivClose";
            ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "ivQrCode";
            ImageView ivQrCode = (ImageView) rootView.findViewById(R.id.iv_qr_code);
            if (ivQrCode == null) {
                break missingId;
            }

            missingId = "tvSaveCode";
            TextView tvSaveCode = (TextView) rootView.findViewById(R.id.tv_save_code);
            if (tvSaveCode == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout, the type of the private field and of
            // getRoot's return value.
            return new PopupShowQrCodeBinding((RelativeLayout) rootView, cardViewContent, ivClose,
                    ivQrCode, tvSaveCode);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
