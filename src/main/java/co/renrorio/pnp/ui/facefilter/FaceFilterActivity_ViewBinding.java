/*
 * Connects FaceFilterActivity's view fields and its take-picture click to the inflated layout. The
 * constructor looks up the preview, overlay and recycler view by id, failing if one is missing or
 * of the wrong type, and routes clicks on the camera button to onTakePictureClicked; unbind undoes
 * all of it and may run only once.
 */
package co.renrorio.pnp.ui.facefilter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.pnp.R;
import co.renrorio.pnp.ui.facefilter.camera.CameraSourcePreview;
import co.renrorio.pnp.ui.facefilter.camera.GraphicOverlay;

public class FaceFilterActivity_ViewBinding implements Unbinder {
  private FaceFilterActivity target;

  private View cameraView;

  public FaceFilterActivity_ViewBinding(final FaceFilterActivity target, View source) {
    this.target = target;

    View view;
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", CameraSourcePreview.class);
    target.mGraphicOverlay = Utils.findRequiredViewAsType(source, R.id.faceOverlay, "field 'mGraphicOverlay'", GraphicOverlay.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.camera, "method 'onTakePictureClicked'");
    cameraView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap starts one
    // capture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePictureClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FaceFilterActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreview = null;
    target.mGraphicOverlay = null;
    target.mRecyclerView = null;

    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
