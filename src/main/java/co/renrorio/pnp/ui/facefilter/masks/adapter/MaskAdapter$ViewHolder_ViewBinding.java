/*
 * Connects a MaskAdapter.ViewHolder to its item layout. The constructor finds the background and
 * mask ImageViews inside the given item view and stores them on the holder; unbind clears those
 * fields and its own target reference.
 */
package co.renrorio.pnp.ui.facefilter.masks.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.pnp.R$id;

public class MaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaskAdapter.ViewHolder target;

  public MaskAdapter$ViewHolder_ViewBinding(MaskAdapter.ViewHolder target, View source) {
    this.target = target;

    target.backgroundImageView = Utils.findRequiredViewAsType(source, R$id.image_view_background, "field 'backgroundImageView'", ImageView.class);
    target.maskImageView = Utils.findRequiredViewAsType(source, R$id.image_view_mask, "field 'maskImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MaskAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImageView = null;
    target.maskImageView = null;
  }
}
