package com.PrilaTra.book.Other;

public class DisplayInfo {
    /**
     * Screen width in pixels, set by PhotoEditorActivity at its start.
     */
    public static int screenSize;
}
