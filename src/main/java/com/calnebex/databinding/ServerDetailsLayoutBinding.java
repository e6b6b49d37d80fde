/*
 * Abstract base for the server-details screen layout: five TextViews for the desktop's
 * configuration, id, name, price and validity, two LinearLayout rows for price and validity, and
 * an included header exposed as its own HeadLayoutBinding. Instances come from inflate, or from
 * bind on an existing root. Both always use DataBindingUtil's default component.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ServerDetailsLayoutBinding extends ViewDataBinding {
  @NonNull public final TextView desktopConfigure;
  @NonNull public final TextView desktopId;
  @NonNull public final TextView desktopName;
  @NonNull public final TextView desktopPrice;
  @NonNull public final TextView desktopValidity;
  @NonNull public final LinearLayout llDesktopPrice;
  @NonNull public final LinearLayout llDesktopValidity;
  /**
   * The header is a nested binding, so its views are reached through serverDetailsHead rather than
   * directly.
   */
  @NonNull public final HeadLayoutBinding serverDetailsHead;

  /**
   * All references are supplied by the subclass after lookup and never change afterwards.
   */
  protected ServerDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desktopConfigure, TextView desktopId, TextView desktopName, TextView desktopPrice,
      TextView desktopValidity, LinearLayout llDesktopPrice, LinearLayout llDesktopValidity,
      HeadLayoutBinding serverDetailsHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desktopConfigure = desktopConfigure;
    this.desktopId = desktopId;
    this.desktopName = desktopName;
    this.desktopPrice = desktopPrice;
    this.desktopValidity = desktopValidity;
    this.llDesktopPrice = llDesktopPrice;
    this.llDesktopValidity = llDesktopValidity;
    this.serverDetailsHead = serverDetailsHead;
  }

  @NonNull
  public static ServerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.server_details_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of a server_details_layout inflation for this cast to succeed.
   */
  public static ServerDetailsLayoutBinding bind(@NonNull View view) {
    return (ServerDetailsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.server_details_layout);
  }
}
