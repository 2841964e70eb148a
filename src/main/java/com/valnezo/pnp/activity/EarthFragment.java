/*
 * Shows a textured globe in OpenGL through Rajawali and moves a pulsing marker and the camera to
 * the coordinates of one Radar entry at a time, writing that entry's details into an overlay
 * TextView. Horizontal flings step through the list loaded from AppController in onCreate,
 * wrapping at both ends. The location button jumps to the device position once setLocation has
 * supplied one. The fragment and its nested renderer share the description view, the UI-thread
 * Handler and the rotating flag, and the renderer, running on the GL thread, posts its text
 * updates back through that Handler.
 */
package com.valnezo.pnp.activity;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.model.Radar;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.Object3D;
import rajawali.RajawaliFragment;
import rajawali.animation.Animation3D;
import rajawali.animation.ScaleAnimation3D;
import rajawali.animation.SlerpAnimation3D;
import rajawali.lights.PointLight;
import rajawali.materials.Material;
import rajawali.materials.textures.ATexture;
import rajawali.materials.textures.Texture;
import rajawali.math.vector.Vector3;
import rajawali.primitives.Sphere;
import rajawali.renderer.RajawaliRenderer;

public class EarthFragment extends RajawaliFragment {

	private Handler handler;
	private EarthRenderer renderer;
	private GestureDetector gestureDetector;
	/**
	 * Guarded by the synchronized accessors; while it reads true, flings and the location button
	 * are ignored.
	 */
	private boolean rotating;
	/**
	 * Index into children of the entry now shown; it is -1 before the first fling, so a first
	 * RIGHT step lands on 0 and a first LEFT step on the last entry.
	 */
	private int currentChild;
	private TextView description;
	private ArrayList<Radar> children;
	private ImageButton mLocationButton;
	/**
	 * Last device position from setLocation; while null, the location button is hidden and
	 * setAsCurrentLocation does nothing.
	 */
	private Location mLocation;

	enum Direction {
		LEFT, RIGHT
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isTransparentSurfaceView())
			setGLBackgroundTransparent(true);
		// Created on the thread running onCreate, so the renderer's posts from the GL thread run
		// on the UI thread, where the TextView may be changed.
		handler = new Handler();
		rotating = false;
		currentChild = -1;
		children = AppController.getInstance().getRadar(getActivity());
		gestureDetector = new GestureDetector(getActivity(), new GlAppGestureListener());
		// The renderer is built here, before onCreateView, using the surface view held by
		// RajawaliFragment; onCreateView then adds that same view to the layout.
		renderer = createRenderer();
		renderer.setSurfaceView(mSurfaceView);
		setRenderer(renderer);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Children stack in the order added: the GL surface at the bottom, then the description
		// overlay, then the location and back buttons on top.
		mLayout = (FrameLayout) inflater.inflate(R.layout.earth_fragment, container, false);
		mLayout.addView(mSurfaceView);
		View view = inflater.inflate(R.layout.radar_child_position, container, false);
		description = (TextView) view.findViewById(R.id.description);
		mLayout.addView(view);
		// Touches on the layout go only to the gesture detector; its onDown returns true so that
		// the later fling events keep arriving.
		mLayout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});
		view = inflater.inflate(R.layout.radar_current_location, container, false);
		mLocationButton = (ImageButton) view.findViewById(R.id.current_location);
		mLocationButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setAsCurrentLocation();
			}
		});
		ImageButton back = (ImageButton) view.findViewById(R.id.back_arrow);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		mLayout.addView(view);
		return mLayout;
	}

	@Override
	public void onDestroy() {
		// Errors from renderer teardown are printed and swallowed so that super.onDestroy still
		// runs.
		try {
			renderer.onSurfaceDestroyed();
			renderer = null;
		} catch (Throwable t) {
			t.printStackTrace();
		}
		handler = null;
		gestureDetector = null;
		super.onDestroy();
	}

	/**
	 * Subclasses can return true to get a transparent GL background; it is checked once, in
	 * onCreate.
	 */
	protected boolean isTransparentSurfaceView() {
		return false;
	}

	public TextView getDescriptionTextView() {
		return description;
	}

	public Handler getHandler() {
		return handler;
	}

	public synchronized boolean isRotating() {
		return rotating;
	}

	public synchronized void setRotating(boolean rotating) {
		this.rotating = rotating;
	}

	/**
	 * Hook for a subclass to supply its own EarthRenderer; called once from onCreate.
	 */
	protected EarthRenderer createRenderer() {
		return new EarthRenderer(getActivity(), this);
	}

	/**
	 * Does nothing while a rotation is flagged or before a location has arrived; the Radar built
	 * here carries the device longitude and latitude as floats, and onDrawFrame shows the location
	 * text rather than child text when getNice() returns -1.
	 */
	public void setAsCurrentLocation() {
		if (!isRotating() && mLocation != null) {
			Radar r = new Radar("", -1, "", "", (float) mLocation.getLongitude(), (float) mLocation.getLatitude(), 0);
			renderer.setLongitudeLatitude(r);
		}
	}

    /**
     * Must be called after onCreateView, because it changes the visibility of the button inflated
     * there; passing null hides the button again.
     */
    public void setLocation( Location location)
    {
        mLocation=location;
        if( mLocation !=null )
        {
            mLocationButton.setVisibility( View.VISIBLE);
        }
        else {
            mLocationButton.setVisibility( View.GONE);
        }
    }

	/**
	 * Moves the globe to the neighbouring entry and does nothing while rotating or when the list
	 * is empty. With three entries, RIGHT from index 2 gives 3, which wraps to 0, and LEFT from
	 * index 0 gives -1, which wraps to 2.
	 */
	public void getNextChild(Direction direction) {
		if (!isRotating() && !children.isEmpty()) {
			if (direction == Direction.LEFT) {
				currentChild--;
				if (currentChild < 0)
					currentChild = children.size() - 1;
			} else {
				currentChild++;
				if (currentChild >= children.size()) {
					currentChild = 0;
				}
			}
			Radar r = children.get(currentChild);
			renderer.setLongitudeLatitude(r);
		}
	}

	/**
	 * Runs on the GL thread, owns the scene objects and keeps current, the Radar whose text each
	 * frame refreshes.
	 */
	protected static class EarthRenderer extends RajawaliRenderer {

		private Object3D sphere;
		private Object3D marker;
		private PointLight light;
		/**
		 * The globe has radius 1, and setLongitudeLatitude places the camera at this multiple of
		 * the target's surface point.
		 */
		private final float CAMERA_DISTANCE = 5f;
		private EarthFragment fragment;
		private Radar current;

		public EarthRenderer(Context context, EarthFragment fragment) {
			super(context);
			// Also sets how often onDrawFrame posts text updates once a target is set.
			setFrameRate(60);
			this.fragment = fragment;
			current = null;
		}

		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			super.onSurfaceCreated(gl, config);
		}

		/**
		 * If the texture fails to load, the exception skips the rest of the block and leaves
		 * marker null, which setLongitudeLatitude checks before animating it; the camera is still
		 * placed afterwards.
		 */
		public void initScene() {
			light = new PointLight();
			light.setPower(2);
			try {
				Material material = new Material();
				material.addTexture(new Texture("earthColors", R.drawable.earthtruecolor_nasa_big));
				material.setColorInfluence(0);
				sphere = new Sphere(1, 32, 32);
				sphere.setMaterial(material);
				getCurrentScene().addChild(sphere);
				marker = new Sphere(.03f, 16, 16);
				Material material2 = new Material();
				material2.setColor(0xffff00);
				// Starts at (0, 0, 1), the point getCoordinate gives for longitude 90 and latitude
				// 0.
				marker.setPosition(0, 0, 1);
				marker.setMaterial(material2);
				getCurrentScene().addChild(marker);
				Sphere northPole = new Sphere(.03f, 16, 16);
				Material material3 = new Material();
				material3.setColor(0xd42426);
				// Longitude 0 and latitude 90 map to about (0, 1, 0), the top of the unit sphere.
				Vector3 v = getCoordinate(0, 90);
				northPole.setPosition(v.x, v.y, v.z);
				northPole.setMaterial(material3);
				getCurrentScene().addChild(northPole);
                // Both markers pulse between half and full size, each leg lasting 500 ms and
                // reversing forever.
                ScaleAnimation3D scaleAnim = new ScaleAnimation3D(.5, 1);
                scaleAnim.setDuration(500);
                scaleAnim.setTransformable3D(marker);
                scaleAnim.setRepeatMode(Animation3D.RepeatMode.REVERSE_INFINITE);
                registerAnimation(scaleAnim);
                scaleAnim.play();
                scaleAnim = new ScaleAnimation3D(.5, 1);
                scaleAnim.setDuration(500);
                scaleAnim.setTransformable3D(northPole);
                scaleAnim.setRepeatMode(Animation3D.RepeatMode.REVERSE_INFINITE);
                registerAnimation(scaleAnim);
                scaleAnim.play();
				getCurrentScene().setSkybox(R.drawable.space_skybox);
			} catch (ATexture.TextureException e) {
				e.printStackTrace();
			}
			// The camera starts on the +z axis at CAMERA_DISTANCE and faces the origin.
			getCurrentCamera().setLookAt(0, 0, 0);
			getCurrentCamera().setPosition(0, 0, CAMERA_DISTANCE);
		}

		public void onDrawFrame(GL10 glUnused) {
			super.onDrawFrame(glUnused);
			// Keeping the light at the camera lights the side of the globe that faces the viewer
			// after each camera move.
			light.setPosition(getCurrentCamera().getPosition());
			// Views may only be changed on the UI thread, so the update is posted to the
			// fragment's Handler; this happens on every frame once current is set, not only when
			// it changes.
			if (current != null) {
				fragment.getHandler().post(new Runnable() {
					@Override
					public void run() {
                        if( current.getNice()==-1)
                        {
                            setCurrentLocationText( current);
                        }
                        else
                        {
                            setChildText( current);
                        }
					}
				});
			}
		}

        /**
         * Builds HTML for Html.fromHtml: the first name, then the nice label when getNice() is 1
         * or 2 and the naughty label for any other value, then the city line only when the city is
         * not blank.
         */
        private void setChildText( Radar radar )
        {
            StringBuffer sb = new StringBuffer();
            sb.append("<b><font color='red'>");
            sb.append(radar.getFirstName());
            sb.append("</font></b>");
            sb.append("<br/>");
            sb.append("<font color='grey'>");
            if( radar.getNice()==1||radar.getNice()==2 )
                sb.append(getContext().getResources().getString(R.string.radar_nice_child));
            else
                sb.append(getContext().getResources().getString(R.string.radar_naughty_child));
            sb.append("</font>");
            sb.append("<br/>");
            if (radar.getCity().trim().length() > 0) {
                sb.append("<b>");
                sb.append(getContext().getResources().getString(R.string.radar_lives_in));
                sb.append(radar.getCity());
                sb.append("</b><br/>");
            }
            fragment.getDescriptionTextView().setText(Html.fromHtml(sb.toString()));
        }

        private void setCurrentLocationText( Radar radar )
        {
            StringBuffer sb = new StringBuffer();
            // Great-circle distance in km to latitude 90, where the longitude argument has no
            // effect; for a point on the equator this is 6371 × π/2, about 10007, truncated to an
            // int.
            int distance = (int) haversine( radar.getLatitude(), radar.getLongitude(), 90, 0 );
            sb.append( getContext().getResources().getString(R.string.radar_you_are_here) );
            sb.append( "<br/>" );
            // The first literal %d in the string resource is replaced by the distance text,
            // without String.format.
            sb.append( getContext().getResources().getString( R.string.radar_away_from_santa).replaceFirst("%d", ""+distance ));
            fragment.getDescriptionTextView().setText( Html.fromHtml("<b>"+sb.toString()+"</b>" ));
        }

		/**
		 * Maps degrees to the unit sphere, with y from latitude and x and z from longitude, x
		 * negated. For example, lon 0 and lat 0 give (-1, 0, 0), and lon 90 and lat 0 give about
		 * (0, 0, 1).
		 */
		public Vector3 getCoordinate(float lon, float lat) {
			float radiansMultiplier = (float) Math.PI / 180f;
			float latitudeRadians = lat * radiansMultiplier;
			float longitudeRadians = lon * radiansMultiplier;
			float altitude = 1.0f;
			Vector3 v = new Vector3();
			v.x = altitude * -(float) Math.cos(latitudeRadians) * (float) Math.cos(longitudeRadians);
			v.y = altitude * (float) Math.sin(latitudeRadians);
			v.z = altitude * (float) Math.cos(latitudeRadians) * (float) Math.sin(longitudeRadians);
			return v;
		}

		/**
		 * Sets current first so the next frame shows the new text. It then slerps the marker to
		 * the surface point over 1000 ms and the camera, over 2000 ms, to that point scaled by
		 * CAMERA_DISTANCE, so the camera ends on the line from the centre through the target.
		 */
		public void setLongitudeLatitude(Radar radar) {
			current = radar;
			Vector3 v = getCoordinate(radar.getLongitude(), radar.getLatitude());

			if (marker != null) {
				SlerpAnimation3D anim = new SlerpAnimation3D(marker.getPosition(), v);
				anim.setDuration(1000);
				anim.setInterpolator(new AccelerateDecelerateInterpolator());
				anim.setTransformable3D(marker);
				registerAnimation(anim);
				anim.play();
			}
			Vector3 from = new Vector3(getCurrentCamera().getPosition());
			SlerpAnimation3D anim = new SlerpAnimation3D(from, v.multiply(CAMERA_DISTANCE));
			anim.setDuration(2000);
			anim.setInterpolator(new AccelerateDecelerateInterpolator());
			anim.setTransformable3D(getCurrentCamera());
			registerAnimation(anim);
			anim.play();
		}
	}

	private class GlAppGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			getNextChild(velocityX > 0 ? Direction.LEFT : Direction.RIGHT);
			return super.onFling(e1, e2, velocityX, velocityY);
		}
	}

    /**
     * Great-circle distance in km between two points given in degrees, using a mean Earth radius
     * of 6371 km; from (0, 0) to (90, 0), c is π/2 and the result is about 10007.
     */
    public static double haversine( double lat1, double lng1, double lat2, double lng2 )
    {
        int r = 6371; // average radius of the earth in km
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = r * c;
        return d;
    }
}
