/*
 * Declares the typed view fields of the desktop screen layout and the static entry points that
 * inflate or bind it. A subclass finds and casts the views and passes them in, and the constructor
 * sets each final field once. Every factory ends in a ViewDataBinding call with layout
 * activity_desktop. Each one either uses the default component from DataBindingUtil or takes one
 * explicitly. The inflate forms differ only in whether a parent and an attach flag are given, and
 * bind wraps a view already inflated from this layout.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDesktopBinding extends ViewDataBinding {
    @NonNull
    public final com.calnebex.view.ExtendScreenView extendScreenLayout;
    /**
     * The implementing subclass fills this with slot 0 of its mapped views, the root of the
     * layout.
     */
    @NonNull
    public final android.widget.RelativeLayout flGameRoot;
    /**
     * Typed only as View, so callers need a cast for anything more specific.
     */
    @NonNull
    public final View loadingProgressDialogGame;
    @NonNull
    public final com.module.qdpdesktop.commom.ui.MenuInletView menuInlet;
    @NonNull
    public final com.zalbero.sdk.cn.view.RayStreamView rayStreamView;
    @NonNull
    public final android.widget.RelativeLayout rlKeyboard;
    @NonNull
    public final com.module.qdpdesktop.commom.ui.SideDrawerMenu sideDrawerMenu;
    @NonNull
    public final com.module.qdpdesktop.commom.ui.DesktopSuspensionBallQdb suspensionBallQdb;
    @NonNull
    public final com.module.qdpdesktop.customkey.CustomKeysView useCustomKeys;
    @NonNull
    public final com.module.qdpdesktop.commom.ui.CustomMouseView viewCustomMouse;

    /**
     * _localFieldCount sizes the observable slots in the base class. The views arrive already
     * found and cast, so this class never searches the tree itself.
     */
    protected ActivityDesktopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnebex.view.ExtendScreenView extendScreenLayout, android.widget.RelativeLayout flGameRoot
        , View loadingProgressDialogGame, com.module.qdpdesktop.commom.ui.MenuInletView menuInlet
        , com.zalbero.sdk.cn.view.RayStreamView rayStreamView, android.widget.RelativeLayout rlKeyboard
        , com.module.qdpdesktop.commom.ui.SideDrawerMenu sideDrawerMenu
        , com.module.qdpdesktop.commom.ui.DesktopSuspensionBallQdb suspensionBallQdb
        , com.module.qdpdesktop.customkey.CustomKeysView useCustomKeys
        , com.module.qdpdesktop.commom.ui.CustomMouseView viewCustomMouse
    ) {
        // The base constructor runs first, then each final field is set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.extendScreenLayout = extendScreenLayout;
        this.flGameRoot = flGameRoot;
        this.loadingProgressDialogGame = loadingProgressDialogGame;
        this.menuInlet = menuInlet;
        this.rayStreamView = rayStreamView;
        this.rlKeyboard = rlKeyboard;
        this.sideDrawerMenu = sideDrawerMenu;
        this.suspensionBallQdb = suspensionBallQdb;
        this.useCustomKeys = useCustomKeys;
        this.viewCustomMouse = viewCustomMouse;
    }

    @NonNull
    public static ActivityDesktopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the app-wide default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDesktopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root and attachToRoot are passed to the layout inflation as given. A null root
        // leaves the new view detached from any parent.
        return ViewDataBinding.<ActivityDesktopBinding>inflateInternal(inflater, com.calnebex.R.layout.activity_desktop, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDesktopBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the four-argument form with no parent and no attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDesktopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the inflated root on its own.
        return ViewDataBinding.<ActivityDesktopBinding>inflateInternal(inflater, com.calnebex.R.layout.activity_desktop, null, false, component);
    }

    @NonNull
    public static ActivityDesktopBinding bind(@NonNull View view) {
        // Same as the two-argument bind with the default component filled in.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDesktopBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding for layout activity_desktop over the given view, then narrows the
        // result to this type.
        return (ActivityDesktopBinding)bind(component, view, com.calnebex.R.layout.activity_desktop);
    }
}
