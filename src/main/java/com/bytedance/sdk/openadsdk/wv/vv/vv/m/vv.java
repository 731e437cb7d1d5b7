/*
 * Adapts a TTFeedAd.VideoAdListener to the Bridge interface. call maps each numeric event type to
 * one listener method, reading that event's arguments by position from the ValueSet, and values
 * returns the set assigned at construction.
 */
package com.bytedance.sdk.openadsdk.wv.vv.vv.m;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bykv.vv.vv.vv.vv.m_2;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.p.vv.vv.b;

public class vv implements Bridge {
	private final TTFeedAd.VideoAdListener listener;
	private ValueSet valueSet;
	public vv(TTFeedAd.VideoAdListener listener) {
		this.listener = listener;
		valueSet = m_2.vv;
	}

	@Override
	public <T> T call(int type, ValueSet args, Class<T> returnType) {
		// With no listener every event is dropped. call returns null on every path, so returnType
		// never affects the result.
		if(listener == null) {
			return null;
		}

		// Type codes outside 161101 to 161107 match no case and are ignored.
		switch(type) {
			case 161101:
				// Ad events read a Bridge at index 0 and pass it to the listener inside a new b.
				b v = new b(args.objectValue(0, Bridge.class));
				listener.onVideoLoad(v);
				break;
			case 161102:
				listener.onVideoError(args.intValue(0), args.intValue(1));
				break;
			case 161103:
				v = new b(args.objectValue(0, Bridge.class));
				listener.onVideoAdPaused(v);
				break;
			case 161104:
				v = new b(args.objectValue(0, Bridge.class));
				listener.onVideoAdStartPlay(v);
				break;
			case 161105:
				v = new b(args.objectValue(0, Bridge.class));
				listener.onVideoAdContinuePlay(v);
				break;
			case 161106:
				// Index 0 and index 1 are passed in that order as the listener's two long
				// arguments.
				listener.onProgressUpdate(args.longValue(0), args.longValue(1));
				break;
			case 161107:
				v = new b(args.objectValue(0, Bridge.class));
				listener.onVideoAdComplete(v);
				break;
		}

		return null;
	}

	@Override
	public ValueSet values() {
		return this.valueSet;
	}
}
