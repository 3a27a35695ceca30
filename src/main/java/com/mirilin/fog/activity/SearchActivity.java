/*
 * Lets the user search places by keyword, lists the hits, and on a tap stores the chosen hit as a
 * footprint row and marks the selected WanFaBean as unlocked. onCreate reads chooseDate and
 * play_type from the launching intent once, and unlock reuses both later. A search starts from the
 * search button or the keyboard's search action. Answers come back through the listener set in
 * onCreate, and a tap of type 1 on a row hands that row's PoiInfo to unlock. The PoiSearch
 * instance lives from onCreate until onDestroy.
 */
package com.mirilin.fog.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lxj.xpopup.XPopup;
import com.mirilin.fog.MainActivity;
import com.mirilin.fog.R;
import com.mirilin.fog.adapter.MapSearchListAdapter;
import com.mirilin.fog.bean.LocationBean;
import com.mirilin.fog.bean.WanFaBean;
import com.mirilin.fog.db.MyDataBase;
import com.mirilin.fog.utils.StatusBarUtil;
import com.mirilin.fog.view.GxPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地点并解锁玩法：添加的地点存为足迹，对应玩法标记为已解锁
 */
public class SearchActivity extends AppCompatActivity {
    private EditText etSearch;
    /**
     * This list is passed to the adapter at construction, and the click handler indexes into it,
     * so every position is bounds-checked first.
     */
    private final List<PoiInfo> results = new ArrayList<>();
    private MapSearchListAdapter adapter;
    private PoiSearch poiSearch;
    private String chooseDate;
    private int playType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.status_bar), this);
        chooseDate = getIntent().getStringExtra("chooseDate");
        // Defaults to 0 when the extra is absent, which makes unlock pick the first WanFaBean in
        // the list.
        playType = getIntent().getIntExtra("play_type", 0);

        etSearch = findViewById(R.id.et_search);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MapSearchListAdapter(this, results);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((position, type) -> {
            // Only click type 1 unlocks, and positions outside results are ignored; for example,
            // position 3 with 3 results does nothing.
            if (type == 1 && position >= 0 && position < results.size()) {
                unlock(results.get(position));
            }
        });

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(result -> {
            // A null result or a null POI list becomes an empty list, so the adapter is cleared
            // and the not-found toast shows.
            List<PoiInfo> found = result == null || result.getAllPoi() == null ? new ArrayList<>() : result.getAllPoi();
            adapter.updateData(found);
            if (found.isEmpty()) {
                Toast.makeText(this, "没有找到相关地点", Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search action; any other action is left to the default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        String keyword = etSearch.getText().toString().trim();
        // The keyword is trimmed first, so a keyword of only spaces counts as empty and no search
        // is sent.
        if (keyword.isEmpty()) {
            Toast.makeText(this, "请输入要搜索的地点", Toast.LENGTH_SHORT).show();
            return;
        }
        poiSearch.searchInCity(new PoiCitySearchOption().city("").keyword(keyword));
    }

    /**
     * Stores the place under the chosen outing and date, marks the outing unlocked, and congratulates.
     */
    private void unlock(PoiInfo place) {
        MyDataBase db = MyDataBase.getInstance(this);
        List<WanFaBean> outings = db.wanfaDao().getWanFaBeanList();
        // playType is a list position, not an id: with 3 rows, values 0 to 2 are valid, while 3 or
        // any negative value shows the error.
        if (playType < 0 || playType >= outings.size()) {
            Toast.makeText(this, "玩法不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        WanFaBean outing = outings.get(playType);
        db.locationDao().insertLocationInfo(new LocationBean(place.city, place.province, outing.getTitle(),
                System.currentTimeMillis(), chooseDate));
        outing.setJs(true);
        db.wanfaDao().upDateWanFaBean(outing);

        GxPopup popup = new GxPopup(this);
        popup.setOnDismissMyPopupListen(() -> {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity, removes the
            // activities above it and reuses that instance rather than creating a new one; finish
            // then closes this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    @Override
    protected void onDestroy() {
        // Releases the search instance created in onCreate.
        poiSearch.destroy();
        super.onDestroy();
    }
}
