/*
 * Groups the entries parsed from the ad.txt asset the same way AdJunkGrouper does, into 图片, 视频 and
 * 其他 lists chosen by the MIME type guessed from each entry's path.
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

public class AdJunkScanner {
    public Map<String, List<FileJunkInfo>> categorize(Context context) {
        // A new parser is made on each call, so the blank-cell defaults it carries between rows
        // start fresh for each scan.
        JunkConfigParser adConfigParser = new JunkConfigParser("ad.txt", context);
        List<AppJunkInfo> appJunkInfos = adConfigParser.loadJunkInfos();
        Map<String, List<FileJunkInfo>> categories = new HashMap<>();
        categories.put("图片", new ArrayList<FileJunkInfo>());
        categories.put("视频", new ArrayList<FileJunkInfo>());
        categories.put("其他", new ArrayList<FileJunkInfo>());
        Logger.e("WxClean", "start {0}", "scan");
        if (!ObjectUtil.isEmpty(appJunkInfos)) {
            for (AppJunkInfo appJunkInfo : appJunkInfos) {
                String mimeType = URLConnection.guessContentTypeFromName(appJunkInfo.getPath());
                // A path with no guessable type, such as a folder without an extension, goes to 其他
                // just like a recognized non-media type such as text/plain.
                if (ObjectUtil.isEmpty(mimeType)) {
                    categories.get("其他").add(appJunkInfo);
                } else if (mimeType.startsWith("video/")) {
                    categories.get("视频").add(appJunkInfo);
                } else if (mimeType.startsWith("image/")) {
                    categories.get("图片").add(appJunkInfo);
                } else {
                    categories.get("其他").add(appJunkInfo);
                }
            }
        }
        return categories;
    }
}
