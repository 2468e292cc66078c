/*
 * Binds the item_package layout's ConstraintLayout root and six required children, two
 * MaterialCardViews and four TextViews, to typed fields. inflate builds the tree and passes its
 * root to bind, which is also the entry point when the view already exists. bind checks each child
 * in field order and throws on the first absent one. Only bind calls the private constructor, so
 * every instance carries all seven views.
 */
package com.belnetia.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnetia.authenticator.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemPackageBinding implements ViewBinding {
  /**
   * Returned by getRoot, this is the same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewDiscount;

  @NonNull
  public final MaterialCardView cardViewOffer;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtFreeDays;

  @NonNull
  public final TextView txtPricePerMonth;

  @NonNull
  public final TextView txtSaveDiscount;

  private ItemPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewDiscount, @NonNull MaterialCardView cardViewOffer,
      @NonNull TextView txtDescription, @NonNull TextView txtFreeDays,
      @NonNull TextView txtPricePerMonth, @NonNull TextView txtSaveDiscount) {
    this.rootView = rootView;
    this.cardViewDiscount = cardViewDiscount;
    this.cardViewOffer = cardViewOffer;
    this.txtDescription = txtDescription;
    this.txtFreeDays = txtFreeDays;
    this.txtPricePerMonth = txtPricePerMonth;
    this.txtSaveDiscount = txtSaveDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. The tree is attached below only
    // when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, so if both cardViewOffer and txtFreeDays are absent, only
    // cardViewOffer is reported.
    missingId: {
      id = R.id.cardViewDiscount;
      MaterialCardView cardViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDiscount == null) {
        break missingId;
      }

      id = R.id.cardViewOffer;
      MaterialCardView cardViewOffer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOffer == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtFreeDays;
      TextView txtFreeDays = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeDays == null) {
        break missingId;
      }

      id = R.id.txtPricePerMonth;
      TextView txtPricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePerMonth == null) {
        break missingId;
      }

      id = R.id.txtSaveDiscount;
      TextView txtSaveDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveDiscount == null) {
        break missingId;
      }

      // All six lookups passed. The cast assumes the layout's root is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new ItemPackageBinding((ConstraintLayout) rootView, cardViewDiscount, cardViewOffer,
          txtDescription, txtFreeDays, txtPricePerMonth, txtSaveDiscount);
    }
    // id still holds the value set just before the failed lookup, so its resource name identifies
    // that view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
