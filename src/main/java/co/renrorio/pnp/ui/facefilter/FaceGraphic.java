/*
 * Draws one mask image over one tracked face on the overlay. The constructor loads the drawable of
 * the FaceMask at the given position and keeps an untouched original plus a working copy.
 * updateFace stores each new face, rescales the working copy from the original to the face width
 * and asks for a redraw. draw then places that scaled bitmap relative to the face center, shifted
 * by an amount set per mask.
 */
package co.renrorio.pnp.ui.facefilter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import co.renrorio.pnp.ui.facefilter.camera.GraphicOverlay;
import co.renrorio.pnp.ui.facefilter.masks.models.FaceMask;
import co.renrorio.pnp.utils.Images;

import com.google.android.gms.vision.face.Face;

/**
 * Graphic instance for rendering the selected mask over a tracked face within an associated
 * graphic overlay. The mask is scaled and positioned according to the face.
 */
public class FaceGraphic extends GraphicOverlay.Graphic {
    private static final String TAG = "FaceGraphic";
    /**
     * Volatile because updateFace and draw may run on different threads; draw reads it once into a
     * local.
     */
    private volatile Face mFace;
    /**
     * Original mask image, only read after construction, so each rescale starts from full
     * resolution.
     */
    private Bitmap maskBitmap;
    /**
     * Mask scaled to the current face; null when the copy failed, which keeps draw from painting
     * anything.
     */
    private Bitmap overlayMaskBitmap;
    private FaceMask selectedMask;

    FaceGraphic(GraphicOverlay overlay, int selectedMaskPosition) {
        super(overlay);
        // The position indexes FaceMask in declaration order; a position outside the values throws
        // ArrayIndexOutOfBoundsException.
        selectedMask = FaceMask.values()[selectedMaskPosition];
        this.maskBitmap = getImageFromDrawable(selectedMask);
        this.overlayMaskBitmap = copyBitmap(maskBitmap);
    }

    private Bitmap copyBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                // Keeps the original's config and mutability; any Throwable, out of memory
                // included, is logged and yields null.
                return bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
            } catch (Throwable ex) {
                Log.e(TAG, "bitmap.copy", ex);
            }
        }
        return null;
    }

    private Bitmap getImageFromDrawable(final FaceMask faceMask) {
        Integer faceMaskResId = faceMask.resourceId;
        return Images.getBitmapFromDrawable(mOverlay.getContext(), faceMaskResId);
    }

    void updateFace(Face face) {
        mFace = face;
        try {
            // Rescaled on each detection because the face size changes; postInvalidate can be
            // called off the UI thread.
            overlayMaskBitmap = scaledBitmap(overlayMaskBitmap, maskBitmap, selectedMask.scaleXY);
            postInvalidate();
        } catch (Throwable ex) {
            Log.e(TAG, "canvas.drawBitmap", ex);
        }
    }

    private Bitmap scaledBitmap(Bitmap overlayMaskBitmap, Bitmap maskBitmap, float scaleXY) {
        if (overlayMaskBitmap != null) {
            // Width is the face width times the mask's scaleXY and height keeps the mask's aspect
            // ratio: a 400x200 mask, a face 100 wide and scaleXY 1.5 give scaleX(150) by
            // scaleY(200*100*1.5/400) = scaleY(75), truncated to int. A size of 0 makes
            // createScaledBitmap throw, which updateFace catches and logs.
            return Bitmap.createScaledBitmap(maskBitmap, (int) scaleX(mFace.getWidth() * scaleXY), (int) scaleY(maskBitmap.getHeight() * mFace.getWidth() * scaleXY / maskBitmap.getWidth()), false);
        }
        return null;
    }

    /**
     * Draws the selected mask over the tracked face on the supplied canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        if (overlayMaskBitmap == null)
            return;

        // Read once so a concurrent updateFace cannot swap the face partway through; null until
        // the first update.
        Face face = mFace;
        if (face == null) {
            return;
        }

        // Center of the detected face in view coordinates.
        float x = translateX(face.getPosition().x + face.getWidth() / 2);
        float y = translateY(face.getPosition().y + face.getHeight() / 2);

        float offsetX = 0;
        float offsetY = 0;

        // scale the x,y offsets to match the same factor as the bitmap was scaled
        float faceOriginX = scaleX(face.getWidth() / 2.0f);
        float faceOriginY = scaleY(face.getHeight() / 2.0f);


        // Each mask moves its top-left further left and up by fractions of the face size: for
        // AR2018_HUSKY and a face 200 wide and 240 high, by scaleX(20) and scaleY(48). A mask
        // missing from the switch keeps offsets 0 and is drawn at the canvas origin.
        switch (selectedMask) {
            case AR2018_HUSKY:
                offsetX = x - faceOriginX - scaleX(face.getWidth() * 0.1f);
                offsetY = y - faceOriginY - scaleY(face.getHeight() * 0.2f);
                break;
            case AR2018_DEER_ADULT:
                offsetX = x - faceOriginX - scaleX(face.getWidth() * 0.6f);
                offsetY = y - faceOriginY - scaleY(face.getHeight() * 1.0f);
                break;
            case AR2018_DEER_BABY:
                offsetX = x - faceOriginX - scaleX(face.getWidth() * 0.45f);
                offsetY = y - faceOriginY - scaleY(face.getHeight() * 0.45f);
                break;
            case AR2018_BDAY_HAT:
                offsetX = x - faceOriginX - scaleX(face.getWidth() * 0.35f);
                offsetY = y - faceOriginY - scaleY(face.getHeight() * 1.15f);
                break;
            case AR2018_ELF07:
                offsetX = x - faceOriginX - scaleX(face.getWidth() * 0.5f);
                offsetY = y - faceOriginY - scaleY(face.getHeight() * 0.0f);
                break;
            case AR2018_ELF02:
                offsetX = x - faceOriginX - scaleX(face.getWidth() * 0.35f);
                offsetY = y - faceOriginY - scaleY(face.getHeight() * 0.3f);
                break;
            case AR2018_ELF03:
                offsetX = x - faceOriginX - scaleX(face.getWidth() * 0.1f);
                offsetY = y - faceOriginY - scaleY(face.getHeight() * 0.25f);
                break;
            case AR2018_ELF06:
                offsetX = x - faceOriginX - scaleX(face.getWidth() * 0.15f);
                offsetY = y - faceOriginY - scaleY(face.getHeight() * 0.1f);
                break;
            case AR2018_ELF09:
                offsetX = x - faceOriginX - scaleX(face.getWidth() * 0.45f);
                offsetY = y - faceOriginY - scaleY(face.getHeight() * 0.4f);
                break;
            case AR2018_SANTA_SANS_GLASSES:
                offsetX = x - faceOriginX - scaleX(face.getWidth() * 0.3f);
                offsetY = y - faceOriginY - scaleY(face.getHeight() * 0.1f);
                break;
        }

        try {
            // Errors while drawing are logged so a failing frame does not stop the rest of the
            // overlay from drawing.
            canvas.drawBitmap(overlayMaskBitmap, offsetX, offsetY, new Paint());
        } catch (Throwable ex) {
            Log.e(TAG, "canvas.drawBitmap", ex);
        }
    }
}
