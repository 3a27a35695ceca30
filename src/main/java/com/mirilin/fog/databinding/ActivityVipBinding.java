/*
 * Holds direct references to the activity_vip views that carry ids, one final field per view, each
 * set once in the constructor. Instances come from the static inflate or bind methods, which pass
 * the layout id to ViewDataBinding, and a concrete subclass supplies the binding behavior. Callers
 * read fields such as tvToPay or rv instead of calling findViewById.
 */
package com.mirilin.fog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mirilin.fog.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityVipBinding extends ViewDataBinding {
  /**
   * Each field is NonNull and final, so it can be used without a null check and is never
   * reassigned.
   */
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPayTypeWeixin;

  @NonNull
  public final ImageView ivPayTypeZhifubao;

  @NonNull
  public final ImageView ivUserHeard;

  @NonNull
  public final ImageView ivVipTip;

  @NonNull
  public final LinearLayout layoutWeixin;

  @NonNull
  public final LinearLayout layoutZhifubao;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView rechageUsername;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDyxy;

  @NonNull
  public final TextView tvFwxy;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvYhxy;

  @NonNull
  public final TextView tvYszc;

  /**
   * Views arrive in the same order as the fields. _localFieldCount is the number of observable
   * fields the subclass tracks, and it goes straight to the superclass.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb,
      ImageView ivBack,
      ImageView ivPayTypeWeixin,
      ImageView ivPayTypeZhifubao,
      ImageView ivUserHeard,
      ImageView ivVipTip,
      LinearLayout layoutWeixin,
      LinearLayout layoutZhifubao,
      LinearLayout llLogin,
      TextView rechageUsername,
      RecyclerView rv,
      TextView tvDyxy,
      TextView tvFwxy,
      TextView tvNext,
      TextView tvToPay,
      TextView tvUserDesc,
      TextView tvYhxy,
      TextView tvYszc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.ivBack = ivBack;
    this.ivPayTypeWeixin = ivPayTypeWeixin;
    this.ivPayTypeZhifubao = ivPayTypeZhifubao;
    this.ivUserHeard = ivUserHeard;
    this.ivVipTip = ivVipTip;
    this.layoutWeixin = layoutWeixin;
    this.layoutZhifubao = layoutZhifubao;
    this.llLogin = llLogin;
    this.rechageUsername = rechageUsername;
    this.rv = rv;
    this.tvDyxy = tvDyxy;
    this.tvFwxy = tvFwxy;
    this.tvNext = tvNext;
    this.tvToPay = tvToPay;
    this.tvUserDesc = tvUserDesc;
    this.tvYhxy = tvYhxy;
    this.tvYszc = tvYszc;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_vip and returns its binding in a single step.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from activity_vip, using the default component.
   */
  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which layout the view must come from; the result is cast to
    // this type.
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }
}
