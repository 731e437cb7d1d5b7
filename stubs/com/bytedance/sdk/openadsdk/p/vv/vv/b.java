// Stand-in for the Pangle/CSJ ad SDK (GroMore mediation), which no registry serves: only the members the app calls.
// SDK-internal feed ad seen through a Bridge (used by the SDK class com.bytedance.sdk.openadsdk.wv.vv.vv.m.vv in src/main/java);
// the stand-in has no ad behind it: no view, nothing to render.
package com.bytedance.sdk.openadsdk.p.vv.vv;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class b implements TTFeedAd {
    private final Bridge bridge;

    public b(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void render() {
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    @Override
    public void setExpressRenderListener(MediationExpressRenderListener listener) {
    }
}
