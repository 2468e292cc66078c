/*
 * Binds the popup_manage_account layout, a LinearLayout root holding two LinearLayout rows, to
 * typed fields. inflate builds the tree and passes its root to bind. bind finds linearDelete, then
 * linearRename, and throws on the first one that is absent. Only bind calls the private
 * constructor, so both rows are always set.
 */
package com.belnetia.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnetia.authenticator.R;

public final class PopupManageAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearRename;

  private PopupManageAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearDelete, @NonNull LinearLayout linearRename) {
    this.rootView = rootView;
    this.linearDelete = linearDelete;
    this.linearRename = linearRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and adds the root to parent afterwards only when asked. In that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.popup_manage_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupManageAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If linearDelete is absent, the break happens before linearRename is looked up, so only
    // linearDelete is named in the exception.
    missingId: {
      id = R.id.linearDelete;
      LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.linearRename;
      LinearLayout linearRename = ViewBindings.findChildViewById(rootView, id);
      if (linearRename == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout.
      return new PopupManageAccountBinding((LinearLayout) rootView, linearDelete, linearRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
