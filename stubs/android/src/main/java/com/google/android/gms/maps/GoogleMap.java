// Stand-in for the Google Maps SDK's GoogleMap: nothing is drawn; it keeps markers, the camera
// target and listeners, and a run clicks or drags it through the perform* methods.
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    private final SupportMapFragment fragment;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
        ViewGroup panel = panel();
        if (panel != null) panel.removeAllViews();
    }

    public void moveCamera(CameraUpdate update) {
        move(update.target, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    // Test hook: there is no real map to touch, so a run finds the markers to click here.
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    // Test hook: how a run clicks a marker; unless the listener consumes the click, the camera
    // centres on it and its info window is shown in the map panel.
    public void performMarkerClick(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) return;
        move(marker.getPosition(), OnCameraMoveStartedListener.REASON_API_ANIMATION);
        showInfoWindow(marker);
    }

    // Test hook: how a run clicks a marker's info window.
    public void performInfoWindowClick(Marker marker) {
        if (onInfoWindowClickListener != null) onInfoWindowClickListener.onInfoWindowClick(marker);
    }

    // Test hook: how a run drags the map so that the camera ends at target.
    public void performDrag(LatLng target) {
        move(target, OnCameraMoveStartedListener.REASON_GESTURE);
    }

    private void move(LatLng newTarget, int reason) {
        if (onCameraMoveStartedListener != null) onCameraMoveStartedListener.onCameraMoveStarted(reason);
        target = newTarget;
        if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
    }

    private void showInfoWindow(Marker marker) {
        ViewGroup panel = panel();
        if (infoWindowAdapter == null || panel == null) return;
        View window = infoWindowAdapter.getInfoWindow(marker);
        if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        panel.removeAllViews();
        if (window == null) return;
        if (window.getParent() instanceof ViewGroup) ((ViewGroup) window.getParent()).removeView(window);
        panel.addView(window);
    }

    private ViewGroup panel() {
        View view = fragment.getView();
        return view instanceof ViewGroup ? (ViewGroup) view : null;
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
