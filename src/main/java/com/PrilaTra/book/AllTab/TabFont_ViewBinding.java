/*
 * Generated view binding that assigns TabFont's rootTabFont and containerListFont from a root view
 * and clears both in unbind. TabFont binds against its activity, so both ids must be in that
 * activity's layout.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.photo.frame.photos.collage.R;

public class TabFont_ViewBinding implements Unbinder {
  private TabFont target;

  @UiThread
  public TabFont_ViewBinding(TabFont target, View source) {
    this.target = target;

    // Throws if either id is missing or its view is not a LinearLayout.
    target.rootTabFont = Utils.findRequiredViewAsType(source, R.id.rootTabFont, "field 'rootTabFont'", LinearLayout.class);
    target.containerListFont = Utils.findRequiredViewAsType(source, R.id.containerListFont, "field 'containerListFont'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFont target = this.target;
    // Unbinding a second time throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootTabFont = null;
    target.containerListFont = null;
  }
}
