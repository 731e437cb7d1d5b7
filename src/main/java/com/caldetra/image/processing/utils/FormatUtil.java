/*
 * Formats sizes, dates and image bindings. formatSize and formatSizeParts move a byte count up
 * through B, KB, MB, GB, TB and PB, dividing by 1024 each time the value exceeds 900, and
 * formatNumber picks the precision. setImagePath is a data-binding adapter: it resolves
 * android.resource paths to resource ids and sends every other path to BindUtil.loadImage.
 */
package com.caldetra.image.processing.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.tortazo.image.BindUtil;
import com.tortazo.utils.ObjectUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtil {
    public static String formatSize(double size){
        if(size<=0){
            return "0B";
        }
        double to = size;
        // A unit is kept while the value is at most 900. So 1000 bytes becomes 1000/1024 =
        // 0.9765625 KB and prints as "0.98KB", not "1000B".
        if(size<=900){
           return formatNumber(to) + "B";
        }
        to /= 1024;
        if(to <= 900){
            return formatNumber(to) + "KB";
        }
        to /= 1024;
        if(to <= 900){
            return formatNumber(to) + "MB";
        }
        to /= 1024;
        if(to <=900){
            return formatNumber(to) + "GB";
        }
        to /= 1024;
        if(to <=900){
            return formatNumber(to) + "TB";
        }
        to /= 1024;
        // Any value above 900 TB falls through to PB, with no further cap.
        return formatNumber(to) + "PB";
    }

    /**
     * Takes the same steps as formatSize but for a float, and returns the number and the unit
     * separately. For example, 2048 gives {"2.00", "KB"}.
     */
    public static String[] formatSizeParts(float size){
        if(size<=0){
            return new String[]{"0","B"};
        }
        float to = size;
        if(size<=900){
            return new String[]{formatNumber(to), "B"};
        }
        to /= 1024;
        if(to<=900){
            return new String[]{formatNumber(to), "KB"};
        }
        to /= 1024;
        if(to<=900){
            return new String[]{formatNumber(to), "MB"};
        }
        to /= 1024;
        if(to<=900){
            return new String[]{formatNumber(to), "GB"};
        }
        to /= 1024;
        if(to<=900){
            return new String[]{formatNumber(to), "TB"};
        }
        to /= 1024;
        return new String[]{formatNumber(to), "PB"};
    }

    /**
     * Precision drops as the value grows: two decimals below 10, one below 100, otherwise a
     * rounded whole number. For example, 0.9765625 gives "0.98", 12.34 gives "12.3" and 512.6
     * gives "513". Locale.ENGLISH keeps '.' as the decimal point.
     */
    private static String formatNumber(double number){
        if(number<10){
            DecimalFormat decimalFormat = new DecimalFormat("##0.00",new DecimalFormatSymbols(Locale.ENGLISH));
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            return decimalFormat.format(number);
        }else if(number<100){
            DecimalFormat decimalFormat = new DecimalFormat("###0.0",new DecimalFormatSymbols(Locale.ENGLISH));
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            return decimalFormat.format(number);
        }else {
            long round = Math.round(number);
            return String.valueOf(round);
        }
    }

    @BindingAdapter(value = {"pathA"})
    public static void setImagePath(ImageView imageView, String path){
        if(ObjectUtil.isEmpty(path)){
            return;
        }
        if(path.startsWith("android.resource://")){
            Pattern pattern = Pattern.compile("([^/]*)://([^/]*)/([^/]*)/(.*)");
            Matcher matcher = pattern.matcher(path);
            if(!matcher.find()){
                return;
            }
            String packageName = matcher.group(2);
            if(packageName.isEmpty()||packageName.equalsIgnoreCase("null")){
                packageName = imageView.getContext().getPackageName();
            }
            String resourceType = matcher.group(3);
            String resourceName = matcher.group(4);
            int resourceId = imageView.getContext().getResources().getIdentifier(resourceName, resourceType, packageName);
            imageView.setImageResource(resourceId);
        }else {
            BindUtil.loadImage(imageView,path);
        }
    }

    /**
     * Unlike setImagePath, this ignores the package group and always looks up in the context's own
     * package; it returns 0 when the path does not match the pattern.
     */
    public static int getResourceId(Context context,String path){
        Pattern pattern = Pattern.compile("([^/]*)://([^/]*)/([^/]*)/(.*)");
        Matcher matcher = pattern.matcher(path);
        if(!matcher.find()){
            return 0;
        }
        String resourceType = matcher.group(3);
        String resourceName = matcher.group(4);
        return context.getResources().getIdentifier(resourceName, resourceType, context.getPackageName());
    }

    public static String formatDate(long date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        return simpleDateFormat.format(date);
    }

    /**
     * A future timestamp gives a negative difference and lands in the first bucket. The two larger
     * thresholds need the L suffix because they exceed the int range.
     */
    public static String getRecentRange(long date){
        long current = System.currentTimeMillis();
        long l = current - date;
        // thresholds: 7 days, 30 days, 180 days
        if(l < 604800000){
            return "一周内";
        }else if(l<2592000000L){
            return "一月内";
        }else if(l<15552000000L){
            return "半年内";
        }else {
            return "半年前";
        }
    }
}
