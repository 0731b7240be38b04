/*
 * Callback contract that reports a tapped row's view and adapter position.
 */
package com.ats.android.ack.instructor.app.activity.personal.messaging.adapters;

import android.view.View;

public interface RecyclerViewOnClickItemListener {
    void recyclerViewListClicked(View v, int position);
}
