/*
 * Binds the dialog_manage_account layout, a CoordinatorLayout root holding a rename button, an
 * account-name edit text and its input layout, to typed fields. inflate builds the view tree and
 * hands the root to bind. bind resolves the three children in the order button, edit text, input
 * layout, and stops with a NullPointerException naming the first one it cannot find. The private
 * constructor is reached only from bind, so an instance always has all four views.
 */
package com.belnetia.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnetia.authenticator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogManageAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnRename;

  @NonNull
  public final TextInputEditText editTextAccountName;

  @NonNull
  public final TextInputLayout textInputLayoutAccountName;

  private DialogManageAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnRename, @NonNull TextInputEditText editTextAccountName,
      @NonNull TextInputLayout textInputLayoutAccountName) {
    this.rootView = rootView;
    this.btnRename = btnRename;
    this.editTextAccountName = editTextAccountName;
    this.textInputLayoutAccountName = textInputLayoutAccountName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the result's root belongs to no
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_manage_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManageAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRename;
      AppCompatButton btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.editTextAccountName;
      TextInputEditText editTextAccountName = ViewBindings.findChildViewById(rootView, id);
      if (editTextAccountName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAccountName;
      TextInputLayout textInputLayoutAccountName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAccountName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast to CoordinatorLayout throws
      // ClassCastException for a root of any other type.
      return new DialogManageAccountBinding((CoordinatorLayout) rootView, btnRename,
          editTextAccountName, textInputLayoutAccountName);
    }
    // getResourceName turns the numeric id back into a readable name. For example, an absent edit
    // text yields a message ending in package:id/editTextAccountName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
