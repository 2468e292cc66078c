/*
 * Binds the passcode screen's layout into non-null fields: ten digit-key cards, four entered-digit
 * indicator cards and the root ConstraintLayout. inflate creates the view tree from
 * activity_enter_passcode and delegates to bind. bind searches the root's descendants for fourteen
 * ids in a fixed order and throws with the resource name of the first one it cannot find. A
 * binding therefore exists only when every card is present, so callers can read any field without
 * a null check.
 */
package com.belnetia.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnetia.authenticator.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed view holders for the activity_enter_passcode layout, rooted at a ConstraintLayout.
 */
public final class ActivityEnterPasscodeBinding implements ViewBinding {
  /**
   * Same object as main, and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Digit keys 0 to 9.
   */
  @NonNull
  public final MaterialCardView cardViewKey0;

  @NonNull
  public final MaterialCardView cardViewKey1;

  @NonNull
  public final MaterialCardView cardViewKey2;

  @NonNull
  public final MaterialCardView cardViewKey3;

  @NonNull
  public final MaterialCardView cardViewKey4;

  @NonNull
  public final MaterialCardView cardViewKey5;

  @NonNull
  public final MaterialCardView cardViewKey6;

  @NonNull
  public final MaterialCardView cardViewKey7;

  @NonNull
  public final MaterialCardView cardViewKey8;

  @NonNull
  public final MaterialCardView cardViewKey9;

  /**
   * The four entered-digit indicators, numbered from 1.
   */
  @NonNull
  public final MaterialCardView cardViewPasscode1;

  @NonNull
  public final MaterialCardView cardViewPasscode2;

  @NonNull
  public final MaterialCardView cardViewPasscode3;

  @NonNull
  public final MaterialCardView cardViewPasscode4;

  /**
   * The same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Takes fourteen cards plus the root twice, because bind passes the same ConstraintLayout as
   * both rootView and main.
   */
  private ActivityEnterPasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewKey0, @NonNull MaterialCardView cardViewKey1,
      @NonNull MaterialCardView cardViewKey2, @NonNull MaterialCardView cardViewKey3,
      @NonNull MaterialCardView cardViewKey4, @NonNull MaterialCardView cardViewKey5,
      @NonNull MaterialCardView cardViewKey6, @NonNull MaterialCardView cardViewKey7,
      @NonNull MaterialCardView cardViewKey8, @NonNull MaterialCardView cardViewKey9,
      @NonNull MaterialCardView cardViewPasscode1, @NonNull MaterialCardView cardViewPasscode2,
      @NonNull MaterialCardView cardViewPasscode3, @NonNull MaterialCardView cardViewPasscode4,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.cardViewKey0 = cardViewKey0;
    this.cardViewKey1 = cardViewKey1;
    this.cardViewKey2 = cardViewKey2;
    this.cardViewKey3 = cardViewKey3;
    this.cardViewKey4 = cardViewKey4;
    this.cardViewKey5 = cardViewKey5;
    this.cardViewKey6 = cardViewKey6;
    this.cardViewKey7 = cardViewKey7;
    this.cardViewKey8 = cardViewKey8;
    this.cardViewKey9 = cardViewKey9;
    this.cardViewPasscode1 = cardViewPasscode1;
    this.cardViewPasscode2 = cardViewPasscode2;
    this.cardViewPasscode3 = cardViewPasscode3;
    this.cardViewPasscode4 = cardViewPasscode4;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done below, so root stays the layout root.
    View root = inflater.inflate(R.layout.activity_enter_passcode, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPasscodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept, so it can be reported by name.
    int id;
    // The fourteen lookups run through keys 0 to 9 and then indicators 1 to 4. If both
    // cardViewKey5 and cardViewPasscode2 are missing, id is R.id.cardViewKey5 at the break, and
    // only that view is reported.
    missingId: {
      id = R.id.cardViewKey0;
      MaterialCardView cardViewKey0 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKey0 == null) {
        break missingId;
      }

      id = R.id.cardViewKey1;
      MaterialCardView cardViewKey1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKey1 == null) {
        break missingId;
      }

      id = R.id.cardViewKey2;
      MaterialCardView cardViewKey2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKey2 == null) {
        break missingId;
      }

      id = R.id.cardViewKey3;
      MaterialCardView cardViewKey3 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKey3 == null) {
        break missingId;
      }

      id = R.id.cardViewKey4;
      MaterialCardView cardViewKey4 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKey4 == null) {
        break missingId;
      }

      id = R.id.cardViewKey5;
      MaterialCardView cardViewKey5 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKey5 == null) {
        break missingId;
      }

      id = R.id.cardViewKey6;
      MaterialCardView cardViewKey6 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKey6 == null) {
        break missingId;
      }

      id = R.id.cardViewKey7;
      MaterialCardView cardViewKey7 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKey7 == null) {
        break missingId;
      }

      id = R.id.cardViewKey8;
      MaterialCardView cardViewKey8 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKey8 == null) {
        break missingId;
      }

      id = R.id.cardViewKey9;
      MaterialCardView cardViewKey9 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKey9 == null) {
        break missingId;
      }

      // Indicator lookups begin only after all ten keys were found, so a layout lacking a key
      // never reaches them.
      id = R.id.cardViewPasscode1;
      MaterialCardView cardViewPasscode1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPasscode1 == null) {
        break missingId;
      }

      id = R.id.cardViewPasscode2;
      MaterialCardView cardViewPasscode2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPasscode2 == null) {
        break missingId;
      }

      id = R.id.cardViewPasscode3;
      MaterialCardView cardViewPasscode3 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPasscode3 == null) {
        break missingId;
      }

      id = R.id.cardViewPasscode4;
      MaterialCardView cardViewPasscode4 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPasscode4 == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The cast rootView and main are the same reference. A root that is not a ConstraintLayout
      // fails at the cast above, after all fourteen cards were found.
      return new ActivityEnterPasscodeBinding((ConstraintLayout) rootView, cardViewKey0,
          cardViewKey1, cardViewKey2, cardViewKey3, cardViewKey4, cardViewKey5, cardViewKey6,
          cardViewKey7, cardViewKey8, cardViewKey9, cardViewPasscode1, cardViewPasscode2,
          cardViewPasscode3, cardViewPasscode4, main);
    }
    // Only reachable through a break, so id names exactly one missing view. getResourceName gives
    // its package-qualified name of the form package:id/name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception means the layout and this class disagree about which views exist, and no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
