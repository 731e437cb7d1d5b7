/*
 * Loads the short_video.txt asset through JunkConfigParser and groups the entries by app label
 * rather than file type: two lists for specific label keys, with 其他短视频 as the catch-all.
 */
package com.caldetra.image.processing.appjunk;

import android.content.Context;

import com.tortazo.log.Logger;
import com.tortazo.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortVideoJunkScanner {
    public Map<String, List<AppJunkInfo>> categorize(Context context) {
        JunkConfigParser wxConfigParser = new JunkConfigParser("short_video.txt", context);
        List<AppJunkInfo> appJunkInfos = wxConfigParser.loadJunkInfos();
        Map<String, List<AppJunkInfo>> categories = new HashMap<>();
        categories.put("其他短视频", new ArrayList<AppJunkInfo>());
        categories.put("抖音", new ArrayList<AppJunkInfo>());
        categories.put("快手", new ArrayList<AppJunkInfo>());
        Logger.e("SortVideoClean", "start {0}", "scan");
        if (!ObjectUtil.isEmpty(appJunkInfos)) {
            for (AppJunkInfo appJunkInfo : appJunkInfos) {
                // Labels may already have been replaced by the installed app's name. This key
                // matches as a substring, but the next key needs an exact label, so a longer label
                // that merely contains the second key falls to the catch-all.
                if (appJunkInfo.getLabel().contains("抖音")) {
                    categories.get("抖音").add(appJunkInfo);
                } else if (appJunkInfo.getLabel().equals("快手")) {
                    categories.get(appJunkInfo.getLabel()).add(appJunkInfo);
                } else {
                    categories.get("其他短视频").add(appJunkInfo);
                }
            }
        }
        return categories;
    }
}
