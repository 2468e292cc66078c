/*
 * Binds the add-account screen's layout into one object with typed, non-null fields. inflate
 * builds the view tree from activity_add_account and passes it to bind. bind looks up each
 * required child by id in a fixed order and fails with the resource name of the first one it
 * cannot find. The root is kept twice, as rootView for getRoot and as the public field main, and
 * both hold the same ConstraintLayout.
 */
package com.belnetia.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnetia.authenticator.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Typed view holders for the activity_add_account layout, rooted at a ConstraintLayout.
 */
public final class ActivityAddAccountBinding implements ViewBinding {
  /**
   * Set only by bind, from the view it was given cast to ConstraintLayout, so getRoot returns the
   * layout type instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final TextInputEditText editTextAccountName;

  @NonNull
  public final TextInputEditText editTextSecretKey;

  @NonNull
  public final ImageView imgBack;

  /**
   * The same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Private, so a binding can only come from bind, and only after every required view has been
   * found.
   */
  private ActivityAddAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull TextInputEditText editTextAccountName,
      @NonNull TextInputEditText editTextSecretKey, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.editTextAccountName = editTextAccountName;
    this.editTextSecretKey = editTextSecretKey;
    this.imgBack = imgBack;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller attaches it, for example as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done below, so root stays the layout root.
    View root = inflater.inflate(R.layout.activity_add_account, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept, so it can be reported by name.
    int id;
    // Lookups run in the order btnAdd, editTextAccountName, editTextSecretKey, imgBack. When both
    // editTextSecretKey and imgBack are missing, id holds R.id.editTextSecretKey at the break, and
    // only that view is named.
    missingId: {
      id = R.id.btnAdd;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.editTextAccountName;
      TextInputEditText editTextAccountName = ViewBindings.findChildViewById(rootView, id);
      if (editTextAccountName == null) {
        break missingId;
      }

      id = R.id.editTextSecretKey;
      TextInputEditText editTextSecretKey = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecretKey == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The cast here and main refer to the same object, so getRoot() and main can be used
      // interchangeably.
      return new ActivityAddAccountBinding((ConstraintLayout) rootView, btnAdd,
          editTextAccountName, editTextSecretKey, imgBack, main);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified name, which makes the message readable. No binding with a null field is
    // ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
