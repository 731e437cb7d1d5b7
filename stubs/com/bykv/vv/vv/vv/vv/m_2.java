// Stand-in for the Pangle/CSJ ad SDK bridge classes (com.bykv, shipped inside that SDK), which no registry serves: only the members called.
// m_2.vv is the empty value set.
package com.bykv.vv.vv.vv.vv;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class m_2 {
    public static final ValueSet vv = new ValueSet() {
        @Override
        public <T> T objectValue(int key, Class<T> type) {
            return null;
        }

        @Override
        public int intValue(int key) {
            return 0;
        }

        @Override
        public long longValue(int key) {
            return 0;
        }
    };
}
