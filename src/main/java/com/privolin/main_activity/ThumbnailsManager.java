/*
 * Loads thumbnail images from the "thumbnails" asset folder into two parallel lists, names and
 * bitmaps, ordered by the numeric prefix of each file name. Construction reads the raw file names,
 * decodes each bitmap using that raw name, and only then strips names down to their bare label;
 * decoding needs the full file name. Slots can be overwritten with another slot's image and name
 * (hide) and later restored by re-listing and re-decoding the asset (unhide). The hide and unhide
 * pairs and getRandom assume twelve thumbnails, indices 0 to 11. Rows are read as consecutive runs
 * of rowSize slots.
 */
package com.privolin.main_activity;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.videotouchfirsttrial.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class ThumbnailsManager {
    private static final String THUMBNAIL_NAME_INDEX_SPLIT = "_";
    /**
     * Matches only the last dot, so only the final extension is split off.
     */
    private static final String THUMBNAIL_NAME_EXTENSION_SPLIT = "\\.(?=[^\\.]+$)";
    private static final String THUMBNAIL_PATH = "thumbnails";
    private AssetManager assetManager;
    private Context mContext;
    private ArrayList<String> thumbnailsNames;
    private ArrayList<Bitmap> thumbnailsBitmaps;

    public ThumbnailsManager(Context context) {
        this.mContext = context.getApplicationContext();
        this.assetManager = mContext.getAssets();
        this.thumbnailsNames = createThumbnailsIdsArray();
        this.thumbnailsBitmaps = retrieveThumbnails();
        cleanThumbnailsNames();
    }

    protected ArrayList<Bitmap> retrieveThumbnails() {
        ArrayList<Bitmap> result = new ArrayList<>();
        for (String thumbnailName : thumbnailsNames) {
            result.add(getBitmapFromAsset(thumbnailName));
        }
        return result;
    }

    public void hideSnakes() {
        // The excluded list includes 11 itself, so a hidden slot is never filled with its own
        // image.
        int replacement = getRandom(new int[]{3, 5, 6, 7, 10, 11});
        hideThumbnail(11, replacement);
    }

    public void unhideSnakes() {
        unHideThumbnail(11);
    }

    public void hideSpiders() {
        int replacement = getRandom(new int[]{1, 2, 3, 5, 6, 7, 11});
        hideThumbnail(3, replacement);
    }

    public void unhideSpiders() {
        unHideThumbnail(3);
    }

    public void hidePeacocks() {
        int replacement = getRandom(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 11});
        hideThumbnail(5, replacement);
    }

    public void unhidePeacocks() {
        unHideThumbnail(5);
    }

    /**
     * exclude must be sorted ascending. A value in 0..(11 - exclude.length) is drawn and then
     * pushed past each excluded value at or below it. With {3,5,6,7,10,11}, draws 0..5 map to
     * 0,1,2,4,8,9; for example, 5 steps past 3,5,6,7 to 9 and stops before 10.
     */
    public int getRandom(int[] exclude) {
        Random rnd = new Random();
        int random = rnd.nextInt(12 - exclude.length) + 0;
        for (int ex : exclude) {
            if (random < ex) {
                break;
            }
            random++;
        }
        return random;
    }

    public void hideThumbnail(int thumbnailIndx, int replacementIndx) {
        // Shares the replacement's Bitmap object and cleaned name; nothing is copied or decoded.
        thumbnailsBitmaps.set(thumbnailIndx, thumbnailsBitmaps.get(replacementIndx));
        thumbnailsNames.set(thumbnailIndx, thumbnailsNames.get(replacementIndx));
    }

    /**
     * Takes the original from the asset listing sorted by index prefix, as the list was.
     */
    public void unHideThumbnail(int thumbnailIndx) {
        // Takes the raw file name, with prefix and extension, because the stored name list only
        // holds cleaned labels.
        String thumbName = getThumbnailNameAt(thumbnailIndx);
        thumbnailsNames.set(thumbnailIndx, getCleanThumbnailName(thumbName));
        thumbnailsBitmaps.set(thumbnailIndx, getBitmapFromAsset(thumbName));
    }

    public ArrayList<Bitmap> getThumbnailsPerRow(int rowIndx, int rowSize) {
        ArrayList<Bitmap> result = new ArrayList<>();
        // Row r covers slots r*rowSize to r*rowSize+rowSize-1. For example, row 1 with size 4
        // gives 4..7.
        for (int i=rowIndx*rowSize; i<(rowIndx*rowSize + rowSize); i++) {
            result.add(thumbnailsBitmaps.get(i));
        }
        return result;
    }

    protected ArrayList<String> createThumbnailsIdsArray() {
        ArrayList<String> result = new ArrayList<>();
        try {
            String[] files = assetManager.list(THUMBNAIL_PATH);
            for (String thumbnail : files) {
                result.add(thumbnail);
            }
        } catch (IOException e) {
            Logger.log(Logger.LogLevel.INFO, "could not find thumbnails in assets");
        }
        // When listing fails, the list stays empty and the sort returns an empty list.
        return sortThumbnails(result);
    }

    protected String getThumbnailNameAt(int indx) {
        String s = "";
        try {
            s = sortThumbnails(new ArrayList<>(Arrays.asList(
                    assetManager.list(THUMBNAIL_PATH)))).get(indx);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s ;
    }

    /**
     * Each file name must start with a distinct integer in 0..n-1 followed by "_". For example,
     * "3_spider.png" goes to slot 3. A non-numeric prefix throws NumberFormatException and an
     * out-of-range one throws ArrayIndexOutOfBoundsException.
     */
    protected ArrayList<String> sortThumbnails(ArrayList<String> thumbnailsArray) {
        String[] sortedArr = new String[thumbnailsArray.size()];

        for (int i=0; i<sortedArr.length; i++) {
            String indx = thumbnailsArray.get(i).split(THUMBNAIL_NAME_INDEX_SPLIT)[0];
            int indxInt = Integer.parseInt(indx);
            sortedArr[indxInt] = thumbnailsArray.get(i);
        }

        return new ArrayList<>(Arrays.asList(sortedArr));
    }

    protected Bitmap getBitmapFromAsset(String strName) {
        InputStream istr = null;
        try {
            istr = assetManager.open(THUMBNAIL_PATH + "/" + strName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A failure to open is only printed, and decoding still runs on the null stream.
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        if (istr != null) {
            try {
                istr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public int getIndexBasedOnRowIndex(int rowIndx, int rowSize, int indx) {
        // Inverse of getNormalizedIndex. With rowSize 4, row 2 and indx 1, this gives 9, and 9 % 4
        // returns 1.
        return (rowSize * rowIndx) + indx;
    }

    public int getNormalizedIndex(int rowSize, int indx) {
        return indx % rowSize;
    }

    public ArrayList<String> getThumbnails() {
        return thumbnailsNames;
    }

    protected int getRowIndex(int thumbIndx, int rowSize) {
        int i = 0;

        // Gives 0, 1 or 2. An index at or beyond rowSize*3 falls through to 0.
        if (thumbIndx >= rowSize*1) {
            if (thumbIndx < rowSize * 2) {
                i = 1;
            } else if (thumbIndx < rowSize * 3) {
                i = 2;
            }
        }

        return i;
    }

    protected void cleanThumbnailsNames() {

        for (int i=0; i<thumbnailsNames.size(); i++) {
            // Keeps only the text between the first "_" and the next one, then drops the
            // extension. "3_spider.png" becomes "spider", and "3_big_spider.png" would become
            // "big".
            String thumbnailClean = thumbnailsNames.get(i).split(THUMBNAIL_NAME_INDEX_SPLIT)[1];
            thumbnailClean = thumbnailClean.split(THUMBNAIL_NAME_EXTENSION_SPLIT)[0];
            thumbnailsNames.set(i, thumbnailClean);
        }
    }

    protected String getCleanThumbnailName(String thumbnailName) {
        String thumbnailClean = thumbnailName.split(THUMBNAIL_NAME_INDEX_SPLIT)[1];
        thumbnailClean = thumbnailClean.split(THUMBNAIL_NAME_EXTENSION_SPLIT)[0];
        return thumbnailClean;
    }

    /**
     * Returns the live list, so changes made by the caller alter the manager's state.
     */
    protected ArrayList<Bitmap> getBitmapsArray() {
        return thumbnailsBitmaps;
    }
}
