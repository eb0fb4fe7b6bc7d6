/*
 * Turns a view click into a callback that carries a fixed index. The listener captures a handler
 * and a position when built, and each click passes that position and the clicked view to
 * onItemClick.
 */
package com.daltavel.inkstone.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final int position;
    final ClickHandler handler;

    public interface ClickHandler {
        void onItemClick(int position, View view);
    }

    /**
     * The position is fixed here, so a view reused for another index needs a new listener or its
     * clicks report the old index.
     */
    public PositionClickListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        handler.onItemClick(this.position, view);
    }
}
