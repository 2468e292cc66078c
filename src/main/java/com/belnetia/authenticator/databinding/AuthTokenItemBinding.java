/*
 * Connects the views of the auth_token_item layout to typed fields so callers can use them without
 * repeated lookups. Both inflate overloads build the view tree from the layout and then hand its
 * root to bind. bind finds each required child by id in a fixed order and fails on the first one
 * that is absent. Only bind calls the private constructor, so every instance holds the root and
 * all eight child views, and none of these references changes after construction.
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
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AuthTokenItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as ConstraintLayout so callers need no cast.
   * bind casts the given root to this type and throws ClassCastException for a root of any other
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final CircleImageView imgIssuer;

  @NonNull
  public final ConstraintLayout linearAccountInfo;

  @NonNull
  public final TextView txtAccountName;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtCopied;

  @NonNull
  public final TextView txtIssuer;

  @NonNull
  public final TextView txtTimer;

  private AuthTokenItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar circularProgressBar, @NonNull CircleImageView imgIssuer,
      @NonNull ConstraintLayout linearAccountInfo, @NonNull TextView txtAccountName,
      @NonNull TextView txtCode, @NonNull TextView txtCopied, @NonNull TextView txtIssuer,
      @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.imgIssuer = imgIssuer;
    this.linearAccountInfo = linearAccountInfo;
    this.txtAccountName = txtAccountName;
    this.txtCode = txtCode;
    this.txtCopied = txtCopied;
    this.txtIssuer = txtIssuer;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthTokenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not resolved against any container,
    // and the result is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthTokenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters, and attaching is always left to the
    // next step. As a result, attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.auth_token_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthTokenItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the id whose
    // lookup just failed. No lookups are made after that one.
    missingId: {
      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.imgIssuer;
      CircleImageView imgIssuer = ViewBindings.findChildViewById(rootView, id);
      if (imgIssuer == null) {
        break missingId;
      }

      id = R.id.linearAccountInfo;
      ConstraintLayout linearAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearAccountInfo == null) {
        break missingId;
      }

      id = R.id.txtAccountName;
      TextView txtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountName == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtCopied;
      TextView txtCopied = ViewBindings.findChildViewById(rootView, id);
      if (txtCopied == null) {
        break missingId;
      }

      id = R.id.txtIssuer;
      TextView txtIssuer = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuer == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      return new AuthTokenItemBinding((ConstraintLayout) rootView, circularProgressBar, imgIssuer,
          linearAccountInfo, txtAccountName, txtCode, txtCopied, txtIssuer, txtTimer);
    }
    // For example, if only txtCode is absent, id equals R.id.txtCode here and the message ends
    // with a name of the form package:id/txtCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
