/*
 * Exposes the progress bar and the app's VimeoPlayer widget from the view_player_vimeo layout.
 * inflate attaches the layout to a parent and binds that parent. bind returns a binding only when
 * both views are found, and otherwise throws with the missing ID.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.vimeo.VimeoPlayer;

public final class ViewPlayerVimeoBinding implements ViewBinding {
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VimeoPlayer vimeoPlayer;

  private ViewPlayerVimeoBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull VimeoPlayer vimeoPlayer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.vimeoPlayer = vimeoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerVimeoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // A null parent is rejected at once, since the layout is attached to this parent and the
      // parent then serves as the binding root.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_player_vimeo, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerVimeoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Checked after the progress bar, so if both are absent the message names progressBar, not
      // vimeoPlayer.
      id = R.id.vimeoPlayer;
      VimeoPlayer vimeoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vimeoPlayer == null) {
        break missingId;
      }

      return new ViewPlayerVimeoBinding(rootView, progressBar, vimeoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
