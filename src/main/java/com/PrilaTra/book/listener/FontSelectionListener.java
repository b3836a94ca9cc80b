/*
 * Receives the typeface chosen in the font tab for the edited text.
 */
package com.PrilaTra.book.listener;

import android.graphics.Typeface;

public interface FontSelectionListener {
    void onFontSelected(Typeface font);
}
