/*
 * Binds the barcode scanner screen's two required views, a button and a CameraX PreviewView, to
 * typed fields. inflate builds activity_barcode_scanner without letting the inflater attach it,
 * adds the result to parent itself when asked, then hands it to bind. bind finds the button first
 * and then the preview, and stops at the first one that is missing.
 */
package com.belnetia.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnetia.authenticator.R;

/**
 * Holds the views of the activity_barcode_scanner layout, whose root must be a ConstraintLayout.
 */
public final class ActivityBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAlternativeMethod;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAlternativeMethod, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnAlternativeMethod = btnAlternativeMethod;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout params while
    // still returning the layout root instead of parent.
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnAlternativeMethod;
      AppCompatButton btnAlternativeMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnAlternativeMethod == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Unlike the other bindings, this one keeps no separate main field. The cast is the only
      // check on the root type, and it fails with ClassCastException only after both children were
      // found.
      return new ActivityBarcodeScannerBinding((ConstraintLayout) rootView, btnAlternativeMethod,
          viewFinder);
    }
    // Only reached after a break, with id still holding the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
