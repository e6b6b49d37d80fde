/*
 * Binds R.layout.tab_fragment, a LinearLayout root with a single TextView, and exposes that view
 * as tabText. Both inflate overloads end in bind. bind returns a binding only when R.id.tab_text
 * is found, and otherwise throws a NullPointerException naming tabText.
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
 * Tab Fragment
 */
public final class TabFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tabText;

    private TabFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView tabText) {
        this.rootView = rootView;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no LayoutParams from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent only shapes the root's LayoutParams here; it is attached by addView only
     * when attachToParent is true.
     */
    @NonNull
    public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if that view is missing.
        String missingId;
        missingId: {
            missingId = "tabText";
            TextView tabText = (TextView) rootView.findViewById(R.id.tab_text);
            if (tabText == null) {
                break missingId;
            }

            // Requires rootView to be a LinearLayout; the TextView found is stored as is.
            return new TabFragmentBinding((LinearLayout) rootView, tabText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
