/*
 * Assigns BreathingModePopup's three RecyclerView fields from views found by id, and clears them
 * again on unbind.
 */
package com.mirilin.fog.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirilin.fog.R;

public class BreathingModePopup_ViewBinding implements Unbinder {
  private BreathingModePopup target;

  public BreathingModePopup_ViewBinding(BreathingModePopup target) {
    // Searches for the views inside the popup itself.
    this(target, target);
  }

  public BreathingModePopup_ViewBinding(BreathingModePopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or has the wrong type.
    target.breathView = Utils.findRequiredViewAsType(source, R.id.breathView, "field 'breathView'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", RecyclerView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BreathingModePopup target = this.target;
    // unbind works once; because target is nulled, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.breathView = null;
    target.mEtSearch = null;
    target.mTvSearch = null;
  }
}
