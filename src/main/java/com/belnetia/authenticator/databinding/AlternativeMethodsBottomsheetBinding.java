/*
 * Binds the alternative_methods_bottomsheet layout to two MaterialCardView children and one
 * ImageView under a ConstraintLayout root. Unlike the other bindings, the root has no field of its
 * own besides rootView. inflate creates the tree and passes its root to bind, which checks the
 * three ids in order and throws on the first absent one. Only a complete set reaches the private
 * constructor.
 */
package com.belnetia.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnetia.authenticator.R;
import com.google.android.material.card.MaterialCardView;

public final class AlternativeMethodsBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewEnterKeyManually;

  @NonNull
  public final MaterialCardView cardViewImportKeyFromPhotos;

  @NonNull
  public final ImageView imgClose;

  private AlternativeMethodsBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewEnterKeyManually,
      @NonNull MaterialCardView cardViewImportKeyFromPhotos, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.cardViewEnterKeyManually = cardViewEnterKeyManually;
    this.cardViewImportKeyFromPhotos = cardViewImportKeyFromPhotos;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternativeMethodsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternativeMethodsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root and not parent; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.alternative_methods_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternativeMethodsBottomsheetBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cardViewEnterKeyManually;
      // A null here means the id is absent below rootView. The error then names this card even if
      // the other two views are missing too.
      MaterialCardView cardViewEnterKeyManually = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEnterKeyManually == null) {
        break missingId;
      }

      id = R.id.cardViewImportKeyFromPhotos;
      MaterialCardView cardViewImportKeyFromPhotos = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImportKeyFromPhotos == null) {
        break missingId;
      }

      id = R.id.imgClose;
      // Bound as ImageView, so another view class under imgClose makes this assignment throw
      // ClassCastException.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a missing view is reported before a
      // wrong root class.
      return new AlternativeMethodsBottomsheetBinding((ConstraintLayout) rootView,
          cardViewEnterKeyManually, cardViewImportKeyFromPhotos, imgClose);
    }
    // id holds whichever of the three lookups failed, converted to a package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
