/*
 * Binds the activity_pin layout to typed fields: fourteen MaterialCardView children, one TextView
 * and the ConstraintLayout root. The root is exposed both through getRoot and as main. Both
 * inflate overloads build the view tree and hand its root to bind. bind can also be called on a
 * tree inflated elsewhere. bind looks up each required id in a fixed order and stops at the first
 * one it cannot find, so only a complete set of views reaches the private constructor. After that,
 * every reference stays fixed for the life of the binding.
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

/**
 * Instances are plain holders whose sixteen public view fields and rootView are assigned once in
 * the constructor and never reassigned.
 */
public final class ActivityPinBinding implements ViewBinding {
  /**
   * Backs getRoot and refers to the same object as main, because bind passes the root view in both
   * constructor positions.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cardViewKey0 to cardViewKey9 are looked up in ascending order in bind, so if several are
   * absent the lowest-numbered one is named in the error.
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
   * The four passcode cards are checked after all ten key cards, so a layout missing both a key
   * card and a passcode card reports the key card's id.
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
   * Never searched for: bind casts the root view itself, so this field exists whenever the root is
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtSetPasscode;

  /**
   * Private, so every instance comes from bind after all lookups succeed; the constructor itself
   * checks nothing.
   */
  private ActivityPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewKey0, @NonNull MaterialCardView cardViewKey1,
      @NonNull MaterialCardView cardViewKey2, @NonNull MaterialCardView cardViewKey3,
      @NonNull MaterialCardView cardViewKey4, @NonNull MaterialCardView cardViewKey5,
      @NonNull MaterialCardView cardViewKey6, @NonNull MaterialCardView cardViewKey7,
      @NonNull MaterialCardView cardViewKey8, @NonNull MaterialCardView cardViewKey9,
      @NonNull MaterialCardView cardViewPasscode1, @NonNull MaterialCardView cardViewPasscode2,
      @NonNull MaterialCardView cardViewPasscode3, @NonNull MaterialCardView cardViewPasscode4,
      @NonNull ConstraintLayout main, @NonNull TextView txtSetPasscode) {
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
    this.txtSetPasscode = txtSetPasscode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent rather
    // than the layout root, and bind would then search the wrong view. Passing parent still lets
    // the root receive layout params from it.
    View root = inflater.inflate(R.layout.activity_pin, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cardViewKey0;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // the id is absent. The result is assigned as MaterialCardView, so a view of another class
      // under this id fails with ClassCastException instead of a null.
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

      // The root is used directly instead of being looked up. The cast throws ClassCastException
      // before txtSetPasscode is checked if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtSetPasscode;
      TextView txtSetPasscode = ViewBindings.findChildViewById(rootView, id);
      if (txtSetPasscode == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and main end up as one
      // object.
      return new ActivityPinBinding((ConstraintLayout) rootView, cardViewKey0, cardViewKey1,
          cardViewKey2, cardViewKey3, cardViewKey4, cardViewKey5, cardViewKey6, cardViewKey7,
          cardViewKey8, cardViewKey9, cardViewPasscode1, cardViewPasscode2, cardViewPasscode3,
          cardViewPasscode4, main, txtSetPasscode);
    }
    // getResourceName gives a package:type/entry name. For example, an absent txtSetPasscode
    // yields com.belnetia.authenticator:id/txtSetPasscode, which ends the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull result of bind, so callers never get
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
