/*
 * Gives typed access to the view_item_product_type layout: a LinearLayout root holding six
 * LinearLayout containers, one RecyclerView and seven TextViews. inflate creates the tree and
 * calls bind. bind resolves all fourteen children in a fixed order and throws at the first one not
 * found. Only a complete set reaches the private constructor. Callers then fill the text views,
 * can reach the container layouts through their own fields, and give recMark its items.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class ViewItemProductTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCpu;

  @NonNull
  public final LinearLayout llDownBandWidth;

  @NonNull
  public final LinearLayout llGpuName;

  @NonNull
  public final LinearLayout llMemory;

  @NonNull
  public final LinearLayout llSsd;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * This binding sets no adapter or layout manager here; a RecyclerView shows no items until both
   * are set.
   */
  @NonNull
  public final RecyclerView recMark;

  @NonNull
  public final TextView tvCardMark;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvDownBandWidth;

  @NonNull
  public final TextView tvGpuName;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSsd;

  /**
   * Private, so bind is the only way in, and every view it receives has already been found under
   * rootView.
   */
  private ViewItemProductTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCpu,
      @NonNull LinearLayout llDownBandWidth, @NonNull LinearLayout llGpuName,
      @NonNull LinearLayout llMemory, @NonNull LinearLayout llSsd, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recMark, @NonNull TextView tvCardMark, @NonNull TextView tvCpu,
      @NonNull TextView tvDownBandWidth, @NonNull TextView tvGpuName, @NonNull TextView tvMemory,
      @NonNull TextView tvProductName, @NonNull TextView tvSsd) {
    this.rootView = rootView;
    this.llCpu = llCpu;
    this.llDownBandWidth = llDownBandWidth;
    this.llGpuName = llGpuName;
    this.llMemory = llMemory;
    this.llSsd = llSsd;
    this.llTitle = llTitle;
    this.recMark = recMark;
    this.tvCardMark = tvCardMark;
    this.tvCpu = tvCpu;
    this.tvDownBandWidth = tvDownBandWidth;
    this.tvGpuName = tvGpuName;
    this.tvMemory = tvMemory;
    this.tvProductName = tvProductName;
    this.tvSsd = tvSsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container, so its declared width
    // and height are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_item_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemProductTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_cpu;
      missingId = "llCpu";
      LinearLayout llCpu = rootView.findViewById(id);
      if (llCpu == null) {
        break missingId;
      }

      // The id constant must match the layout id exactly, including its mixed case. Renaming the
      // id in the layout removes this R.id field and this line no longer compiles.
      id = R.id.ll_downBandWidth;
      missingId = "llDownBandWidth";
      LinearLayout llDownBandWidth = rootView.findViewById(id);
      if (llDownBandWidth == null) {
        break missingId;
      }

      id = R.id.ll_gpuName;
      missingId = "llGpuName";
      LinearLayout llGpuName = rootView.findViewById(id);
      if (llGpuName == null) {
        break missingId;
      }

      id = R.id.ll_memory;
      missingId = "llMemory";
      LinearLayout llMemory = rootView.findViewById(id);
      if (llMemory == null) {
        break missingId;
      }

      id = R.id.ll_ssd;
      missingId = "llSsd";
      LinearLayout llSsd = rootView.findViewById(id);
      if (llSsd == null) {
        break missingId;
      }

      id = R.id.ll_title;
      missingId = "llTitle";
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // findViewById returns its result cast to the declared type. If a view with this id exists
      // but is not a RecyclerView, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      id = R.id.rec_mark;
      missingId = "recMark";
      RecyclerView recMark = rootView.findViewById(id);
      if (recMark == null) {
        break missingId;
      }

      id = R.id.tv_card_mark;
      missingId = "tvCardMark";
      TextView tvCardMark = rootView.findViewById(id);
      if (tvCardMark == null) {
        break missingId;
      }

      id = R.id.tv_cpu;
      missingId = "tvCpu";
      TextView tvCpu = rootView.findViewById(id);
      if (tvCpu == null) {
        break missingId;
      }

      id = R.id.tv_downBandWidth;
      missingId = "tvDownBandWidth";
      TextView tvDownBandWidth = rootView.findViewById(id);
      if (tvDownBandWidth == null) {
        break missingId;
      }

      id = R.id.tv_gpuName;
      missingId = "tvGpuName";
      TextView tvGpuName = rootView.findViewById(id);
      if (tvGpuName == null) {
        break missingId;
      }

      id = R.id.tv_memory;
      missingId = "tvMemory";
      TextView tvMemory = rootView.findViewById(id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      missingId = "tvProductName";
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_ssd;
      missingId = "tvSsd";
      TextView tvSsd = rootView.findViewById(id);
      if (tvSsd == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed.
      return new ViewItemProductTypeBinding((LinearLayout) rootView, llCpu, llDownBandWidth,
          llGpuName, llMemory, llSsd, llTitle, recMark, tvCardMark, tvCpu, tvDownBandWidth,
          tvGpuName, tvMemory, tvProductName, tvSsd);
    }
    // missingId holds the name of the first lookup that returned null. If both ll_ssd and tv_ssd
    // are missing, the message ends in "llSsd".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
