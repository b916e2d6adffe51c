/*
 * Shows used, free and total space for the internal data partition and, when the SECONDARY_STORAGE
 * environment variable holds a path without a colon, for that volume as well. onCreateView stores
 * the application context in the static field and reads byte counts through the static StatFs
 * helpers. It then animates each arc to its used percentage and appends sizes from formatSize to
 * the labels. The external card is shown or hidden only on Lollipop and later.
 */
package com.veltabex.mydevicespecs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.veltabex.mydevicespecs.adoptersClasses.ProgressBarAnimation;

public class StorageFragment extends Fragment {

    /**
     * Static so the static helpers can show toasts. It holds the application context, which
     * outlives every activity.
     */
    static Context context;
   protected View rootView;
    static long perc;
    protected ArcProgress storageFragmentProgress;
    protected TextView storageFragTotalSp;
    protected TextView storageFragAvailSp;
    protected TextView storageFragUsedSp;
    protected ArcProgress storageFragmentProgress2;
    protected TextView storageFragTotalSp2;
    protected TextView storageFragAvailSp2;
    protected TextView storageFragUsedSp2;
    protected CardView storageFragExternal;
    
    public StorageFragment() {
        // Required empty public constructor
    }

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         rootView = inflater.inflate(R.layout.fragment_storage, container, false);
        initView(rootView);

        // The context must be set before externalMemoryAvailable runs below, since that helper can
        // show a toast with it. When getContext is null, the previous value is kept.
        if(getContext() != null){
            context = getContext().getApplicationContext();
        }

        long internalAvailable = getAvailableInternalMemorySize();
        long internalTotal = getTotalInternalMemorySize();
        long internalUsedMemory = internalTotal - internalAvailable;
        // The double cast avoids integer division, which would give 0 whenever any space is free.
        // For example, 32,000,000,000 total and 8,000,000,000 free give 24,000,000,000 used, then
        // 75.0, then 75.
        int InPerc = (int) Math.floor((double) internalUsedMemory / internalTotal * 100);

        // The arc animation is built with 1 and the used percent, and it runs for 1200 ms.
        ProgressBarAnimation anim = new ProgressBarAnimation(storageFragmentProgress, 1, InPerc);
        anim.setDuration(1200);
        storageFragmentProgress.startAnimation(anim);

        // append keeps whatever label text the layout already set in front of the size.
        storageFragAvailSp.append(formatSize(internalAvailable));
        storageFragTotalSp.append(formatSize(internalTotal));
        storageFragUsedSp.append(formatSize(internalUsedMemory));

        // Below Lollipop, the external card keeps its layout visibility and no external sizes are
        // read.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            if(externalMemoryAvailable()){
                storageFragExternal.setVisibility(View.VISIBLE);

                // Both helpers check SECONDARY_STORAGE again and read the path from it anew.
                long externalAvailable = getAvailableExternalMemorySize();
                long externalTotal = getTotalExternalMemorySize();
                long externalUsedMemory = externalTotal - externalAvailable;
                int externalPerc = (int) Math.floor((double) externalUsedMemory / externalTotal * 100);

                ProgressBarAnimation anim1 = new ProgressBarAnimation(storageFragmentProgress2, 1, externalPerc);
                anim1.setDuration(1200);
                storageFragmentProgress2.startAnimation(anim1);

                storageFragAvailSp2.append(formatSize(externalAvailable));
                storageFragTotalSp2.append(formatSize(externalTotal));
                storageFragUsedSp2.append(formatSize(externalUsedMemory));
            }else{
                storageFragExternal.setVisibility(View.GONE);
            }
        }
        return rootView;
    }



    /**
     * True only when SECONDARY_STORAGE is set, non-empty and free of colons. A value containing a
     * colon shows a toast with the raw value through the static context and returns false. An
     * unset or empty variable returns false without a toast.
     */
    @SuppressLint("NewApi")
    public static boolean externalMemoryAvailable() {
        String secondaryStorage = System.getenv("SECONDARY_STORAGE");
        if(secondaryStorage != null && !secondaryStorage.isEmpty()) {
            if (secondaryStorage.contains(":")) {
                Toast.makeText(context,secondaryStorage,Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Bytes free on the partition holding the data directory, as available blocks times block
     * size; for example, 1,000,000 blocks of 4096 bytes give 4,096,000,000. The long getters exist
     * from Jelly Bean MR2; older releases use the int ones.
     */
    @SuppressLint("NewApi")
    public static long getAvailableInternalMemorySize() {
        long availableBlocks, blockSize;
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } else {
            // The int results widen to long on assignment, so the product below is a long
            // multiplication.
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();        }
        return availableBlocks * blockSize;
    }

    /**
     * Uses the same block arithmetic as getAvailableInternalMemorySize but with the total block
     * count, giving the partition's full size.
     */
    @SuppressLint("NewApi")
    public static long getTotalInternalMemorySize() {
        long totalBlocks, blockSize;
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            totalBlocks = stat.getBlockCountLong();
        } else {
            blockSize = stat.getBlockSize();
            totalBlocks = stat.getBlockCount();
        }
        return totalBlocks * blockSize;
    }

    /**
     * Free bytes on the SECONDARY_STORAGE path, or 0 when externalMemoryAvailable is false.
     */
    @SuppressLint("NewApi")
    public static long getAvailableExternalMemorySize() {
        long availableBlocks, blockSize;

        if (externalMemoryAvailable()) {
            StatFs stat = new StatFs(System.getenv("SECONDARY_STORAGE"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();
            }
            return availableBlocks * blockSize;

        } else {
            return 0;
        }
    }

    /**
     * Total bytes on the SECONDARY_STORAGE path, or 0 when externalMemoryAvailable is false.
     */
    @SuppressLint("NewApi")
    public static long getTotalExternalMemorySize() {
        long totalBlocks, blockSize;
        if (externalMemoryAvailable()) {
            StatFs stat = new StatFs(System.getenv("SECONDARY_STORAGE"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                totalBlocks = stat.getBlockCountLong();
            } else {
                blockSize = stat.getBlockSize();
                totalBlocks = stat.getBlockCount();
            }
            return totalBlocks * blockSize;

        } else {
            return 0;
        }
    }

    /**
     * Divides by 1024 at most three times with integer truncation, then groups digits by commas.
     * For example, 5,368,709,120 bytes gives "5GB", and 1,073,741,823 bytes gives "1,023MB". A size
     * under 1024 has no suffix.
     */
    public static String formatSize(Long size) {
        String suffix = null;

        // size is a Long, so a null argument throws NullPointerException here when it is unboxed.
        if (size >= 1024) {
            suffix = "KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
                if (size >= 1024) {
                    suffix = "GB";
                    size /= 1024;
                }
            }
        }
        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // thousands separators
        int commaOffset = resultBuffer.length() - 3;
        // Commas go in from the right every three digits. For example, 1234567 has length 7, so
        // commas go at offsets 4 then 1, giving 1,234,567; three digits or fewer get none.
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }

    private void initView(View rootView1) {
        // The second progress arc and its text views belong to the external card.
        storageFragmentProgress =  rootView1.findViewById(R.id.storage_fragment_progress);
        storageFragTotalSp = rootView1.findViewById(R.id.storage_frag_total_sp);
        storageFragAvailSp = rootView1.findViewById(R.id.storage_frag_avail_sp);
        storageFragUsedSp =  rootView1.findViewById(R.id.storage_frag_used_sp);
        storageFragmentProgress2 = rootView1.findViewById(R.id.storage_fragment_progress2);
        storageFragTotalSp2 = rootView1.findViewById(R.id.storage_frag_total_sp2);
        storageFragAvailSp2 = rootView1.findViewById(R.id.storage_frag_avail_sp2);
        storageFragUsedSp2 = rootView1.findViewById(R.id.storage_frag_used_sp2);
        storageFragExternal =  rootView1.findViewById(R.id.storage_frag_external);
    }
}
