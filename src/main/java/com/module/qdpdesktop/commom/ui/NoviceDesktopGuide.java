/*
 * A four-step novice guide for cloud apps or the cloud desktop. Bubble one hides the first image
 * and reveals the menu area. Bubbles two and three each hand over to the next bubble and swap the
 * menu illustration. Bubble four hides the whole guide and calls GuideDismissListener if one is
 * set. Only the final step notifies anyone.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnebex.R;

/**
 * 云应用/云桌面新手引导
 */
public class NoviceDesktopGuide extends ConstraintLayout {

    private final ImageView ivNoviceOne;
    /**
     * One image shared by steps two to four; its picture is replaced at each step instead of using
     * separate views.
     */
    private final ImageView ivNoviceMenu;
    private final ConstraintLayout consMenu;
    private final NoviceGuideBubble guideBubbleOne;
    private final NoviceGuideBubble guideBubbleTwo;
    private final NoviceGuideBubble guideBubbleThree;
    private final NoviceGuideBubble guideBubbleFour;

    public NoviceDesktopGuide(Context context) {
        this(context, null);
    }

    public NoviceDesktopGuide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoviceDesktopGuide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_novice_desktop_guide, this);
        ivNoviceOne = findViewById(R.id.iv_novice_one);
        ivNoviceMenu = findViewById(R.id.iv_novice_menu);
        consMenu = findViewById(R.id.cons_menu);
        guideBubbleOne = findViewById(R.id.bubble_one);
        guideBubbleTwo = findViewById(R.id.bubble_two);
        guideBubbleThree = findViewById(R.id.bubble_three);
        guideBubbleFour = findViewById(R.id.bubble_four);

        guideBubbleOne.setClickListener((viewId, seq) -> {
            // Reveals the menu container and sets the step-two illustration.
            ivNoviceOne.setVisibility(GONE);
            guideBubbleOne.setVisibility(GONE);
            guideBubbleTwo.setVisibility(VISIBLE);
            consMenu.setVisibility(VISIBLE);
            ivNoviceMenu.setVisibility(VISIBLE);
            ivNoviceMenu.setImageResource(com.module.qdpdesktop.R.mipmap.qj_novice_desktop_two);
        });

        guideBubbleTwo.setClickListener((viewId, seq) -> {
            // Only the bubble and the illustration change, while the menu area stays shown.
            guideBubbleTwo.setVisibility(GONE);
            guideBubbleThree.setVisibility(VISIBLE);
            ivNoviceMenu.setImageResource(com.module.qdpdesktop.R.mipmap.qj_novice_desktop_three);
        });

        guideBubbleThree.setClickListener((viewId, seq) -> {
            guideBubbleThree.setVisibility(GONE);
            guideBubbleFour.setVisibility(VISIBLE);
            ivNoviceMenu.setImageResource(com.module.qdpdesktop.R.mipmap.qj_novice_desktop_four);
        });

        guideBubbleFour.setClickListener((viewId, seq) -> {
            // Hides the guide first, then reports the dismissal.
            setVisibility(GONE);
            if (dismissListener != null)
                dismissListener.onDismiss();
        });
    }

    /**
     * Optional; if it is unset, finishing the guide only hides it.
     */
    private GuideDismissListener dismissListener;

    public void setDismissListener(GuideDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface GuideDismissListener {
        void onDismiss();
    }
}
