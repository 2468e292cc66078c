/*
 * Gives typed, non-null references to the views of the activity_paywall layout: a continue button,
 * two package cards, a close image, six tick images, two linear containers and thirteen text
 * views. The inflate overloads create the layout and hand its root to bind, which can also be
 * called on a root inflated elsewhere. bind fetches each required view by id, one after another,
 * and throws a NullPointerException naming the first one missing. Only when all are present does
 * it build the binding through the private constructor. The root ConstraintLayout serves both as
 * getRoot's result and as the main field.
 */
package com.belnetia.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnetia.authenticator.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityPaywallBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it and main hold the same root, so code may use
   * either.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final MaterialCardView cardViewAnnualPackage;

  @NonNull
  public final MaterialCardView cardViewMonthlyPackage;

  @NonNull
  public final ImageView imgCloseScreen;

  @NonNull
  public final ImageView imgCloudBackupTick;

  @NonNull
  public final ImageView imgEnableAppPasscodeTick;

  @NonNull
  public final ImageView imgFamilySharingTick;

  @NonNull
  public final ImageView imgPrioritySupportTick;

  @NonNull
  public final ImageView imgRemoveAdsTick;

  @NonNull
  public final ImageView imgSecureAllYourAccountsTick;

  @NonNull
  public final LinearLayout linearBottomProperties;

  @NonNull
  public final LinearLayout linearLayourBottomContent;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtAnnualPackagePerMonthPrice;

  @NonNull
  public final TextView txtAnnualPackagePricePerYear;

  @NonNull
  public final TextView txtCloudBackup;

  @NonNull
  public final TextView txtEnableAppPasscode;

  @NonNull
  public final TextView txtFamilySharing;

  @NonNull
  public final TextView txtMonthlyPackagePerMonthPrice;

  @NonNull
  public final TextView txtMonthlyPackagePricePerMonth;

  @NonNull
  public final TextView txtPrioritySupport;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtRemoveAds;

  @NonNull
  public final TextView txtRestore;

  @NonNull
  public final TextView txtSecureAllYourAccounts;

  @NonNull
  public final TextView txtTermsOfUse;

  /**
   * Private so bind is the single place instances are made. Many neighbouring parameters share a
   * type, such as the run of TextViews, so a swapped position in bind's call would still compile
   * yet store the wrong view in a field.
   */
  private ActivityPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull MaterialCardView cardViewAnnualPackage,
      @NonNull MaterialCardView cardViewMonthlyPackage, @NonNull ImageView imgCloseScreen,
      @NonNull ImageView imgCloudBackupTick, @NonNull ImageView imgEnableAppPasscodeTick,
      @NonNull ImageView imgFamilySharingTick, @NonNull ImageView imgPrioritySupportTick,
      @NonNull ImageView imgRemoveAdsTick, @NonNull ImageView imgSecureAllYourAccountsTick,
      @NonNull LinearLayout linearBottomProperties, @NonNull LinearLayout linearLayourBottomContent,
      @NonNull ConstraintLayout main, @NonNull TextView txtAnnualPackagePerMonthPrice,
      @NonNull TextView txtAnnualPackagePricePerYear, @NonNull TextView txtCloudBackup,
      @NonNull TextView txtEnableAppPasscode, @NonNull TextView txtFamilySharing,
      @NonNull TextView txtMonthlyPackagePerMonthPrice,
      @NonNull TextView txtMonthlyPackagePricePerMonth, @NonNull TextView txtPrioritySupport,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtRemoveAds,
      @NonNull TextView txtRestore, @NonNull TextView txtSecureAllYourAccounts,
      @NonNull TextView txtTermsOfUse) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardViewAnnualPackage = cardViewAnnualPackage;
    this.cardViewMonthlyPackage = cardViewMonthlyPackage;
    this.imgCloseScreen = imgCloseScreen;
    this.imgCloudBackupTick = imgCloudBackupTick;
    this.imgEnableAppPasscodeTick = imgEnableAppPasscodeTick;
    this.imgFamilySharingTick = imgFamilySharingTick;
    this.imgPrioritySupportTick = imgPrioritySupportTick;
    this.imgRemoveAdsTick = imgRemoveAdsTick;
    this.imgSecureAllYourAccountsTick = imgSecureAllYourAccountsTick;
    this.linearBottomProperties = linearBottomProperties;
    this.linearLayourBottomContent = linearLayourBottomContent;
    this.main = main;
    this.txtAnnualPackagePerMonthPrice = txtAnnualPackagePerMonthPrice;
    this.txtAnnualPackagePricePerYear = txtAnnualPackagePricePerYear;
    this.txtCloudBackup = txtCloudBackup;
    this.txtEnableAppPasscode = txtEnableAppPasscode;
    this.txtFamilySharing = txtFamilySharing;
    this.txtMonthlyPackagePerMonthPrice = txtMonthlyPackagePerMonthPrice;
    this.txtMonthlyPackagePricePerMonth = txtMonthlyPackagePricePerMonth;
    this.txtPrioritySupport = txtPrioritySupport;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtRemoveAds = txtRemoveAds;
    this.txtRestore = txtRestore;
    this.txtSecureAllYourAccounts = txtSecureAllYourAccounts;
    this.txtTermsOfUse = txtTermsOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object stored in main.
    return rootView;
  }

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container, so the
    // caller must place getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; passing parent only lets the inflater build layout
    // params for the root from that container.
    View root = inflater.inflate(R.layout.activity_paywall, parent, false);
    // With attachToParent true the parent must be non-null, or parent.addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root is checked by bind exactly as a root supplied by any other caller
    // would be.
    return bind(root);
  }

  @NonNull
  public static ActivityPaywallBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; a break from the labeled block skips the return and
    // keeps id pointing at the view that was not found.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. If only imgRemoveAdsTick were
      // missing, the eight lookups before it would succeed, the break would happen with id equal
      // to R.id.imgRemoveAdsTick, and none of the later views would be searched.
      id = R.id.btnContinue;
      // ViewBindings.findChildViewById looks through the root's descendants, not the root itself,
      // and yields null when no view carries the id.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Both package cards are required; a layout without one of them fails here, not later when
      // the card is first used.
      id = R.id.cardViewAnnualPackage;
      MaterialCardView cardViewAnnualPackage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAnnualPackage == null) {
        break missingId;
      }

      id = R.id.cardViewMonthlyPackage;
      MaterialCardView cardViewMonthlyPackage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMonthlyPackage == null) {
        break missingId;
      }

      id = R.id.imgCloseScreen;
      ImageView imgCloseScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseScreen == null) {
        break missingId;
      }

      id = R.id.imgCloudBackupTick;
      ImageView imgCloudBackupTick = ViewBindings.findChildViewById(rootView, id);
      if (imgCloudBackupTick == null) {
        break missingId;
      }

      id = R.id.imgEnableAppPasscodeTick;
      ImageView imgEnableAppPasscodeTick = ViewBindings.findChildViewById(rootView, id);
      if (imgEnableAppPasscodeTick == null) {
        break missingId;
      }

      id = R.id.imgFamilySharingTick;
      ImageView imgFamilySharingTick = ViewBindings.findChildViewById(rootView, id);
      if (imgFamilySharingTick == null) {
        break missingId;
      }

      id = R.id.imgPrioritySupportTick;
      ImageView imgPrioritySupportTick = ViewBindings.findChildViewById(rootView, id);
      if (imgPrioritySupportTick == null) {
        break missingId;
      }

      id = R.id.imgRemoveAdsTick;
      ImageView imgRemoveAdsTick = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveAdsTick == null) {
        break missingId;
      }

      id = R.id.imgSecureAllYourAccountsTick;
      ImageView imgSecureAllYourAccountsTick = ViewBindings.findChildViewById(rootView, id);
      if (imgSecureAllYourAccountsTick == null) {
        break missingId;
      }

      id = R.id.linearBottomProperties;
      LinearLayout linearBottomProperties = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomProperties == null) {
        break missingId;
      }

      id = R.id.linearLayourBottomContent;
      LinearLayout linearLayourBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayourBottomContent == null) {
        break missingId;
      }

      // main is not looked up: the root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root has another type, once the twelve earlier lookups
      // have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The remaining thirteen lookups all yield TextViews. Because they share a type, pairing an
      // id with the wrong local here would still compile and would bind the wrong text.
      id = R.id.txtAnnualPackagePerMonthPrice;
      TextView txtAnnualPackagePerMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtAnnualPackagePerMonthPrice == null) {
        break missingId;
      }

      id = R.id.txtAnnualPackagePricePerYear;
      TextView txtAnnualPackagePricePerYear = ViewBindings.findChildViewById(rootView, id);
      if (txtAnnualPackagePricePerYear == null) {
        break missingId;
      }

      id = R.id.txtCloudBackup;
      TextView txtCloudBackup = ViewBindings.findChildViewById(rootView, id);
      if (txtCloudBackup == null) {
        break missingId;
      }

      id = R.id.txtEnableAppPasscode;
      TextView txtEnableAppPasscode = ViewBindings.findChildViewById(rootView, id);
      if (txtEnableAppPasscode == null) {
        break missingId;
      }

      id = R.id.txtFamilySharing;
      TextView txtFamilySharing = ViewBindings.findChildViewById(rootView, id);
      if (txtFamilySharing == null) {
        break missingId;
      }

      id = R.id.txtMonthlyPackagePerMonthPrice;
      TextView txtMonthlyPackagePerMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlyPackagePerMonthPrice == null) {
        break missingId;
      }

      id = R.id.txtMonthlyPackagePricePerMonth;
      TextView txtMonthlyPackagePricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlyPackagePricePerMonth == null) {
        break missingId;
      }

      id = R.id.txtPrioritySupport;
      TextView txtPrioritySupport = ViewBindings.findChildViewById(rootView, id);
      if (txtPrioritySupport == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtRemoveAds;
      TextView txtRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveAds == null) {
        break missingId;
      }

      id = R.id.txtRestore;
      TextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      id = R.id.txtSecureAllYourAccounts;
      TextView txtSecureAllYourAccounts = ViewBindings.findChildViewById(rootView, id);
      if (txtSecureAllYourAccounts == null) {
        break missingId;
      }

      // This is the last lookup; once txtTermsOfUse is found no break can occur, and control falls
      // through to the constructor call.
      id = R.id.txtTermsOfUse;
      TextView txtTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsOfUse == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root is cast again for rootView, so
      // rootView and main refer to one object. The arguments follow the constructor's parameter
      // order exactly.
      return new ActivityPaywallBinding((ConstraintLayout) rootView, btnContinue,
          cardViewAnnualPackage, cardViewMonthlyPackage, imgCloseScreen, imgCloudBackupTick,
          imgEnableAppPasscodeTick, imgFamilySharingTick, imgPrioritySupportTick, imgRemoveAdsTick,
          imgSecureAllYourAccountsTick, linearBottomProperties, linearLayourBottomContent, main,
          txtAnnualPackagePerMonthPrice, txtAnnualPackagePricePerYear, txtCloudBackup,
          txtEnableAppPasscode, txtFamilySharing, txtMonthlyPackagePerMonthPrice,
          txtMonthlyPackagePricePerMonth, txtPrioritySupport, txtPrivacyPolicy, txtRemoveAds,
          txtRestore, txtSecureAllYourAccounts, txtTermsOfUse);
    }
    // The message gives the full resource name, e.g. com.belnetia.authenticator:id/txtTermsOfUse,
    // so the missing layout entry can be found directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
