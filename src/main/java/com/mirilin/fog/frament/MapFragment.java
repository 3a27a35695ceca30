/*
 * Shows a map with a footprint list below it and, once a GPS fix arrives, centres the map there
 * with a marker. The map view is created in code, and the fragment's resume, pause and
 * view-destroy callbacks are forwarded to it.
 */
package com.mirilin.fog.frament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.mirilin.fog.R;
import com.mirilin.fog.utils.LocationService;

/**
 * 地图：以当前位置为中心的地图，下方是足迹
 */
public class MapFragment extends Fragment {
    private MapView mapView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        mapView = new MapView(requireContext());
        ((FrameLayout) view.findViewById(R.id.map_container)).addView(mapView);
        // Runs only on first creation; after a restore the child fragment manager brings back
        // FootprintFragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.footprint_container, new FootprintFragment())
                    .commit();
        }
        LocationService.get().requestLocation(requireContext(), this::showLocation);
        return view;
    }

    private void showLocation(BDLocation location) {
        // A late callback after onDestroyView finds mapView null and stops; fixes of any type
        // other than GPS are ignored too.
        if (mapView == null || location == null || location.getLocType() != BDLocation.TypeGpsLocation) {
            return;
        }
        LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
        mapView.setCenter(here);
        // Falls back to a fixed label when the fix carries no address.
        mapView.addMarker(here, location.getAddrStr() == null ? "我的位置" : location.getAddrStr());
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        // Clearing the field is what lets a late location callback detect that the view is gone.
        mapView = null;
        super.onDestroyView();
    }
}
