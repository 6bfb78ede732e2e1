/*
 * Click handler for the chat detail fragment in which kind picks the action. Kind 0 passes the
 * fragment to AndroidUiUtils.popBackStack with false and 1. Kind 1 asks the fragment's main
 * navigator to open an agent built from AgentData(13).
 */
package com.solvinix.mainapp.home.presentation.inspiration.draw;

import android.view.View;

import cn.gravity.android.AndroidUiUtils;

import com.solvinix.mainapp.home.data.AgentData;

public final class DrawClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * For both handled kinds this is cast to InspirationChatDetailFragment when clicked, so it
     * must be one, or the click fails with a cast error.
     */
    public final Object target;

    public DrawClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.kind;
        if (which != 0) {
            if (which == 1) {
                InspirationChatDetailFragment chatFragment = (InspirationChatDetailFragment) this.target;
                // A new AgentData is built on each click from the same fixed argument; nothing
                // from the clicked view is used.
                AgentData agentData = new AgentData(13);
                chatFragment.getMainNavigator().openAgent(agentData);
                return;
            }
            throw null;
        }
        InspirationChatDetailFragment chatFragment2 = (InspirationChatDetailFragment) this.target;
        AndroidUiUtils.popBackStack(chatFragment2, false, 1);
    }
}
