/*
 * Binds R.layout.popup_select_server_room, a LinearLayout root holding one RecyclerView, and
 * exposes that list as recServerRoom. Either inflate overload builds the tree and delegates to
 * bind. bind throws a NullPointerException naming recServerRoom when R.id.rec_server_room is not
 * in the tree.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

/**
 * Popup Select Server Room
 */
public final class PopupSelectServerRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recServerRoom;

    /**
     * Only bind calls this, after the RecyclerView lookup has succeeded, so both fields are
     * non-null.
     */
    private PopupSelectServerRoomBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recServerRoom) {
        this.rootView = rootView;
        this.recServerRoom = recServerRoom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSelectServerRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to inflate only shapes the root's LayoutParams; attaching happens through
     * addView and requires a non-null parent.
     */
    @NonNull
    public static PopupSelectServerRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_select_server_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSelectServerRoomBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if that view is missing.
        String missingId;
        missingId: {
            missingId = "recServerRoom";
            RecyclerView recServerRoom = (RecyclerView) rootView.findViewById(R.id.rec_server_room);
            if (recServerRoom == null) {
                break missingId;
            }

            // Reached only when the list was found; rootView must be a LinearLayout or this cast
            // throws ClassCastException.
            return new PopupSelectServerRoomBinding((LinearLayout) rootView, recServerRoom);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
