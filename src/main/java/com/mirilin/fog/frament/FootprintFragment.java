/*
 * Fragment showing footprint records from FootPrintDao: a single-column list of FootprintInfo
 * entries, a two-column grid of city names, and a count for each. onCreateView finds the views,
 * gets the DAO, attaches both adapters and fills them. onResume reloads everything, so the data is
 * current again after FootprintActivity, which the link opens. When the query returns no entries,
 * the content block is hidden and a placeholder tip is shown instead.
 */
package com.mirilin.fog.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilin.fog.App;
import com.mirilin.fog.R;
import com.mirilin.fog.activity.FootprintActivity;
import com.mirilin.fog.adapter.FootprintAddressListAdapter;
import com.mirilin.fog.adapter.FootprintCityListAdapter;
import com.mirilin.fog.db.dao.FootPrintDao;
import com.mirilin.fog.info.FootprintInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 足迹
 */
public class FootprintFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private TextView footprintCount;
    private TextView cityCount;
    private RecyclerView gv_one,gv_two;
    private List<FootprintInfo> list = new ArrayList<>();
    private List<String> listCity = new ArrayList<>();
    private FootprintAddressListAdapter adapter;
    private FootprintCityListAdapter adapter2;
    private String mParam1;
    private String mParam2;
    private TextView toFootprint;
    private FootPrintDao dao;
    private LinearLayout footprint;
    private TextView nullTips;

    /**
     * Both values go into the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static FootprintFragment newInstance(String param1,String param2) {
        FootprintFragment fragment = new FootprintFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_footprint, container, false);
        // The order matters: initView obtains the DAO, and initData creates both adapters before
        // initFootprint queries the DAO and updates them.
        initView(view);
        initData();
        initListen();
        return view;
    }

    /**
     * 初始化View
     * @param view
     */
    private void initView(View view) {
        nullTips = view.findViewById(R.id.nullTips);
        footprint = view.findViewById(R.id.footprint);
        footprintCount = view.findViewById(R.id.footprintCount);
        gv_one = view.findViewById(R.id.gv_one);
        toFootprint = view.findViewById(R.id.toFootprint);
        cityCount = view.findViewById(R.id.CityCount);
        gv_two = view.findViewById(R.id.gv_two);
        // The DAO comes from the database held by the App singleton.
        initRoom();
    }
    /**
     * 初始化Room
     */
    private void initRoom() {
        dao = App.getInstance().getDatabase().footPrintDao();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(),1);
        gv_one.setLayoutManager(manager);
        adapter = new FootprintAddressListAdapter(getActivity(),list);
        gv_one.setAdapter(adapter);

        // A span count of 2 places two cities on each row.
        GridLayoutManager manager2 = new GridLayoutManager(getActivity(),2);
        gv_two.setLayoutManager(manager2);
        adapter2 = new FootprintCityListAdapter(getActivity(),listCity);
        gv_two.setAdapter(adapter2);
        initFootprint();
    }
    /**
     * 页面恢复时刷新足迹数据
     */
    @Override
    public void onResume() {
        super.onResume();
        initFootprint();
    }
    /**
     * 数据库获取数据
     */
    private void initFootprint() {
        // The query result is reversed before display; for example, rows A, B, C show as C, B, A.
        list = dao.queryByData();
        Collections.reverse(list);
        // Only a non-empty list shows the content block.
        if (list != null && list.size() > 0) {
            nullTips.setVisibility(View.GONE);
            footprint.setVisibility(View.VISIBLE);
            // The counts come from separate DAO queries; for example, 12 becomes "12个".
            cityCount.setText(dao.queryCityCount() + "个");
            footprintCount.setText(dao.queryCount() + "个");
            adapter.updateData(list);
            // The city list is replaced by a fresh query on each refresh, rather than being
            // derived from the footprint list.
            listCity = dao.queryCity();
            adapter2.updateData(listCity);
        } else {
            // With no entries, the tip and the content block swap visibility.
            nullTips.setVisibility(View.VISIBLE);
            footprint.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化监听
     */
    private void initListen() {
        // Tapping the link opens FootprintActivity; onResume refreshes the data on return.
        toFootprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),
                        FootprintActivity.class));
            }
        });
    }


}
