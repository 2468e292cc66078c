/*
 * Binds the custom_snackbar layout's root card and its five required children to typed fields.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up each child by
 * id in a fixed order and throws on the first one that is absent. Instances come only from bind
 * through the private constructor, so every field is non-null and fixed once built.
 */
package com.belnetia.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnetia.authenticator.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomSnackbarBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a MaterialCardView. bind casts whatever root it receives to that
   * type, so a root of another class throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardViewCloseSnackbar;

  @NonNull
  public final MaterialCardView cardViewIcon;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtMessage;

  /**
   * Typed as a plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View viewIndicator;

  private CustomSnackbarBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewCloseSnackbar, @NonNull MaterialCardView cardViewIcon,
      @NonNull ImageView imgIcon, @NonNull TextView txtMessage, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.cardViewCloseSnackbar = cardViewCloseSnackbar;
    this.cardViewIcon = cardViewIcon;
    this.imgIcon = imgIcon;
    this.txtMessage = txtMessage;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. When attachToParent is true, the root is added by hand,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and leaving id at the absent
    // view's id for the message below.
    missingId: {
      id = R.id.cardViewCloseSnackbar;
      MaterialCardView cardViewCloseSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCloseSnackbar == null) {
        break missingId;
      }

      id = R.id.cardViewIcon;
      MaterialCardView cardViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardViewIcon == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new CustomSnackbarBinding((MaterialCardView) rootView, cardViewCloseSnackbar,
          cardViewIcon, imgIcon, txtMessage, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
