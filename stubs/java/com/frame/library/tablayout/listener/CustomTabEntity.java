// Stand-in for the unserved library interface com.frame.library.tablayout.listener.CustomTabEntity, written from its callers.
package com.frame.library.tablayout.listener;

/**
 * One tab of a CommonTabLayout: its title and the icons shown when selected and unselected.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
