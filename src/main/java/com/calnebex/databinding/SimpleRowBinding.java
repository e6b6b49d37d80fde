/*
 * Binds R.layout.simple_row, a LinearLayout root with one TextView, and exposes that text view as
 * gridText. inflate creates the view tree and delegates to bind. bind throws a
 * NullPointerException naming gridText when R.id.grid_text cannot be found in the tree.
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
 * Simple Row
 */
public final class SimpleRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView gridText;

    private SimpleRowBinding(@NonNull LinearLayout rootView, @NonNull TextView gridText) {
        this.rootView = rootView;
        this.gridText = gridText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false and then calling addView gives the root LayoutParams from
     * parent while attaching it only on request; a true flag with a null parent fails at addView.
     */
    @NonNull
    public static SimpleRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.simple_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleRowBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if that view is missing.
        String missingId;
        missingId: {
            missingId = "gridText";
            TextView gridText = (TextView) rootView.findViewById(R.id.grid_text);
            if (gridText == null) {
                break missingId;
            }

            // Reached only with a non-null gridText; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new SimpleRowBinding((LinearLayout) rootView, gridText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
