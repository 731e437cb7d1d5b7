// Stand-in for the Pangle/CSJ ad SDK bridge classes (com.bykv, shipped inside that SDK), which no registry serves: only the members called.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int type, ValueSet args, Class<T> returnType);

    ValueSet values();
}
