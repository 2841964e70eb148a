/*
 * Holds one radar entry: a first name, a nice score, a city, a gift and a position given as
 * longitude, latitude and elevation. An entry is built either field by field or from a JSON object
 * whose numbers arrive as strings. getCoordinates turns the position into a Vector3.
 */
package com.valnezo.pnp.business.layer.model;

import org.json.JSONException;
import org.json.JSONObject;

import rajawali.math.vector.Vector3;

public class Radar {
	private String city;
	private float elevation;
	private String firstName;
	private String gift;
	private float latitude;
	private float longitude;
	private int nice;

	/**
	 * A missing key throws JSONException, and the position comes from a nested "location" object.
	 * "nice", "longitude" and "latitude" are read as strings and then parsed, so a non-numeric
	 * value throws NumberFormatException instead. Elevation is not read from the JSON and is set
	 * to 1.0.
	 */
	public Radar(JSONObject value) throws JSONException {
		this.firstName = value.getString("firstName");
		this.nice = Integer.parseInt(value.getString("nice"));
		this.city = value.getString("city");
		this.gift = value.getString("gift");
		final JSONObject obj = value.getJSONObject("location");
		this.longitude = Float.valueOf(obj.getString("longitude"));
		this.latitude = Float.valueOf(obj.getString("latitude"));
		this.elevation = 1.0f;
	}

	public Radar(String firstname, int nice, String city, String gift,
			float longitude, float latitute, float elevation) {
		super();
		this.firstName = firstname;
		this.nice = nice;
		this.city = city;
		this.gift = gift;
		this.longitude = longitude;
		this.latitude = latitute;
		this.elevation = elevation;
	}

	public String getCity() {
		return city;
	}

	public Vector3 getCoordinates() {
		// Longitude goes into x and latitude into y. z is the constant 1.0, not the elevation
		// field.
		return new Vector3(this.longitude, this.latitude, 1.0);
	}

	public float getElevation() {
		return elevation;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getGift() {
		return gift;
	}

	public float getLatitude() {
		return latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public int getNice() {
		return nice;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setElevation(float elevation) {
		this.elevation = elevation;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setGift(String gift) {
		this.gift = gift;
	}

	public void setLatitute(float latitute) {
		this.latitude = latitute;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

	public void setNice(int nice) {
		this.nice = nice;
	}
}
