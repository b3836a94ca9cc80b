/*
 * Generated view binding for TabColorPhotoEditor. The constructor looks up the three required
 * views in the given root and assigns them to the target's fields, and unbind drops the target and
 * clears those fields.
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

public class TabColorPhotoEditor_ViewBinding implements Unbinder {
  private TabColorPhotoEditor target;

  @UiThread
  public TabColorPhotoEditor_ViewBinding(TabColorPhotoEditor target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or belongs to a view of another type, and
    // the quoted field name appears in that error.
    target.rootTabColor = Utils.findRequiredViewAsType(source, R.id.rootTabColor, "field 'rootTabColor'", LinearLayout.class);
    target.containerListColor = Utils.findRequiredViewAsType(source, R.id.containerListColor, "field 'containerListColor'", LinearLayout.class);
    target.btnChooseColorTextEditor = Utils.findRequiredViewAsType(source, R.id.btnChooseColorTextEditor, "field 'btnChooseColorTextEditor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabColorPhotoEditor target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootTabColor = null;
    target.containerListColor = null;
    target.btnChooseColorTextEditor = null;
  }
}
