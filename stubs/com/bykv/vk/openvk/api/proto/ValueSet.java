// Stand-in for the Pangle/CSJ ad SDK bridge classes (com.bykv, shipped inside that SDK), which no registry serves: only the members called.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);

    int intValue(int key);

    long longValue(int key);
}
