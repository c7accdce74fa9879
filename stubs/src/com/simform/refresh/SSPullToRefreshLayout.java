// Stand-in for com.simform.refresh.SSPullToRefreshLayout, written from its callers (the overview and
// diet list layouts and fragments, which only set a refresh listener through
// setCustomRefreshBehavior and set isRefreshing): androidx SwipeRefreshLayout does all of that.
package com.simform.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SSPullToRefreshLayout extends SwipeRefreshLayout {

    public SSPullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
