/*
 * Binds the chatbot screen layout, whose ConstraintLayout root holds a single WebView. inflate
 * builds the tree and bind checks that the webView child exists before wrapping both in this
 * holder, so webView is never null on a built instance.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;

public final class ActivityChatbotWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  private ActivityChatbotWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatbotWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatbotWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root for bind; attaching
    // afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_chatbot_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatbotWebviewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here can only mean webView is absent, and the exception below names
    // R.id.webView.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException.
      return new ActivityChatbotWebviewBinding((ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
