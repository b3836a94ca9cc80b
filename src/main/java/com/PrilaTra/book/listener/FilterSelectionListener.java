/*
 * Receives the id of a filter picked from the filter list.
 */
package com.PrilaTra.book.listener;

public interface FilterSelectionListener {
    void onFilterSelected(int filterId);
}
