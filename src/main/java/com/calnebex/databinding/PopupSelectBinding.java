/*
 * Binds R.layout.popup_select, a layout with a LinearLayout root, to typed references for four
 * TextViews and one plain View found by ID. inflate builds the tree and passes it to bind, which
 * looks up each child in turn. The object is built only when all five are found; otherwise bind
 * throws a NullPointerException that names the first missing field.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

/**
 * Popup Select
 */
public final class PopupSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFour;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvTwo;

    /**
     * Declared as plain View, so bind does no cast here and a view of any class under
     * R.id.view_four is accepted.
     */
    @NonNull
    public final View viewFour;

    private PopupSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFour,
            @NonNull TextView tvOne, @NonNull TextView tvThree, @NonNull TextView tvTwo,
            @NonNull View viewFour) {
        this.rootView = rootView;
        this.tvFour = tvFour;
        this.tvOne = tvOne;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
        this.viewFour = viewFour;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against the parent without attaching gives the root LayoutParams from that parent;
     * addView then attaches it only when asked, which needs a non-null parent.
     */
    @NonNull
    public static PopupSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSelectBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if that view is missing.
        String missingId;
        // Lookups follow alphabetical field order, not the order the names count in: tv_four is
        // checked first, so when both tv_four and tv_one are absent the message names tvFour.
        missingId: {
            missingId = "tvFour";
            TextView tvFour = (TextView) rootView.findViewById(R.id.tv_four);
            if (tvFour == null) {
                break missingId;
            }

            missingId = "tvOne";
            TextView tvOne = (TextView) rootView.findViewById(R.id.tv_one);
            if (tvOne == null) {
                break missingId;
            }

            missingId = "tvThree";
            TextView tvThree = (TextView) rootView.findViewById(R.id.tv_three);
            if (tvThree == null) {
                break missingId;
            }

            missingId = "tvTwo";
            TextView tvTwo = (TextView) rootView.findViewById(R.id.tv_two);
            if (tvTwo == null) {
                break missingId;
            }

            missingId = "viewFour";
            View viewFour = rootView.findViewById(R.id.view_four);
            if (viewFour == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed; a root of another class
            // throws ClassCastException.
            return new PopupSelectBinding((LinearLayout) rootView, tvFour, tvOne, tvThree, tvTwo,
                    viewFour);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
