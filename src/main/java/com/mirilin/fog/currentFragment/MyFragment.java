/*
 * Shows the profile header and the entries for membership, feedback and settings. The header is
 * redrawn on every onResume. When logged out it shows a login prompt and the default avatar; when
 * logged in it fetches user info and loads the name and avatar. Tapping the header while logged
 * out opens the login screen for a result, and a returned token is saved before the header is
 * redrawn.
 */
package com.mirilin.fog.currentFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.ui.LoginBaseActivity;
import com.mirilin.fog.R;
import com.mirilin.fog.activity.VipActivity;
import com.mirilin.fog.config.InitAdConfig;
import com.mirilin.fog.currentActivity.FeedBackActivity;
import com.mirilin.fog.currentActivity.SetMainActivity;
import com.mirilin.fog.utils.ResponseUtils;
import com.mirilin.fog.utils.StatusBarUtil;
import com.mirilin.fog.utils.cmzutil.LoginUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的：用户信息、会员、意见反馈、设置
 */
public class MyFragment extends Fragment {
    private CircleImageView civUser;
    private TextView tvUserName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my, container, false);
        StatusBarUtil.setMyBarHeight(v.findViewById(R.id.status_bar), requireActivity());
        civUser = v.findViewById(R.id.civ);
        tvUserName = v.findViewById(R.id.tv_user_name);
        // Acts only while logged out; a tap while logged in does nothing.
        v.findViewById(R.id.ll_user).setOnClickListener(view -> {
            if (!ResponseUtils.isLogin()) {
                Intent intent = new Intent(getActivity(), LoginBaseActivity.class);
                intent.putExtra("myAppId", "fog");
                // onActivityResult checks 2457 again. The resultKey extra names the key the token
                // comes back under, which is the same string read there.
                intent.putExtra("requestCode", 2457);
                intent.putExtra("resultKey", "resultKey");
                intent.putExtra("appVersion", "1.0.4");
                startActivityForResult(intent, 2457);
            }
        });
        View vip = v.findViewById(R.id.ll_vip);
        // Visibility is decided once, when the view is built, and is not checked again in
        // onResume.
        vip.setVisibility(InitAdConfig.isOpenPayFlag() ? View.VISIBLE : View.GONE);
        vip.setOnClickListener(view -> startActivity(new Intent(getActivity(), VipActivity.class)));
        v.findViewById(R.id.ll_feedback).setOnClickListener(view -> startActivity(new Intent(getActivity(), FeedBackActivity.class)));
        v.findViewById(R.id.ll_setting).setOnClickListener(view -> startActivity(new Intent(getActivity(), SetMainActivity.class)));
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing here keeps the header current after returning from the login or settings
        // screens.
        showUser();
    }

    private void showUser() {
        // The logged-out state is drawn locally, with no user info request.
        if (!ResponseUtils.isLogin()) {
            tvUserName.setText("点击登录");
            civUser.setImageResource(R.drawable.default_img);
            return;
        }
        LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
            @Override
            public void success(RespUserInfoBean.UserInfo data) {
                // The reply can arrive after the fragment is detached; returning early then avoids
                // requireActivity throwing and keeps stale views untouched.
                if (!isAdded()) {
                    return;
                }
                tvUserName.setText(data.getUserName());
                // An empty avatar URL falls back to the default image rather than asking Glide to
                // load nothing.
                if (!StringUtils.isEmpty(data.getAvatar())) {
                    Glide.with(requireActivity()).load(data.getAvatar()).fitCenter().into(civUser);
                } else {
                    civUser.setImageResource(R.drawable.default_img);
                }
            }

            @Override
            public void error(String msg) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, or without a token, leaves the header unchanged.
        if (requestCode == 2457 && data != null) {
            String token = data.getStringExtra("resultKey");
            if (!StringUtils.isEmpty(token)) {
                // Stores the token first, then redraws the header with it in place.
                ResponseUtils.setUserToken(token);
                showUser();
            }
        }
    }
}
