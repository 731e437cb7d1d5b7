/*
 * Static helpers for type checks, parity tests, emptiness checks across Java, Android and org.json
 * containers, hand-built JSON text from maps, lists and public fields, and Chinese numeral text
 * from longs. map2json, list2json and object2json call one another recursively for nested values,
 * and all three pass string-like values through escape. toChinese splits a number into four-digit
 * groups and hands each group to toChinese_. It reads the flags that call leaves in one shared
 * Chinese holder to decide where 零 goes between groups. Both numeral methods index the Constant
 * tables by digit.
 */
package com.tortazo.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ObjectUtil {

    /**
     * is 对象是否是该类或其子类的实例
     */
    public static boolean is(Object object, Class clazz) {
        if (object == null) {
            return false;
        }
        // clazz is passed as the supertype, so is("x", CharSequence.class) is true; a null object
        // returns false before getClass could throw.
        return isParent(clazz, object.getClass());
    }

    /**
     * isParent 是否是父子类关系
     */
    public static boolean isParent(Class a, Class b) {
        if (a != null && b != null) {
            // isAssignableFrom makes a the supertype: isParent(Number.class, Integer.class) is
            // true and the reverse is false, and a class counts as its own parent.
            return a.isAssignableFrom(b);
        }
        return false;
    }

    /**
     * isCardinalNumber 是否是奇数
     */
    public static boolean isCardinalNumber(int number) {
        // Tests only the lowest bit, which in two's complement also holds for negatives: -3 & 1 is
        // 1, so -3 counts as odd, where a % 2 test would give -1.
        return (number & 1) == 1;
    }

    /**
     * isEvenNumber 是否是偶数
     */
    public static boolean isEvenNumber(int number) {
        return (number & 1) == 0;
    }

    /**
     * toBoolean 数字转换为布尔值
     */
    public static boolean toBoolean(int toBool) {
        // Only the lowest bit counts, so 1 and 3 give true while 0 and 2 give false.
        return (1 & toBool) == 1;
    }

    /**
     * isEmpty 判断对象数据是否为空
     * Activity 正在结束视为空
     * File 不存在或为空目录视为空
     * Bitmap 已回收视为空
     */
    public static boolean isEmpty(Object obj) {
        if (null == obj) {
            return true;
        }

        // Checks run in this order and the first matching type decides; an object that matches
        // none, including an existing regular file, falls through to false.
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() <= 0;
        }

        // 判断集合类型并且是否有值
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        // Array.getLength covers primitive and object arrays alike, which a cast to Object[] could
        // not.
        if (obj.getClass().isArray()) {
            return (Array.getLength(obj) <= 0);
        }
        if (obj instanceof Activity) {
            // A finishing Activity counts as empty, which makes
            // PackageUtil.packageName2PackageInfo return null for such a context.
            return ((Activity) obj).isFinishing();
        }
        if (obj instanceof SparseArray) {
            return ((SparseArray) obj).size() <= 0;
        }
        if (obj instanceof SparseIntArray) {
            return ((SparseIntArray) obj).size() <= 0;
        }
        if (obj instanceof SparseBooleanArray) {
            return ((SparseBooleanArray) obj).size() <= 0;
        }
        if (obj instanceof SparseLongArray) {
            return ((SparseLongArray) obj).size() <= 0;
        }
        if (obj instanceof Iterator) {
            // hasNext does not advance the iterator, so the caller can still consume it
            // afterwards.
            return !((Iterator) obj).hasNext();
        }
        if (obj instanceof Bundle) {
            return ((Bundle) obj).size() <= 0;
        }

        if (obj instanceof JSONObject) {
            // Routes through the Iterator branch via keys(), so a JSONObject with no keys is
            // empty.
            return isEmpty(((JSONObject) obj).keys());
        }
        if (obj instanceof JSONArray) {
            return ((JSONArray) obj).length() <= 0;
        }

        // 判断File与属性
        if (obj instanceof File) {
            File file = (File) obj;
            if (!file.exists()) {
                return true;
            } else if (file.isDirectory()) {
                // listFiles returns null when the directory cannot be listed, and the null check
                // turns that into empty; only the directory's own entry count is looked at, so one
                // holding just empty subdirectories is not empty.
                return isEmpty(file.listFiles());
            }
        }

        // 判断图片是否已回收
        if (obj instanceof Bitmap) {
            // A recycled Bitmap is empty; a live one falls through to false whatever its size.
            return ((Bitmap) obj).isRecycled();
        }

        return false;
    }

    /**
     * isNotEmpty 判断对象数据是否为不为空，并且数据是否有值
     */
    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }


    /**
     * list2json
     */
    public static String list2json(List<Object> list) {
        // Each element is appended with a trailing comma that is trimmed afterwards. Float and
        // Double are written quoted like strings, Integer, Long and Boolean go in bare through
        // toString, and anything else goes through object2json.
        StringBuffer json = new StringBuffer("[");
        if (list != null && list.size() > 0) {
            for (Object object : list) {
                if (object instanceof Map) {
                    json.append(map2json((Map) object));
                } else if (object instanceof List) {
                    json.append(list2json((List) object));
                } else if (object instanceof String || object instanceof Float || object instanceof Double) {
                    json.append("\"");
                    json.append(escape(object));
                    json.append("\"");
                } else if (object instanceof Integer || object instanceof Long || object instanceof Boolean) {
                    json.append(object);
                } else {
                    // Null is written as the literal null here, because object2json would return
                    // an empty string for it.
                    json.append(object == null ? "null" : object2json(object));
                }
                json.append(",");
            }
        }
        // 去掉末尾的逗号
        if (json.length() > 1) {
            // A length above 1 means at least one element and its comma follow the bracket:
            // "[1,2," becomes "[1,2" and then "[1,2]", while a null or empty list stays "[" and
            // gives "[]".
            json.delete(json.length() - 1, json.length());
        }
        json.append("]");
        return json.toString();
    }

    /**
     * map2json
     */
    public static String map2json(Map<String, Object> map) {
        StringBuffer json = new StringBuffer("{");
        if (map != null && map.size() > 0) {
            // Output order follows the map's own keySet iteration, so it depends on the Map
            // implementation passed in.
            for (String key : map.keySet()) {
                json.append("\"");
                json.append(escape(key));
                json.append("\":");
                Object object = map.get(key);
                if (object instanceof Map) {
                    json.append(map2json((Map) object));
                } else if (object instanceof List) {
                    json.append(list2json((List) object));
                } else if (object instanceof String || object instanceof Float || object instanceof Double) {
                    json.append("\"");
                    json.append(escape(object));
                    json.append("\"");
                } else if (object instanceof Integer || object instanceof Long || object instanceof Boolean) {
                    json.append(object);
                } else {
                    json.append(object == null ? "null" : object2json(object));
                }
                json.append(",");
            }
        }
        // 去掉末尾的逗号
        if (json.length() > 1) {
            json.delete(json.length() - 1, json.length());
        }
        json.append("}");
        return json.toString();
    }

    /**
     * object2json
     */
    public static String object2json(Object object) {
        // Both null input and any reflection failure caught below produce an empty string rather
        // than JSON text.
        if (object == null) {
            return "";
        }
        try {
            if (object instanceof Map) {
                return map2json((Map) object);
            }
            if (object instanceof List) {
                return list2json((List) object);
            }

            StringBuffer json = new StringBuffer("{");
            // getFields returns only public fields, inherited and static ones included, so private
            // state is never written.
            Field field[] = object.getClass().getFields();
            if (field != null && field.length > 0) {
                for (int i = 0; i < field.length; i++) {
                    field[i].setAccessible(true);
                    if (field[i].getName().equals("this$0")) {
                        continue;
                    }
                    json.append("\"");
                    json.append(field[i].getName());
                    json.append("\"");
                    json.append(":");
                    // Field.get boxes primitive values, so int or boolean fields arrive as Integer
                    // or Boolean and are never null.
                    Object object2 = field[i].get(object);
                    // The branch is chosen by the declared field type, not the runtime value, so a
                    // field declared as Object that holds a String takes the last branch and goes
                    // through object2json instead of being quoted.
                    if (Map.class.isAssignableFrom(field[i].getType())) {
                        json.append(map2json((Map) object2));
                    } else if (List.class.isAssignableFrom(field[i].getType())) {
                        json.append(list2json((List) object2));
                    } else if (String.class.isAssignableFrom(field[i].getType())
                            || Float.class.isAssignableFrom(field[i].getType())
                            || float.class.isAssignableFrom(field[i].getType())
                            || Double.class.isAssignableFrom(field[i].getType())
                            || double.class.isAssignableFrom(field[i].getType())
                    ) {
                        if (object2 == null) {
                            json.append("\"");
                            json.append("\"");
                        } else {
                            json.append("\"");
                            json.append(escape(object2));
                            json.append("\"");
                        }
                    } else if (Character.class.isAssignableFrom(field[i].getType())
                            || char.class.isAssignableFrom(field[i].getType())) {
                        if (object2 != null) {
                            json.append("\"" + escape(object2) + "\"");
                        }
                    } else if (Short.class.isAssignableFrom(field[i].getType())
                            || short.class.isAssignableFrom(field[i].getType())
                            || Integer.class.isAssignableFrom(field[i].getType())
                            || int.class.isAssignableFrom(field[i].getType())
                            || Long.class.isAssignableFrom(field[i].getType())
                            || long.class.isAssignableFrom(field[i].getType())
                            || Boolean.class.isAssignableFrom(field[i].getType())
                            || boolean.class.isAssignableFrom(field[i].getType())
                    ) {
                        if (object2 != null) {
                            json.append(object2);
                        }
                    } else {
                        if (object2 == null) {
                            json.append("null");
                        } else {
                            System.out.println(field[i].getType());
                            // Enum values are written with toString() as quoted strings.
                            if (field[i].getType().isEnum()) {
                                json.append("\"" + escape(object2.toString()) + "\"");
                            } else {
                                // Any other object recurses, writing its own public fields as a
                                // nested object.
                                json.append(object2json(object2));
                            }
                        }
                    }
                    json.append(",");
                }
            }
            // 去掉末尾的逗号
            if (json.length() > 1) {
                json.delete(json.length() - 1, json.length());
            }
            json.append("}");
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * JSONObject.quote escapes quotes, backslashes and control characters and wraps the result in
     * quotes; the substring drops those outer quotes so callers add their own. Input a"b returns
     * a\"b, and null becomes the text null through String.valueOf.
     */
    private static String escape(Object value) {
        String quoted = JSONObject.quote(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * toChineseNumber 阿拉伯数字逐位转汉字
     */
    public static String toChineseNumber(long number) {
        // Math.abs differs from the input only for negatives, which is how isNegative is detected.
        long temp = Math.abs(number);
        boolean isNegative = temp != number;
        String numberStr = String.valueOf(temp);
        int len = numberStr.length();
        char[] rmbArr = new char[len];
        int index = len - 1;
        // Fills the array from the right, one decimal digit per pass: for 123 it writes 3 at index
        // 2, 2 at index 1 and 1 at index 0. The length comes from the string form, so 0 yields
        // exactly one character.
        while (index > -1) {
            int charIndex = (int) (temp % 10);// 个位数
            rmbArr[index--] = Constant.CHINESE_NUMBERS[charIndex];
            temp /= 10;// 右移一位 123->12->1;
        }
        if (!isNegative) {
            return new String(rmbArr, 0, len);
        } else {
            return "负" + new String(rmbArr, 0, len);
        }
    }

    /**
     * toChinese 阿拉伯数字转汉字中文
     */
    public static String toChinese(long number) {
        long digit;
        Chinese data = new Chinese();
        // One slot per four-digit group, lowest group at index 0; this size and the loop bound cap
        // how many groups are read.
        String[] units = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        int index = 0;
        boolean previousHighBlockZero = false;
        String unit = "";
        while (index < 18) {
            // Zero and negative input break out before any group is stored, so both return an
            // empty string.
            if (number <= 0) {
                break;
            }
            // Takes the lowest four digits: 123456789 yields 6789, then 2345, then 1 on later
            // passes.
            digit = number % 10000L;
            toChinese_(digit, data);
            // An all-zero group contributes nothing, not even its unit.
            units[index] = digit == 0 ? "" : data.text + unit;
            // Group strings are later emitted from high to low, so a 零 appended here lands between
            // this group and the next lower one. For a nonzero group it is added when the lower
            // group's thousands digit was 0 or this group's units digit is 0; an all-zero group
            // contributes nothing. For example, 10005 gives group 1 plus
            // its unit, then 零, then 5.
            if (digit != 0 && (previousHighBlockZero || data.unitsZero)) {
                units[index] += "零";
            }
            number /= 10000L;
            index++;
            // This group's flags carry into the next, higher pass, and unit is read for that pass
            // too, so group 0 gets no unit and group k uses Constant.UNITS[k + 2].
            previousHighBlockZero = data.highBlockZero;
            unit = Constant.UNITS[index + 2];
        }

        StringBuffer result = new StringBuffer();
        // index stands one past the last stored group; stepping back writes groups from highest to
        // lowest.
        index--;
        while (index >= 0) {
            result.append(units[index--]);
        }

        String resultStr = result.toString();
        // For 100 the group text already ends in 百零 and its zero units digit appends another 零,
        // giving 百零零; this collapse and the single trailing strip below leave the digit-1
        // character followed by 百.
        resultStr = resultStr.replaceAll("零零", "零");
        if (!resultStr.isEmpty() && resultStr.lastIndexOf("零") == resultStr.length() - 1) {
            resultStr = resultStr.substring(0, resultStr.length() - 1);
        }
        return resultStr;
    }

    /**
     * toChinese_ 转换方法
     */
    private static Chinese toChinese_(long value, Chinese data) {

        // Peels off units, tens and hundreds; since the group is below 10000, value then holds the
        // thousands digit, so 4321 yields 1, 2, 3 and then 4.
        long factor = value % 10L;
        value /= 10L;
        long decade = value % 10L;
        value /= 10L;
        long hundred = value % 10L;
        value /= 10L;

        // Slots run from units at index 0 to thousands at index 3 and stay empty for zero digits.
        String[] items = {"", "", "", ""};
        if (value > 0) {// 千
            items[3] = Constant.CHINESE_NUMBERS[(int) value] + "千";
        }
        if (hundred > 0) {// 百
            items[2] = Constant.CHINESE_NUMBERS[(int) hundred] + "百";
        }
        if (decade > 0) {// 十
            items[1] = Constant.CHINESE_NUMBERS[(int) decade] + "十";
        }
        if (factor > 0) {// 个
            items[0] = Constant.CHINESE_NUMBERS[(int) factor] + "";
        }

        StringBuffer result = new StringBuffer(4);
        StringBuffer text = result.append(items[3]);
        text = text.append(items[2]);
        // Zero places are omitted. A single 零 is inserted after 千 when the hundreds digit is 0
        // and a lower digit is nonzero,
        // and after 百 when the tens digit is 0. 1005 therefore gives the digit-1 character, 千, 零,
        // then the digit-5 character, with no second 零 for the zero tens digit.
        if (0 == hundred && value > 0 && (decade > 0 || factor > 0)) {
            text = text.append("零");
        }
        text = text.append(items[1]);
        if (0 == decade && hundred > 0) {
            text = text.append("零");
        }
        text = text.append(items[0]);

        // toChinese uses highBlockZero when deciding on a 零 after the next higher group, and
        // unitsZero when deciding on one after this group.
        data.highBlockZero = (value == 0);
        data.unitsZero = (factor == 0);
        data.text = text.toString();
        return data;
    }

    /**
     * Chinese 四位一组的转换结果
     */
    private static class Chinese {
        boolean unitsZero;
        boolean highBlockZero;
        String text;
    }

}
