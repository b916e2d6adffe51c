/*
 * Lists picture details for two cameras. When the device reports a camera feature, onCreateView
 * opens camera 0 and then camera 1 with the legacy camera API and reads each one's picture size
 * from its parameters. It adds label, megapixel and pixel-count rows for the shared list adapter
 * and releases each camera before moving on.
 */
package com.veltabex.mydevicespecs;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.veltabex.mydevicespecs.adoptersClasses.DeviceFragmentAdopter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CameraFragment extends Fragment {

    protected ListView camFragList;
    protected View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_camera, container,false);
        initView(rootView);
        final List<HashMap<String,String>> dataStore = new ArrayList<>();
        // The adapter holds the same list that is filled below, so the rows appear once
        // notifyDataSetChanged runs.
        DeviceFragmentAdopter adopter = new DeviceFragmentAdopter(getContext(),dataStore);
        camFragList.setAdapter(adopter);
        // Without the camera feature, nothing is added and the list stays empty.
        if (getContext().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)){
            // Facing constants are passed as camera ids, so this opens camera 0 and then camera 1,
            // whatever way they really face. A camera that is missing, busy or refused throws, and
            // the rows read until then stay.
            try {
                Camera backCam = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                Camera.Parameters backCamParam = backCam.getParameters();
                //Back_Camera Details
                HashMap<String,String> type = new HashMap<>();
                // Each camera's rows start with a Camera label row, so the list reads as a back
                // block followed by a front block.
                type.put("Camera","Back Camera");
                dataStore.add(type);
                // This is the camera's current picture-size setting read from its parameters,
                // which may not be its largest supported size.
                Camera.Size backCamSize = backCamParam.getPictureSize();
                // Width times height in int: 4000x3000 gives 12,000,000, which becomes the Pixels
                // row.
                int backCamPixels = backCamSize.height * backCamSize.width;
                // The division is in ints, so the result is already whole; 4000x3000 = 12,000,000 px
                // gives 12.0 using 1,000,000 px per megapixel.
                double megaPixelBackCam = Math.floor((backCamPixels/1000000));
                HashMap<String,String> mpx = new HashMap<>();
                mpx.put("Resolution",megaPixelBackCam+" MegaPixels");
                dataStore.add(mpx);
                HashMap<String,String> pixels = new HashMap<>();
                pixels.put("Pixels",String.valueOf(backCamPixels));
                dataStore.add(pixels);
                //Back_Camera Release
                backCam.release();
                //Front_Camera Details
                Camera frontCam = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                Camera.Parameters frontCamParam = frontCam.getParameters();
                HashMap<String,String> typeF = new HashMap<>();
                typeF.put("Camera","Front Camera");
                dataStore.add(typeF);
                Camera.Size frontCamSize = frontCamParam.getPictureSize();
                int frontCamPixels = frontCamSize.height * frontCamSize.width;
                // Same whole-megapixel figure as for the back camera: 2592x1944 = 5,038,848 px
                // gives 5.0.
                double megaPixelFrontCam = Math.floor((frontCamPixels/1000000));
                HashMap<String,String> mpxF = new HashMap<>();
                mpxF.put("Resolution",megaPixelFrontCam+" MegaPixels");
                dataStore.add(mpxF);
                HashMap<String,String> pixelsF = new HashMap<>();
                pixelsF.put("Pixels",String.valueOf(frontCamPixels));
                dataStore.add(pixelsF);
                // Each camera is released right after its rows are built, and the back one is
                // released before the front one is opened.
                frontCam.release();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        adopter.notifyDataSetChanged();
        return rootView;
    }
    private void initView(View rootView){
        camFragList = rootView.findViewById(R.id.cam_frag_list);
    }
}
