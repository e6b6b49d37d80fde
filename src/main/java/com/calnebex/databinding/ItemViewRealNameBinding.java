/*
 * Binds the item_view_real_name layout, whose top view is a CardView, to nineteen final fields
 * covering ImageViews, LinearLayouts, a RelativeLayout and TextViews. The inflate overloads create
 * the tree and call bind. bind looks up every child by ID and returns a binding only when all
 * nineteen are present; otherwise it throws NullPointerException naming the first missing field.
 * The private constructor just stores what bind found, so each field is assigned once and none is
 * null. getRoot hands back the CardView that bind was given.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class ItemViewRealNameBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to CardView. It is kept apart from the cardView field, which is
   * whatever view findViewById returns for card_view and is the root itself only if the root
   * carries that ID.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconBg;

  @NonNull
  public final LinearLayout llMsgThree;

  @NonNull
  public final LinearLayout llRealIntroduce;

  @NonNull
  public final LinearLayout llRealMsg;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvEstimateTime;

  @NonNull
  public final TextView tvIntroduceOne;

  @NonNull
  public final TextView tvIntroduceTwo;

  @NonNull
  public final TextView tvMsgContentOne;

  @NonNull
  public final TextView tvMsgContentThree;

  @NonNull
  public final TextView tvMsgContentTwo;

  @NonNull
  public final TextView tvMsgTitleOne;

  @NonNull
  public final TextView tvMsgTitleThree;

  @NonNull
  public final TextView tvMsgTitleTwo;

  @NonNull
  public final TextView tvRealState;

  @NonNull
  public final TextView tvRealType;

  /**
   * There are twenty positional parameters, eleven of them TextView, so the order here has to
   * match the argument order in bind; a swapped pair of same-typed views compiles and binds the
   * wrong view.
   */
  private ItemViewRealNameBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivIconBg, @NonNull LinearLayout llMsgThree,
      @NonNull LinearLayout llRealIntroduce, @NonNull LinearLayout llRealMsg,
      @NonNull LinearLayout llType, @NonNull RelativeLayout rlBg, @NonNull TextView tvEstimateTime,
      @NonNull TextView tvIntroduceOne, @NonNull TextView tvIntroduceTwo,
      @NonNull TextView tvMsgContentOne, @NonNull TextView tvMsgContentThree,
      @NonNull TextView tvMsgContentTwo, @NonNull TextView tvMsgTitleOne,
      @NonNull TextView tvMsgTitleThree, @NonNull TextView tvMsgTitleTwo,
      @NonNull TextView tvRealState, @NonNull TextView tvRealType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivIcon = ivIcon;
    this.ivIconBg = ivIconBg;
    this.llMsgThree = llMsgThree;
    this.llRealIntroduce = llRealIntroduce;
    this.llRealMsg = llRealMsg;
    this.llType = llType;
    this.rlBg = rlBg;
    this.tvEstimateTime = tvEstimateTime;
    this.tvIntroduceOne = tvIntroduceOne;
    this.tvIntroduceTwo = tvIntroduceTwo;
    this.tvMsgContentOne = tvMsgContentOne;
    this.tvMsgContentThree = tvMsgContentThree;
    this.tvMsgContentTwo = tvMsgContentTwo;
    this.tvMsgTitleOne = tvMsgTitleOne;
    this.tvMsgTitleThree = tvMsgTitleThree;
    this.tvMsgTitleTwo = tvMsgTitleTwo;
    this.tvRealState = tvRealState;
    this.tvRealType = tvRealType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card; the caller attaches getRoot later, and layout attributes on the
    // root are not applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout params, and
    // attaching happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRealNameBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // Leaving this block by break skips the return and lands on the throw, so each check below can
    // fail the whole bind without nested ifs.
    missingId: {
      missingId = "cardView";
      // The nineteen lookups run in the order written and stop at the first null; with card_view
      // missing, nothing after it is searched.
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "ivIconBg";
      ImageView ivIconBg = rootView.findViewById(R.id.iv_icon_bg);
      if (ivIconBg == null) {
        break missingId;
      }

      missingId = "llMsgThree";
      LinearLayout llMsgThree = rootView.findViewById(R.id.ll_msg_three);
      if (llMsgThree == null) {
        break missingId;
      }

      missingId = "llRealIntroduce";
      LinearLayout llRealIntroduce = rootView.findViewById(R.id.ll_real_introduce);
      if (llRealIntroduce == null) {
        break missingId;
      }

      missingId = "llRealMsg";
      LinearLayout llRealMsg = rootView.findViewById(R.id.ll_real_msg);
      if (llRealMsg == null) {
        break missingId;
      }

      missingId = "llType";
      LinearLayout llType = rootView.findViewById(R.id.ll_type);
      if (llType == null) {
        break missingId;
      }

      missingId = "rlBg";
      RelativeLayout rlBg = rootView.findViewById(R.id.rl_bg);
      if (rlBg == null) {
        break missingId;
      }

      missingId = "tvEstimateTime";
      TextView tvEstimateTime = rootView.findViewById(R.id.tv_estimate_time);
      if (tvEstimateTime == null) {
        break missingId;
      }

      missingId = "tvIntroduceOne";
      TextView tvIntroduceOne = rootView.findViewById(R.id.tv_introduce_one);
      if (tvIntroduceOne == null) {
        break missingId;
      }

      missingId = "tvIntroduceTwo";
      TextView tvIntroduceTwo = rootView.findViewById(R.id.tv_introduce_two);
      if (tvIntroduceTwo == null) {
        break missingId;
      }

      missingId = "tvMsgContentOne";
      TextView tvMsgContentOne = rootView.findViewById(R.id.tv_msg_content_one);
      if (tvMsgContentOne == null) {
        break missingId;
      }

      missingId = "tvMsgContentThree";
      // Field-name order puts the Three views before the Two views; if both tv_msg_content_three
      // and tv_msg_content_two are absent, the error names tvMsgContentThree.
      TextView tvMsgContentThree = rootView.findViewById(R.id.tv_msg_content_three);
      if (tvMsgContentThree == null) {
        break missingId;
      }

      missingId = "tvMsgContentTwo";
      TextView tvMsgContentTwo = rootView.findViewById(R.id.tv_msg_content_two);
      if (tvMsgContentTwo == null) {
        break missingId;
      }

      missingId = "tvMsgTitleOne";
      TextView tvMsgTitleOne = rootView.findViewById(R.id.tv_msg_title_one);
      if (tvMsgTitleOne == null) {
        break missingId;
      }

      missingId = "tvMsgTitleThree";
      TextView tvMsgTitleThree = rootView.findViewById(R.id.tv_msg_title_three);
      if (tvMsgTitleThree == null) {
        break missingId;
      }

      missingId = "tvMsgTitleTwo";
      TextView tvMsgTitleTwo = rootView.findViewById(R.id.tv_msg_title_two);
      if (tvMsgTitleTwo == null) {
        break missingId;
      }

      missingId = "tvRealState";
      TextView tvRealState = rootView.findViewById(R.id.tv_real_state);
      if (tvRealState == null) {
        break missingId;
      }

      missingId = "tvRealType";
      TextView tvRealType = rootView.findViewById(R.id.tv_real_type);
      if (tvRealType == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all nineteen lookups
      // succeeded.
      return new ItemViewRealNameBinding((CardView) rootView, cardView, ivIcon, ivIconBg,
          llMsgThree, llRealIntroduce, llRealMsg, llType, rlBg, tvEstimateTime, tvIntroduceOne,
          tvIntroduceTwo, tvMsgContentOne, tvMsgContentThree, tvMsgContentTwo, tvMsgTitleOne,
          tvMsgTitleThree, tvMsgTitleTwo, tvRealState, tvRealType);
    }
    // For example, a layout lacking tv_real_state gives "Missing required view with ID:
    // tvRealState", naming the field rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
