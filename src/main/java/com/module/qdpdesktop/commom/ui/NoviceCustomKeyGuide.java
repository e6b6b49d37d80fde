/*
 * A six-step novice guide for the custom keyboard, shown as an overlay. Each bubble's click hides
 * the views of its step and reveals those of the next: custom keyboard, edit, save, exit edit, use
 * a scheme, then collapse. Some views span several steps: the edit title stays from step two
 * through step four, the bottom background from two through three, and the step-three backdrop
 * into step four. After each visibility change, the bubble's view and sequence number are passed
 * to an optional BubbleClickListener. The last step hides the whole guide.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnebex.R;

/**
 * 自定义键盘新手引导
 */
public class NoviceCustomKeyGuide extends ConstraintLayout {
    /**
     * Optional; each step checks it for null, so clicks made before it is set are not reported.
     */
    private BubbleClickListener clickListener;

    private final NoviceGuideBubble guideBubbleOne;
    private final LinearLayout llNoviceOne;
    private final NoviceGuideBubble guideBubbleTwo;
    private final ImageView ivNoviceTwo;
    /**
     * Shown at step two and hidden at step five.
     */
    private final RelativeLayout rlEditTitle;
    /**
     * Shown at step two and hidden at step four.
     */
    private final View viewBottomBg;
    private final ImageView ivNoviceThree;
    private final NoviceGuideBubble guideBubbleThree;
    private final ImageView ivNoviceThreeBg;
    private final ImageView ivNoviceFour;
    private final NoviceGuideBubble guideBubbleFour;
    private final ImageView ivNoviceFive2;
    private final ImageView ivNoviceFive1;
    private final NoviceGuideBubble guideBubbleFive;
    private final TextView tvUseCustomize;
    private final NoviceGuideBubble guideBubbleSix;

    public NoviceCustomKeyGuide(Context context) {
        this(context, null);
    }

    public NoviceCustomKeyGuide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoviceCustomKeyGuide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_novice_customkey_guide, this);
        guideBubbleOne = findViewById(R.id.bubble_one);
        llNoviceOne = findViewById(R.id.ll_novice_one);
        guideBubbleTwo = findViewById(R.id.bubble_two);
        ivNoviceTwo = findViewById(R.id.iv_novice_two);
        rlEditTitle = findViewById(R.id.rl_edit_title);
        viewBottomBg = findViewById(R.id.view_bottom_bg);
        ivNoviceThree = findViewById(R.id.iv_novice_three);
        guideBubbleThree = findViewById(R.id.bubble_three);
        ivNoviceThreeBg = findViewById(R.id.iv_novice_three_bg);
        ivNoviceFour = findViewById(R.id.iv_novice_four);
        guideBubbleFour = findViewById(R.id.bubble_four);
        ivNoviceFive2 = findViewById(R.id.iv_novice_five_2);
        ivNoviceFive1 = findViewById(R.id.iv_novice_five_1);
        guideBubbleFive = findViewById(R.id.bubble_five);
        tvUseCustomize = findViewById(R.id.tv_use_customize);
        guideBubbleSix = findViewById(R.id.bubble_six);

        //自定义键盘
        guideBubbleOne.setClickListener((viewId, seq) -> {
            // Step one to two: the intro block gives way to the second bubble and its image.
            guideBubbleOne.setVisibility(GONE);
            llNoviceOne.setVisibility(GONE);
            guideBubbleTwo.setVisibility(VISIBLE);
            ivNoviceTwo.setVisibility(VISIBLE);
            if (clickListener != null) {
                clickListener.onClick(viewId, seq);
            }
        });
        //编辑
        guideBubbleTwo.setClickListener((viewId, seq) -> {
            // Step two to three: the edit title and bottom background appear and stay visible
            // across later steps.
            guideBubbleTwo.setVisibility(GONE);
            ivNoviceTwo.setVisibility(GONE);
            rlEditTitle.setVisibility(VISIBLE);
            viewBottomBg.setVisibility(VISIBLE);
            ivNoviceThree.setVisibility(VISIBLE);
            guideBubbleThree.setVisibility(VISIBLE);
            if (clickListener != null) {
                clickListener.onClick(viewId, seq);
            }
        });
        //保存
        guideBubbleThree.setClickListener((viewId, seq) -> {
            // Step three to four: the step-three backdrop image appears alongside the fourth
            // bubble.
            ivNoviceThree.setVisibility(GONE);
            guideBubbleThree.setVisibility(GONE);
            ivNoviceThreeBg.setVisibility(VISIBLE);
            ivNoviceFour.setVisibility(VISIBLE);
            guideBubbleFour.setVisibility(VISIBLE);
            if (clickListener != null) {
                clickListener.onClick(viewId, seq);
            }
        });
        //退出编辑
        guideBubbleFour.setClickListener((viewId, seq) -> {
            // Step four to five: the backdrop and bottom background are removed here, before the
            // two step-five images appear.
            ivNoviceThreeBg.setVisibility(GONE);
            ivNoviceFour.setVisibility(GONE);
            viewBottomBg.setVisibility(GONE);
            guideBubbleFour.setVisibility(GONE);
            ivNoviceFive2.setVisibility(VISIBLE);
            ivNoviceFive1.setVisibility(VISIBLE);
            guideBubbleFive.setVisibility(VISIBLE);
            if (clickListener != null) {
                clickListener.onClick(viewId, seq);
            }
        });
        //使用方案了解自定义建的视图布局
        guideBubbleFive.setClickListener((viewId, seq) -> {
            // Step five to six: the edit title shown since step two is finally hidden.
            ivNoviceFive2.setVisibility(GONE);
            ivNoviceFive1.setVisibility(GONE);
            guideBubbleFive.setVisibility(GONE);
            rlEditTitle.setVisibility(GONE);
            tvUseCustomize.setVisibility(VISIBLE);
            guideBubbleSix.setVisibility(VISIBLE);
            if (clickListener != null) {
                clickListener.onClick(viewId, seq);
            }
        });
        //收起了解自定个按键布局
        guideBubbleSix.setClickListener((viewId, seq) -> {
            tvUseCustomize.setVisibility(GONE);
            guideBubbleSix.setVisibility(GONE);
            // Hides the whole guide; the listener is still notified afterwards with this last
            // step's arguments.
            setVisibility(GONE);
            if (clickListener != null) {
                clickListener.onClick(viewId, seq);
            }
        });

    }

    public void setClickListener(BubbleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface BubbleClickListener {
        void onClick(View view, int seq);
    }
}
