/*
 * A parameterless action, run on the UI thread by CommonUtils.runAction.
 */
package com.CustomLib.callback;

public interface SimpleAction {
    void run();
}
