/*
 * Gives typed, non-null references to the views of the activity_on_boarding layout, including a
 * ViewPager2 and a DotsIndicator. The inflate overloads create the layout and pass its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind fetches each required child
 * by id in a fixed order and throws a NullPointerException naming the first missing one. A
 * returned binding therefore never holds a null view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.belnetia.authenticator.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView imgCloseScreen;

  @NonNull
  public final LinearLayout linearBottomProperties;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtRestore;

  @NonNull
  public final TextView txtTermsOfUse;

  /**
   * Only bind calls this private constructor, after every lookup has returned a view; main and
   * rootView receive the same root object.
   */
  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull DotsIndicator dotsIndicator,
      @NonNull ImageView imgCloseScreen, @NonNull LinearLayout linearBottomProperties,
      @NonNull ConstraintLayout main, @NonNull ViewPager2 pager, @NonNull TextView txtPrivacyPolicy,
      @NonNull TextView txtRestore, @NonNull TextView txtTermsOfUse) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.dotsIndicator = dotsIndicator;
    this.imgCloseScreen = imgCloseScreen;
    this.linearBottomProperties = linearBottomProperties;
    this.main = main;
    this.pager = pager;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtRestore = txtRestore;
    this.txtTermsOfUse = txtTermsOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a container; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. Any attaching
    // happens in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that, after a break out of the labeled block, the message
    // can name the view that was not found.
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The field is dotsIndicator but the layout id is dots_indicator, so renaming either side
      // means keeping this pairing in step.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.imgCloseScreen;
      ImageView imgCloseScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseScreen == null) {
        break missingId;
      }

      id = R.id.linearBottomProperties;
      LinearLayout linearBottomProperties = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomProperties == null) {
        break missingId;
      }

      // The root is not found by id but cast directly; a root of another type throws
      // ClassCastException here, after the first four lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups after main continue in the same order: a missing pager leaves id at R.id.pager
      // when the block is left, and no text view below is searched.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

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

      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, btnContinue, dotsIndicator,
          imgCloseScreen, linearBottomProperties, main, pager, txtPrivacyPolicy, txtRestore,
          txtTermsOfUse);
    }
    // Reports the full resource name of the first missing view, such as
    // com.belnetia.authenticator:id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
