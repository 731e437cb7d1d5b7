/*
 * Marks fields whose values are saved to and restored from an Android Bundle, and type picks the
 * Bundle value kind each field uses. Retention is SOURCE, so the marker exists only for
 * compile-time processing and is absent from class files and reflection.
 */
package com.tortazo.databinding.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自动保存信息注解
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD})
public @interface InstanceStateAnnotation {
    // Constant names follow the Bundle put/get method suffixes, e.g. IntegerArrayList for
    // putIntegerArrayList.
    enum InstanceStateType {
        Int            // int
        , IntArray         // int[]
        , IntegerArrayList // ArrayList<Integer>
        , Byte             // byte
        , ByteArray        // byte[]
        , Boolean          // boolean
        , BooleanArray     // boolean[]
        , Bundle
        , CharSequence
        , CharSequenceArray
        , CharSequenceArrayList
        , Char
        , CharArray
        , Binder
        , Double
        , DoubleArray
        , Float
        , FloatArray
        , SizeF
        , Long
        , LongArray
        , Parcelable
        , ParcelableArray
        , ParcelableArrayList
        , String
        , StringArrayList
        , Short
        , ShortArray
        , Size
        , Serializable
        , SparseParcelableArray
    }

    InstanceStateType type();
}
