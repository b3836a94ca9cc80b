/*
 * Generated view binding that fills the rootTabColor, containerListColor and
 * btnChooseColorTextEditor fields of a TabColor from a root view and clears them again in unbind.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.photo.frame.photos.collage.R;

public class TabColor_ViewBinding implements Unbinder {
  private TabColor target;

  @UiThread
  public TabColor_ViewBinding(TabColor target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected class, naming the
    // field in the message.
    target.rootTabColor = Utils.findRequiredViewAsType(source, R.id.rootTabColor, "field 'rootTabColor'", LinearLayout.class);
    target.containerListColor = Utils.findRequiredViewAsType(source, R.id.containerListColor, "field 'containerListColor'", LinearLayout.class);
    target.btnChooseColorTextEditor = Utils.findRequiredViewAsType(source, R.id.btnChooseColorTextEditor, "field 'btnChooseColorTextEditor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabColor target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootTabColor = null;
    target.containerListColor = null;
    target.btnChooseColorTextEditor = null;
  }
}
