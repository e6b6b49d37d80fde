/*
 * Holds typed references to the close icon, leading icon and ViewFlipper of the
 * view_marquee_list_view layout. Its static methods either inflate that layout or attach to a view
 * already inflated from it, and each passes the layout id to ViewDataBinding and casts the result.
 * The layout has no variables, so the class holds only these three view fields.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
* DataBinding for layout {@code view_marquee_list_view.xml}.
*/
public abstract class ViewMarqueeListViewBinding extends ViewDataBinding {
    //@formatter:off
    // Start of user viewable binding declarations.
    public final AppCompatImageView marqueeClose;
    public final AppCompatImageView marqueeIcon;
    /**
     * A ViewFlipper, so callers can add child views and switch between them through this field.
     */
    public final ViewFlipper viewFlipper;
    // End of user viewable binding declarations.
    //@formatter:on

    protected ViewMarqueeListViewBinding(@Nullable java.lang.Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount, @NonNull androidx.appcompat.widget.AppCompatImageView marqueeClose, @NonNull androidx.appcompat.widget.AppCompatImageView marqueeIcon, @NonNull android.widget.ViewFlipper viewFlipper) {
        // The three final fields are set only here and keep their views for the binding's
        // lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.marqueeClose = marqueeClose;
        this.marqueeIcon = marqueeIcon;
        this.viewFlipper = viewFlipper;
    }

    //@formatter:off
    @NonNull
    public static ViewMarqueeListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMarqueeListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the binding built for view_marquee_list_view extends this type.
        return (ViewMarqueeListViewBinding)ViewDataBinding.inflateInternal(inflater, com.calnebex.R.layout.view_marquee_list_view, root, attachToRoot, component);
    }
    //@formatter:on
    //@formatter:off
    @NonNull
    public static ViewMarqueeListViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the result is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMarqueeListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null root and false leaves the view for the caller to attach.
        return (ViewMarqueeListViewBinding)ViewDataBinding.inflateInternal(inflater, com.calnebex.R.layout.view_marquee_list_view, null, false, component);
    }
    //@formatter:on
    //@formatter:off
    @NonNull
    public static ViewMarqueeListViewBinding bind(@NonNull android.view.View view) {
        // The view must be the root of a view_marquee_list_view inflation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMarqueeListViewBinding bind(@NonNull android.view.View view,
            @Nullable Object component) {
        // Goes through ViewDataBinding.bind with this layout id, and the cast assumes a matching
        // view.
        return (ViewMarqueeListViewBinding)bind(component, view, com.calnebex.R.layout.view_marquee_list_view);
    }
    //@formatter:on
}
