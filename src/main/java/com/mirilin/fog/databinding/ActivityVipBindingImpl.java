/*
 * Concrete binding for activity_vip. A static table maps each view id to a slot from 1 to 18.
 * mapBindings fills a 19-slot array in which slot 0 is the root LinearLayout, and the constructor
 * casts each slot to its field type. With no variables and no observed fields, a rebind only
 * clears the dirty flags.
 */
package com.mirilin.fog.databinding;
import com.mirilin.fog.R;
import com.mirilin.fog.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityVipBindingImpl extends ActivityVipBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must match the casts in the private constructor: slot 1 becomes cb and slot 18
    // becomes tvYszc.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cb, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.iv_pay_type_weixin, 3);
    sViewsWithIds.put(R.id.iv_pay_type_zhifubao, 4);
    sViewsWithIds.put(R.id.iv_user_heard, 5);
    sViewsWithIds.put(R.id.iv_vip_tip, 6);
    sViewsWithIds.put(R.id.layout_weixin, 7);
    sViewsWithIds.put(R.id.layout_zhifubao, 8);
    sViewsWithIds.put(R.id.ll_login, 9);
    sViewsWithIds.put(R.id.rechage_username, 10);
    sViewsWithIds.put(R.id.rv, 11);
    sViewsWithIds.put(R.id.tv_dyxy, 12);
    sViewsWithIds.put(R.id.tv_fwxy, 13);
    sViewsWithIds.put(R.id.tv_next, 14);
    sViewsWithIds.put(R.id.tv_to_pay, 15);
    sViewsWithIds.put(R.id.tv_user_desc, 16);
    sViewsWithIds.put(R.id.tv_yhxy, 17);
    sViewsWithIds.put(R.id.tv_yszc, 18);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the root slot plus the 18 views that have ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed local fields, which matches the empty switch in onFieldChange.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1],
        (android.widget.ImageView) bindings[2],
        (android.widget.ImageView) bindings[3],
        (android.widget.ImageView) bindings[4],
        (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[6],
        (android.widget.LinearLayout) bindings[7],
        (android.widget.LinearLayout) bindings[8],
        (android.widget.LinearLayout) bindings[9],
        (android.widget.TextView) bindings[10],
        (androidx.recyclerview.widget.RecyclerView) bindings[11],
        (android.widget.TextView) bindings[12],
        (android.widget.TextView) bindings[13],
        (android.widget.TextView) bindings[14],
        (android.widget.TextView) bindings[15],
        (android.widget.TextView) bindings[16],
        (android.widget.TextView) bindings[17],
        (android.widget.TextView) bindings[18]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's own tag, then setRootTag stores this binding on the root so it can be
    // found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks flag 0 dirty and requests a rebind, which executeBindings later clears. The all-ones
      // starting value of the flags is replaced by 0x1 when the constructor calls this method.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until executeBindings has cleared the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports success for every variable id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the same lock that invalidateAll uses, so an
      // invalidate made at the same time is not lost between the two steps.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
  //end
}
