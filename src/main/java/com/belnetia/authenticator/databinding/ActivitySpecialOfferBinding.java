/*
 * Binds the activity_special_offer layout to one AppCompatButton, three TextViews, one inner
 * LinearLayout and the LinearLayout root, which is exposed as main and through getRoot. inflate
 * creates the tree and delegates to bind. bind checks each id in turn and throws on the first
 * absent one, so a returned binding always has every field set.
 */
package com.belnetia.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnetia.authenticator.R;

public final class ActivitySpecialOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final LinearLayout linearBottomProperties;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtRestore;

  @NonNull
  public final TextView txtTermsOfUse;

  /**
   * Reachable only from bind, which has already confirmed each view.
   */
  private ActivitySpecialOfferBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull LinearLayout linearBottomProperties,
      @NonNull LinearLayout main, @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtRestore,
      @NonNull TextView txtTermsOfUse) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.linearBottomProperties = linearBottomProperties;
    this.main = main;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtRestore = txtRestore;
    this.txtTermsOfUse = txtTermsOfUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the return value is the layout root rather than parent;
    // attachment, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_special_offer, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialOfferBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // The view under btnContinue must be an AppCompatButton; another class fails with
      // ClassCastException at this assignment.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.linearBottomProperties;
      LinearLayout linearBottomProperties = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomProperties == null) {
        break missingId;
      }

      // The root is cast before the three TextViews are checked, so a wrong root class raises
      // ClassCastException even when one of those ids is also absent.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtRestore;
      TextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      id = R.id.txtTermsOfUse;
      TextView txtTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsOfUse == null) {
        break missingId;
      }

      // rootView and main receive the same cast root object.
      return new ActivitySpecialOfferBinding((LinearLayout) rootView, btnContinue,
          linearBottomProperties, main, txtPrivacyPolicy, txtRestore, txtTermsOfUse);
    }
    // For example, an absent txtRestore yields the name com.belnetia.authenticator:id/txtRestore
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
