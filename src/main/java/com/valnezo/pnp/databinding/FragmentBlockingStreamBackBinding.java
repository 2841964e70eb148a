/*
 * Binds R.layout.fragment_blocking_stream_back, a ConstraintLayout with a title, a calculation
 * text, a Material text input (its layout and its edit field) and a validate button. inflate loads
 * the layout and passes its root to bind, which finds each child by ID in a fixed order and throws
 * on the first one absent. The binding only holds references; reading the input or wiring the
 * button is left to whoever uses it.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;

public final class FragmentBlockingStreamBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calculationTxt;

  /**
   * The TextInputLayout wrapper; calculationTxtValue is the edit field looked up separately, so
   * both must exist in the layout.
   */
  @NonNull
  public final TextInputLayout calculationTxtLayout;

  @NonNull
  public final TextInputEditText calculationTxtValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button validateCalculationCta;

  private FragmentBlockingStreamBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calculationTxt, @NonNull TextInputLayout calculationTxtLayout,
      @NonNull TextInputEditText calculationTxtValue, @NonNull TextView title,
      @NonNull Button validateCalculationCta) {
    this.rootView = rootView;
    this.calculationTxt = calculationTxt;
    this.calculationTxtLayout = calculationTxtLayout;
    this.calculationTxtValue = calculationTxtValue;
    this.title = title;
    this.validateCalculationCta = validateCalculationCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockingStreamBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockingStreamBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached by the inflater; attachToParent true
    // adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blocking_stream_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockingStreamBackBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      id = R.id.calculationTxt;
      TextView calculationTxt = ViewBindings.findChildViewById(rootView, id);
      if (calculationTxt == null) {
        break missingId;
      }

      id = R.id.calculationTxtLayout;
      TextInputLayout calculationTxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (calculationTxtLayout == null) {
        break missingId;
      }

      // Looked up by its own ID under the root rather than through calculationTxtLayout, so
      // nesting depth does not matter.
      id = R.id.calculationTxtValue;
      TextInputEditText calculationTxtValue = ViewBindings.findChildViewById(rootView, id);
      if (calculationTxtValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validateCalculationCta;
      Button validateCalculationCta = ViewBindings.findChildViewById(rootView, id);
      if (validateCalculationCta == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBlockingStreamBackBinding((ConstraintLayout) rootView, calculationTxt,
          calculationTxtLayout, calculationTxtValue, title, validateCalculationCta);
    }
    // e.g. a layout without the button reaches here with id equal to R.id.validateCalculationCta
    // and reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
