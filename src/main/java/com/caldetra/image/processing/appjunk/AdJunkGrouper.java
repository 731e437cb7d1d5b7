/*
 * Loads the ad.txt rules through JunkConfigParser and sorts the resulting entries into three lists
 * keyed 图片 (image), 视频 (video) and 其他 (other), chosen by the MIME type guessed from each entry's
 * path.
 */
package com.caldetra.image.processing.appjunk;

import android.content.Context;

import com.tortazo.log.Logger;
import com.tortazo.utils.ObjectUtil;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdJunkGrouper {

    public Map<String, List<FileJunkInfo>> categorize(Context context) {

        List<AppJunkInfo> junkInfos = new JunkConfigParser("ad.txt", context).loadJunkInfos();
        // All three keys are created up front so every get below finds a list and callers always
        // see all three.
        Map<String, List<FileJunkInfo>> categorize = new HashMap<>();
        categorize.put("图片", new ArrayList<FileJunkInfo>());
        categorize.put("视频", new ArrayList<FileJunkInfo>());
        categorize.put("其他", new ArrayList<FileJunkInfo>());

        Logger.e("WxClean", "start {0}", "scan");

        if (!ObjectUtil.isEmpty(junkInfos)) {
            for (AppJunkInfo junkInfo : junkInfos) {

                // Only the file-name extension is used: a .jpg path maps to image/jpeg and goes to
                // 图片, while a folder path with no extension gets no type and lands in 其他.
                String type = URLConnection.guessContentTypeFromName(junkInfo.getPath());
                if (ObjectUtil.isEmpty(type)) {
                    categorize.get("其他").add(junkInfo);
                } else if (type.startsWith("video/")) {
                    categorize.get("视频").add(junkInfo);
                } else if (type.startsWith("image/")) {
                    categorize.get("图片").add(junkInfo);
                } else {
                    categorize.get("其他").add(junkInfo);
                }
            }
        }
        return categorize;
    }
}
