/*
 * Dialog fragment that shows the reconnect loading layout through its view binding and forwards
 * taps on its action button to a listener the caller supplies.
 */
package com.module.qdpdesktop.commom.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylelio.view.BaseDialogFragment;
import com.calnebex.databinding.PopLoadingReconnectBinding;

public class DesktopLoadingDialog extends BaseDialogFragment {
    private PopLoadingReconnectBinding mBinding;
    private View.OnClickListener mListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept so onViewCreated can wire the button.
        mBinding = PopLoadingReconnectBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is read at click time, so it may be set before or after the view exists,
        // and with none set, taps are ignored.
        mBinding.actionButton.setOnClickListener(v -> {
            if (null != mListener) {
                mListener.onClick(v);
            }
        });
    }

    public void setActionButtonListener(View.OnClickListener listener) {
        this.mListener = listener;
    }
}
