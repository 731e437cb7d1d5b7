/*
 * Describes one file listed for cleanup: display strings, its byte length, the File itself and a
 * type code that getIco turns into a drawable resource id. copy duplicates an item without its
 * selection.
 */
package com.caldetra.image.processing.models;

import java.io.File;
import java.io.Serializable;

public class DownFileCleanItemModel implements Serializable {

    public String name;
    public String timeType;
    public String size;
    public String time;
    public int type;
    public boolean select = false;

    public boolean showType;
    public long len;

    public File file;

    /**
     * Types 0 to 4 each map to their own drawable id; any other value, including negatives, gets
     * the shared fallback id.
     */
    public int getIco(){
        //drawable resource for the file type
        switch (type){
            case 0:
                return 2131230991;
            case 1:
                return 2131230996;
            case 2:
                return 2131230995;
            case 3:
                return 2131230993;
            case 4:
                return 2131230994;
            default:
                return 2131230992;
        }
    }

    /**
     * Copies every field except select, which therefore starts false in the copy; the File
     * reference is shared, not duplicated.
     */
    public DownFileCleanItemModel copy() {
        DownFileCleanItemModel itemModel = new DownFileCleanItemModel();
        itemModel.name = name;
        itemModel.timeType = timeType;
        itemModel.size = size;
        itemModel.time = time;
        itemModel.showType = showType;
        itemModel.type = type;
        itemModel.len = len;
        itemModel.file = file;
        return itemModel;
    }


}
