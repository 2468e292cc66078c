/*
 * Turns the activity_settings layout into a typed holder: one MaterialCardView, one ImageView and
 * twelve LinearLayout children. The LinearLayout root is exposed both as main and through getRoot.
 * inflate builds the tree and passes its root to bind, which can also take a tree inflated
 * elsewhere. Lookups run in the order the fields are declared, and the first absent id aborts
 * binding with an exception naming it. Only a complete set reaches the private constructor, and
 * nothing changes after construction.
 */
package com.belnetia.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnetia.authenticator.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Same object as main; bind casts the one root view for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so when this card is absent its id is reported even if later views are also
   * absent.
   */
  @NonNull
  public final MaterialCardView cardViewUpgradeToPremium;

  /**
   * Bound as ImageView, so a view of a different class under imgBack makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView imgBack;

  /**
   * The twelve linear fields are each found by their own id and checked in the order they are
   * declared here.
   */
  @NonNull
  public final LinearLayout linearBackupAndSync;

  @NonNull
  public final LinearLayout linearContactSupport;

  @NonNull
  public final LinearLayout linearDisablePasscode;

  @NonNull
  public final LinearLayout linearGetHelp;

  @NonNull
  public final LinearLayout linearHowToSetup2FA;

  @NonNull
  public final LinearLayout linearPrivacyPolicy;

  @NonNull
  public final LinearLayout linearRateOurApps;

  @NonNull
  public final LinearLayout linearRequestCancelOrRefund;

  @NonNull
  public final LinearLayout linearRestorePurchases;

  @NonNull
  public final LinearLayout linearSetPasscode;

  @NonNull
  public final LinearLayout linearShareWithFriends;

  @NonNull
  public final LinearLayout linearTermsOfUse;

  /**
   * Not searched for; bind takes the root itself, so this field is present whenever the root is a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Only bind calls this, after every lookup has returned non-null; no check is repeated here.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardViewUpgradeToPremium, @NonNull ImageView imgBack,
      @NonNull LinearLayout linearBackupAndSync, @NonNull LinearLayout linearContactSupport,
      @NonNull LinearLayout linearDisablePasscode, @NonNull LinearLayout linearGetHelp,
      @NonNull LinearLayout linearHowToSetup2FA, @NonNull LinearLayout linearPrivacyPolicy,
      @NonNull LinearLayout linearRateOurApps, @NonNull LinearLayout linearRequestCancelOrRefund,
      @NonNull LinearLayout linearRestorePurchases, @NonNull LinearLayout linearSetPasscode,
      @NonNull LinearLayout linearShareWithFriends, @NonNull LinearLayout linearTermsOfUse,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.cardViewUpgradeToPremium = cardViewUpgradeToPremium;
    this.imgBack = imgBack;
    this.linearBackupAndSync = linearBackupAndSync;
    this.linearContactSupport = linearContactSupport;
    this.linearDisablePasscode = linearDisablePasscode;
    this.linearGetHelp = linearGetHelp;
    this.linearHowToSetup2FA = linearHowToSetup2FA;
    this.linearPrivacyPolicy = linearPrivacyPolicy;
    this.linearRateOurApps = linearRateOurApps;
    this.linearRequestCancelOrRefund = linearRequestCancelOrRefund;
    this.linearRestorePurchases = linearRestorePurchases;
    this.linearSetPasscode = linearSetPasscode;
    this.linearShareWithFriends = linearShareWithFriends;
    this.linearTermsOfUse = linearTermsOfUse;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, so no layout params are generated and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; with attachment,
    // LayoutInflater would hand back parent instead.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true flag with a null parent fails here with NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cardViewUpgradeToPremium;
      // A null result means the id is absent below rootView; the block is left at once, skipping
      // all later lookups.
      MaterialCardView cardViewUpgradeToPremium = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUpgradeToPremium == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linearBackupAndSync;
      LinearLayout linearBackupAndSync = ViewBindings.findChildViewById(rootView, id);
      if (linearBackupAndSync == null) {
        break missingId;
      }

      id = R.id.linearContactSupport;
      LinearLayout linearContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (linearContactSupport == null) {
        break missingId;
      }

      id = R.id.linearDisablePasscode;
      LinearLayout linearDisablePasscode = ViewBindings.findChildViewById(rootView, id);
      if (linearDisablePasscode == null) {
        break missingId;
      }

      id = R.id.linearGetHelp;
      LinearLayout linearGetHelp = ViewBindings.findChildViewById(rootView, id);
      if (linearGetHelp == null) {
        break missingId;
      }

      id = R.id.linearHowToSetup2FA;
      LinearLayout linearHowToSetup2FA = ViewBindings.findChildViewById(rootView, id);
      if (linearHowToSetup2FA == null) {
        break missingId;
      }

      id = R.id.linearPrivacyPolicy;
      LinearLayout linearPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (linearPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.linearRateOurApps;
      LinearLayout linearRateOurApps = ViewBindings.findChildViewById(rootView, id);
      if (linearRateOurApps == null) {
        break missingId;
      }

      id = R.id.linearRequestCancelOrRefund;
      LinearLayout linearRequestCancelOrRefund = ViewBindings.findChildViewById(rootView, id);
      if (linearRequestCancelOrRefund == null) {
        break missingId;
      }

      id = R.id.linearRestorePurchases;
      LinearLayout linearRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (linearRestorePurchases == null) {
        break missingId;
      }

      id = R.id.linearSetPasscode;
      LinearLayout linearSetPasscode = ViewBindings.findChildViewById(rootView, id);
      if (linearSetPasscode == null) {
        break missingId;
      }

      id = R.id.linearShareWithFriends;
      LinearLayout linearShareWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (linearShareWithFriends == null) {
        break missingId;
      }

      id = R.id.linearTermsOfUse;
      LinearLayout linearTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (linearTermsOfUse == null) {
        break missingId;
      }

      // The cast comes after every child lookup, so a missing child is reported before a wrong
      // root class would surface as ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      // rootView is cast again for its own field, leaving rootView and main pointing at the same
      // view.
      return new ActivitySettingsBinding((LinearLayout) rootView, cardViewUpgradeToPremium,
          imgBack, linearBackupAndSync, linearContactSupport, linearDisablePasscode, linearGetHelp,
          linearHowToSetup2FA, linearPrivacyPolicy, linearRateOurApps, linearRequestCancelOrRefund,
          linearRestorePurchases, linearSetPasscode, linearShareWithFriends, linearTermsOfUse, main);
    }
    // Reached only through a break; id still holds the id that failed, and getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind never hands out a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
