/*
 * Wraps the schedule call form layout: the country and country code spinners, date and time
 * fields, phone number input, call button, progress bar and toolbar, all held as final fields.
 * Both inflate overloads create the tree and pass it to bind. bind looks up all seventeen child
 * views in field order, and each is required. It throws at the first one that is missing, so an
 * instance exists only when every view is present.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.scheduleCall.PrefixEditText;
import com.valnezo.pnp.ui.views.PnpToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentScheduleCallBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button callButton;

  @NonNull
  public final Spinner countries;

  @NonNull
  public final ImageView countriesIcon;

  /**
   * Typed as a plain View, so bind requires only that some view carries this id, whatever its
   * class.
   */
  @NonNull
  public final View countryCodeLine;

  @NonNull
  public final Spinner countryCodes;

  @NonNull
  public final ImageView countyCodeIcon;

  @NonNull
  public final EditText date;

  @NonNull
  public final TextView dateTitle;

  /**
   * A CircleImageView from the circleimageview library; the view carrying this id must be that
   * class, or the lookup in bind fails its cast.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView info;

  /**
   * A PrefixEditText from the scheduleCall package; a plain EditText carrying this id would fail
   * the cast in bind.
   */
  @NonNull
  public final PrefixEditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final TextView phoneNumberTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText time;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final PnpToolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind, after every field has passed its
   * null check.
   */
  private FragmentScheduleCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button callButton, @NonNull Spinner countries, @NonNull ImageView countriesIcon,
      @NonNull View countryCodeLine, @NonNull Spinner countryCodes, @NonNull ImageView countyCodeIcon,
      @NonNull EditText date, @NonNull TextView dateTitle, @NonNull CircleImageView image,
      @NonNull TextView info, @NonNull PrefixEditText phoneNumber,
      @NonNull TextInputLayout phoneNumberLayout, @NonNull TextView phoneNumberTitle,
      @NonNull ProgressBar progressBar, @NonNull EditText time, @NonNull TextView timeTitle,
      @NonNull PnpToolbar toolbar) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.countries = countries;
    this.countriesIcon = countriesIcon;
    this.countryCodeLine = countryCodeLine;
    this.countryCodes = countryCodes;
    this.countyCodeIcon = countyCodeIcon;
    this.date = date;
    this.dateTitle = dateTitle;
    this.image = image;
    this.info = info;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberTitle = phoneNumberTitle;
    this.progressBar = progressBar;
    this.time = time;
    this.timeTitle = timeTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; the view is added in the next step, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleCallBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; id then names that view.
    int id;
    // For example, if callButton through info are found but phoneNumber is missing, id is
    // R.id.phoneNumber at the break, and the later views are never searched.
    missingId: {
      id = R.id.callButton;
      // findChildViewById is generic, so each result is cast to the declared type when it is
      // assigned; a view whose id matches but whose class differs throws ClassCastException here
      // rather than producing the missing-view error.
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.countries;
      Spinner countries = ViewBindings.findChildViewById(rootView, id);
      if (countries == null) {
        break missingId;
      }

      id = R.id.countriesIcon;
      ImageView countriesIcon = ViewBindings.findChildViewById(rootView, id);
      if (countriesIcon == null) {
        break missingId;
      }

      id = R.id.countryCodeLine;
      View countryCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLine == null) {
        break missingId;
      }

      id = R.id.countryCodes;
      Spinner countryCodes = ViewBindings.findChildViewById(rootView, id);
      if (countryCodes == null) {
        break missingId;
      }

      id = R.id.countyCodeIcon;
      ImageView countyCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (countyCodeIcon == null) {
        break missingId;
      }

      id = R.id.date;
      EditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      PrefixEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberTitle;
      TextView phoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.time;
      EditText time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This runs only after all seventeen lookups succeed; the root itself must be a
      // ConstraintLayout, or the cast throws.
      return new FragmentScheduleCallBinding((ConstraintLayout) rootView, callButton, countries,
          countriesIcon, countryCodeLine, countryCodes, countyCodeIcon, date, dateTitle, image,
          info, phoneNumber, phoneNumberLayout, phoneNumberTitle, progressBar, time, timeTitle,
          toolbar);
    }
    // On this path id names the view that was missing, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
