/*
 * Shows a Google map inside a fragment, with one marker for each named place in a fixed list, and
 * animates the camera to the first place. onCreateView inflates the layout, passes the saved state
 * to the MapView and requests the map asynchronously. The callback stores the GoogleMap in a field
 * that drawMarker then uses, so markers can only be added after that callback has run. The
 * lifecycle overrides pass each fragment event on to the MapView, which it needs in order to draw
 * and to free its resources.
 */
package com.ts.rss.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ts.rss.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MilanLocator extends Fragment {

    /**
     * This is null until onMapReady assigns it; drawMarker dereferences it, so drawMarker must not
     * be called before the map is ready.
     */
    private GoogleMap googleMap;
    /**
     * onCreateView sets this from the layout, and every lifecycle forward below uses it, so they
     * all assume onCreateView has already run.
     */
    MapView mMapView;

    public MilanLocator(){

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_maps, container, false);

        mMapView = (MapView) rootView.findViewById(R.id.mapView);
        // The MapView gets the same Bundle the fragment received, so it can restore its camera and
        // state after the fragment is recreated.
        mMapView.onCreate(savedInstanceState);
        mMapView.onResume();// needed to get the map to display immediately
        try {
            // This prepares Maps library classes such as CameraUpdateFactory before they are used;
            // a failure here is only printed, and the view is still returned.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback runs later on the main thread once the map is ready, so onCreateView
        // returns the view before any marker exists.
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                // setMyLocationEnabled needs a location permission granted at runtime; without it
                // the Maps library throws a SecurityException inside this callback.
                googleMap=mMap;
                // For showing a move to my location button
                googleMap.setMyLocationEnabled(true);

                // For dropping a marker at a point on the Map
                LinkedHashMap<String,ArrayList<LatLng>> mapDetails=new LinkedHashMap<String,ArrayList<LatLng>>();
                // Each place maps to a list holding one point, and only element 0 is read below,
                // so extra points added to a list would not be drawn.
                ArrayList<LatLng> LatlongLists=new ArrayList<LatLng>();
                // This first point is also the camera target at the end, so changing it changes
                // where the map opens.
                LatLng latlong =new LatLng(12.950000, 77.700000);
                LatlongLists.add(latlong);
                mapDetails.put("CKB Layout",LatlongLists);

                ArrayList<LatLng> LatlongLists1=new ArrayList<LatLng>();
                LatLng latlong1 =new LatLng(13.0577257,77.5972672);
                LatlongLists1.add(latlong1);
                mapDetails.put("Amruth Nagar",LatlongLists1);

                ArrayList<LatLng> LatlongLists2=new ArrayList<LatLng>();
                LatLng latlong2 =new LatLng(13.0706427,77.5828603);
                LatlongLists2.add(latlong2);
                mapDetails.put("Sahakar Nagar",LatlongLists2);

                ArrayList<LatLng> LatlongLists3=new ArrayList<LatLng>();
                LatLng latlong3 =new LatLng(13.1514718,77.6345347);
                LatlongLists3.add(latlong3);
                mapDetails.put("Billamaranahalli",LatlongLists3);

                ArrayList<LatLng> LatlongLists4=new ArrayList<LatLng>();
                LatLng latlong4 =new LatLng(13.0331799,77.6200191);
                LatlongLists4.add(latlong4);
                mapDetails.put("Govindapura",LatlongLists4);

                ArrayList<LatLng> LatlongLists5=new ArrayList<LatLng>();
                LatLng latlong5 =new LatLng(13.0679700,77.5090625);
                LatlongLists5.add(latlong5);
                mapDetails.put("Myadarahalli",LatlongLists5);

                ArrayList<LatLng> LatlongLists6=new ArrayList<LatLng>();
                LatLng latlong6 =new LatLng(12.9446082,77.6702826);
                LatlongLists6.add(latlong6);
                mapDetails.put("Kempapura",LatlongLists6);


                ArrayList<LatLng> LatlongLists7=new ArrayList<LatLng>();
                LatLng latlong7 =new LatLng(12.9581175,77.7229665);
                LatlongLists7.add(latlong7);
                mapDetails.put("whitefield",LatlongLists7);


                ArrayList<LatLng> LatlongLists8=new ArrayList<LatLng>();
                LatLng latlong8 =new LatLng(12.9591970,77.7151993);
                LatlongLists8.add(latlong8);
                mapDetails.put("BEML Layout",LatlongLists8);


                ArrayList<LatLng> LatlongLists9=new ArrayList<LatLng>();
                LatLng latlong9 =new LatLng(12.9625064,77.7088852);
                LatlongLists9.add(latlong9);
                mapDetails.put("AECS Layout",LatlongLists9);


                ArrayList<LatLng> LatlongLists10=new ArrayList<LatLng>();
                LatLng latlong10 =new LatLng(12.9535255,77.6995948);
                LatlongLists10.add(latlong10);
                mapDetails.put("Chandra Layout",LatlongLists10);


                ArrayList<LatLng> LatlongLists11=new ArrayList<LatLng>();
                LatLng latlong11 =new LatLng(12.9540460,77.7047009);
                LatlongLists11.add(latlong11);
                mapDetails.put("Rajashree Layout",LatlongLists11);

                ArrayList<LatLng> LatlongLists12=new ArrayList<LatLng>();
                LatLng latlong12 =new LatLng(12.9118883,77.6844546);
                LatlongLists12.add(latlong12);
                mapDetails.put("Sunny Brooks Gated Community",LatlongLists12);



                ArrayList<LatLng> LatlongLists13=new ArrayList<LatLng>();
                LatLng latlong13 =new LatLng(12.9274060,77.6799791);
                LatlongLists13.add(latlong13);
                mapDetails.put("RMZ Ecospace",LatlongLists13);


                ArrayList<LatLng> LatlongLists14=new ArrayList<LatLng>();
                LatLng latlong14 =new LatLng(12.9102579,77.6281508);
                LatlongLists14.add(latlong14);
                mapDetails.put("HSR Layout",LatlongLists14);


                ArrayList<LatLng> LatlongLists15=new ArrayList<LatLng>();
                LatLng latlong15 =new LatLng(12.8379176,77.6391781);
                LatlongLists15.add(latlong15);
                mapDetails.put("Electronic City",LatlongLists15);


                ArrayList<LatLng> LatlongLists16=new ArrayList<LatLng>();
                LatLng latlong16 =new LatLng(12.9042837,77.6109238);
                LatlongLists16.add(latlong16);
                mapDetails.put("Bomanahalli",LatlongLists16);


                ArrayList<LatLng> LatlongLists17=new ArrayList<LatLng>();
                LatLng latlong17 =new LatLng(12.8896976,77.5605499);
                LatlongLists17.add(latlong17);
                mapDetails.put("JP Nagar",LatlongLists17);


                ArrayList<LatLng> LatlongLists18=new ArrayList<LatLng>();
                LatLng latlong18 =new LatLng(12.9025162,77.5567705);
                LatlongLists18.add(latlong18);
                mapDetails.put("Kumaraswamy Layout",LatlongLists18);



                ArrayList<LatLng> LatlongLists19=new ArrayList<LatLng>();
                LatLng latlong19 =new LatLng(12.9097214,77.7423328);
                LatlongLists19.add(latlong19);
                mapDetails.put("Thippasandra",LatlongLists19);


                ArrayList<LatLng> LatlongLists20=new ArrayList<LatLng>();
                LatLng latlong20 =new LatLng(12.9347154,77.5349759);
                LatlongLists20.add(latlong20);
                mapDetails.put("Banasankri ",LatlongLists20);

                // The whole map is logged at error level, and the loop below prints each pair to
                // standard output; both serve only for tracing.
                Log.e("map--",mapDetails.toString());
                // Entries come out in insertion order, one marker each. Removing through the
                // iterator empties the map during iteration without a
                // ConcurrentModificationException. Once the loop ends the map is empty, but the
                // markers already added stay on the map.
                Iterator<Map.Entry<String,ArrayList<LatLng>>> it=mapDetails.entrySet().iterator();

                while (it.hasNext()){
                    Map.Entry<String,ArrayList<LatLng>> pair= it.next();
                    System.out.println(pair.getKey()+" = "+pair.getValue().get(0));
                    drawMarker(pair.getValue().get(0),pair.getKey());
                    it.remove();
                }
                // This centres on the first entry's point, 12.95, 77.70, at zoom 10, and
                // animateCamera moves the view there smoothly instead of jumping.
                CameraPosition cameraPosition = new CameraPosition.Builder().target(latlong).zoom(10).build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        });
        return rootView;
    }

    // The MapView follows the fragment's lifecycle, so the map stops while the screen is paused
    // and is freed with its view.
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // MapView.onDestroy is called in onDestroyView because the view holds the map; a later
        // onCreateView inflates and sets up a new MapView.
        mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        // The low-memory signal is passed on so the map can drop what it has cached.
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Adds one marker to googleMap at the given point with the given title. Every marker gets the
     * same snippet, which appears under the title in the info window when the marker is tapped.
     */
    private void drawMarker(LatLng point,String title){
        //Creating a marker
        MarkerOptions markerOptions = new MarkerOptions();

        //Setting the position for the marker
        markerOptions.position(point);

        //Setting the title for the marker
        //This will be displayed on taping the marker
        markerOptions.title(title);



        markerOptions.snippet("RSS IT Milan");

        //Adding the marker to the Google Map
        googleMap.addMarker(markerOptions);


    }
}
