// Stand-in for the unserved library interface com.frame.library.tablayout.listener.OnTabSelectListener, written from its callers.
package com.frame.library.tablayout.listener;

public interface OnTabSelectListener {
    /** a tap on a tab that was not current */
    void onTabSelect(int position);

    /** a tap on the current tab */
    void onTabReselect(int position);
}
