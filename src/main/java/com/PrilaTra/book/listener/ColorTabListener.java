/*
 * Notified when a tab is hidden; TabColor calls it on each change to GONE.
 */
package com.PrilaTra.book.listener;

public interface ColorTabListener {
    void onTabHidden();
}
