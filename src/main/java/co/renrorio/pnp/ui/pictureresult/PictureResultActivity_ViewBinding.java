/*
 * Connects PictureResultActivity to its layout. It stores the picture ImageView in the activity's
 * image field and routes taps on the save button to onSaveImageClicked; unbind reverses both.
 */
package co.renrorio.pnp.ui.pictureresult;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.pnp.R$id;

public class PictureResultActivity_ViewBinding implements Unbinder {
  private PictureResultActivity target;

  /**
   * Held only so that unbind can detach the click listener from the button.
   */
  private View saveImageView;

  public PictureResultActivity_ViewBinding(final PictureResultActivity target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R$id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R$id.save_image, "method 'onSaveImageClicked'");
    saveImageView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps starts a
    // single save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PictureResultActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    saveImageView.setOnClickListener(null);
    saveImageView = null;
  }
}
