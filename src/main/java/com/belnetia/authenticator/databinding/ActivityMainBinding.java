/*
 * Gives typed, non-null references to the views of the activity_main layout. A caller either uses
 * an inflate overload, which creates the layout and passes the new root to bind, or hands an
 * already inflated root straight to bind. bind looks up each required child by resource id in a
 * fixed order. It throws a NullPointerException naming the first view it cannot find, so a
 * returned binding never holds a null view. The root ConstraintLayout is kept both as the private
 * rootView returned by getRoot and as the public main field.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnetia.authenticator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewCloudBackup;

  @NonNull
  public final MaterialCardView cardViewSearch;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FloatingActionButton fabAddAccount;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final LinearLayout linearAuthTokensContent;

  @NonNull
  public final LinearLayout linearNoAuthTokenFound;

  @NonNull
  public final LinearLayout linearSync;

  @NonNull
  public final LinearLayout linearTopItems;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewAuthTokens;

  @NonNull
  public final TextView txtHowToUse;

  @NonNull
  public final TextView txtLastSync;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewCloudBackup, @NonNull MaterialCardView cardViewSearch,
      @NonNull ComposeView composeView, @NonNull FloatingActionButton fabAddAccount,
      @NonNull ImageView imgPremium, @NonNull ImageView imgSettings,
      @NonNull LinearLayout linearAuthTokensContent, @NonNull LinearLayout linearNoAuthTokenFound,
      @NonNull LinearLayout linearSync, @NonNull LinearLayout linearTopItems,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerViewAuthTokens,
      @NonNull TextView txtHowToUse, @NonNull TextView txtLastSync) {
    this.rootView = rootView;
    this.cardViewCloudBackup = cardViewCloudBackup;
    this.cardViewSearch = cardViewSearch;
    this.composeView = composeView;
    this.fabAddAccount = fabAddAccount;
    this.imgPremium = imgPremium;
    this.imgSettings = imgSettings;
    this.linearAuthTokensContent = linearAuthTokensContent;
    this.linearNoAuthTokenFound = linearNoAuthTokenFound;
    this.linearSync = linearSync;
    this.linearTopItems = linearTopItems;
    this.main = main;
    this.recyclerViewAuthTokens = recyclerViewAuthTokens;
    this.txtHowToUse = txtHowToUse;
    this.txtLastSync = txtLastSync;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is neither attached nor given layout params built from a container,
   * so the caller must place getRoot() into a view hierarchy itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a parent, when given, only lets the inflater build layout
    // params for the root, and attaching is done separately below so the layout's own root is what
    // reaches bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break leaves the labeled block with id still
    // naming the view that failed, which the code after the block turns into the message.
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first miss: if cardViewSearch were absent,
      // id would equal R.id.cardViewSearch at the break, and no later view would be searched.
      id = R.id.cardViewCloudBackup;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view has that id.
      MaterialCardView cardViewCloudBackup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCloudBackup == null) {
        break missingId;
      }

      id = R.id.cardViewSearch;
      MaterialCardView cardViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSearch == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.fabAddAccount;
      FloatingActionButton fabAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (fabAddAccount == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.linearAuthTokensContent;
      LinearLayout linearAuthTokensContent = ViewBindings.findChildViewById(rootView, id);
      if (linearAuthTokensContent == null) {
        break missingId;
      }

      id = R.id.linearNoAuthTokenFound;
      LinearLayout linearNoAuthTokenFound = ViewBindings.findChildViewById(rootView, id);
      if (linearNoAuthTokenFound == null) {
        break missingId;
      }

      id = R.id.linearSync;
      LinearLayout linearSync = ViewBindings.findChildViewById(rootView, id);
      if (linearSync == null) {
        break missingId;
      }

      id = R.id.linearTopItems;
      LinearLayout linearTopItems = ViewBindings.findChildViewById(rootView, id);
      if (linearTopItems == null) {
        break missingId;
      }

      // The root is not found by id but cast directly; a root of another type throws
      // ClassCastException here, once the ten earlier lookups have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerViewAuthTokens;
      RecyclerView recyclerViewAuthTokens = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAuthTokens == null) {
        break missingId;
      }

      id = R.id.txtHowToUse;
      TextView txtHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (txtHowToUse == null) {
        break missingId;
      }

      id = R.id.txtLastSync;
      TextView txtLastSync = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSync == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again for the rootView
      // argument, so rootView and main end up as the same object.
      return new ActivityMainBinding((ConstraintLayout) rootView, cardViewCloudBackup,
          cardViewSearch, composeView, fabAddAccount, imgPremium, imgSettings,
          linearAuthTokensContent, linearNoAuthTokenFound, linearSync, linearTopItems, main,
          recyclerViewAuthTokens, txtHowToUse, txtLastSync);
    }
    // The message carries the full resource name, e.g. com.belnetia.authenticator:id/txtLastSync,
    // which points at the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a binding with an unset
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
