/*
 * Starts the ad SDK with mediation turned on and loads five kinds of ad: full-screen video, reward
 * video, banner, splash and feed. Each public load method follows the same gate. If startup
 * failed, it reports onError at once. If startup has not finished, it queues an io task that waits
 * on initLatch and then posts the same call back to the UI thread. Once the SDK is ready, it
 * builds an AdSlot, sends the request, wraps the first returned ad in the matching ad class of
 * this package and hands it to listener.onAdLoaded; SDK errors go to listener.onError.
 */
package com.caldetra.image.ad.gromore;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.caldetra.image.ad.AdLoadListener;
import com.caldetra.image.ad.BaseAdManager;
import com.tortazo.log.Logger;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class GromoreAdLoader extends BaseAdManager {
    /**
     * Used as the log tag and returned by getSource here and in every ad wrapper of this package,
     * so all ads loaded through this class report the same source.
     */
    static final String SOURCE_NAME = "GROMPRE";

    /**
     * Counts down exactly once, from whichever start callback fires (success or fail), so threads
     * blocked in the awaitInitThenLoad methods wake on either outcome.
     */
    private CountDownLatch initLatch = new CountDownLatch(1);
    /**
     * Set only by the start fail callback. Every public load method checks it first, so after a
     * failed start a request ends in onError instead of waiting again.
     */
    private boolean initFailed = false;
    public GromoreAdLoader(final Context context, String appId, String appName) {
        // TTAdSdk.init only configures the SDK. TTAdSdk.start begins the asynchronous startup
        // whose callback releases initLatch, so the constructor returns before the SDK is ready.
        super(context,appId,appName);
        /** 配置TTAdConfig初始化sdk */
        TTAdConfig config = new TTAdConfig.Builder()
                //APP ID
                .appId(appId)
                //应用名称
                .appName(appName)
                .supportMultiProcess(true).debug(true).useMediation(true)
                .setMediationConfig(
                        new MediationConfig.Builder()
                                .setMediationConfigUserInfoForSegment(new MediationConfigUserInfoForSegment())
                                .build())
                .build();

        /** 初始化sdk */
        TTAdSdk.init(context, config);
        //开始初始化SDK
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                Logger.e(SOURCE_NAME,"{0}:{1}:{2}", "fail", msg, code);
                // Set before countDown, so a thread released from await sees true when it
                // re-enters a load method and takes the onError branch.
                initFailed=true;
                initLatch.countDown();  // 初始化失败也要释放
            }

            @Override
            public void success() {
                Logger.e(SOURCE_NAME,"{0}", "success");
                initLatch.countDown();  // 初始化成功，释放等待线程
            }
        });
    }
    
    /**
     * Runs on a PoolManager io thread, so the caller is never the one blocked on the latch. After
     * release it re-enters showBannerAd on the UI thread, which now takes either the initFailed
     * branch or the ready branch. If the wait is interrupted, only a stack trace is printed, and
     * the listener receives no callback.
     */
    private void awaitInitThenLoadBanner(final AdLoadListener listener, final ViewGroup container, final String codeId, final int width, final int height, final long refreshTime) {
        try {
            initLatch.await();
            PoolManager.runUiThread(() -> dispatchLoadBanner(listener, container, codeId, width, height, refreshTime));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Forwards to the public method with unchanged arguments, so a deferred request goes through
     * the same init checks a second time.
     */
    private void dispatchLoadIncentive(final AdLoadListener listener, final Activity activity, final String codeId) {
        showIncentiveAd(listener, activity, codeId);
    }
    /**
     * Same wait-then-repost sequence as the banner path, for reward video.
     */
    private void awaitInitThenLoadIncentive(final AdLoadListener listener, final Activity activity, final String codeId) {
        try { 
            initLatch.await(); 
            PoolManager.runUiThread(() -> dispatchLoadIncentive(listener, activity, codeId));
        } catch (InterruptedException e) { 
            e.printStackTrace(); 
        }    
    }
    
    private void dispatchLoadInteraction(final AdLoadListener listener, final Activity activity, final String codeId) {
        showInteractionAd(listener, activity, codeId);
    }
    /**
     * Same wait-then-repost sequence, for full-screen video.
     */
    private void awaitInitThenLoadInteraction(final AdLoadListener listener, final Activity activity, final String codeId) {
        try { 
            initLatch.await(); 
            PoolManager.runUiThread(() -> dispatchLoadInteraction(listener, activity, codeId));
        } catch (InterruptedException e) { 
            e.printStackTrace(); 
        }
    }
    
    private void dispatchLoadFeed(final AdLoadListener listener, final Activity activity, final String codeId, final int width, final int height) {
        loadNativeExpressAd(listener, activity, codeId, width, height);
    }
    /**
     * Same wait-then-repost sequence, for feed ads; width and height pass through unchanged.
     */
    private void awaitInitThenLoadFeed(final AdLoadListener listener, final Activity activity, final String codeId, final int width, final int height) {
        try { 
            initLatch.await(); 
            PoolManager.runUiThread(() -> dispatchLoadFeed(listener, activity, codeId, width, height));
        } catch (InterruptedException e) { 
            e.printStackTrace(); 
        }
    }
    private void dispatchLoadSplash(final AdLoadListener listener, final Activity activity, final String codeId) {
        showSplashAd(listener, activity, codeId);
    }
    /**
     * Same wait-then-repost sequence, for splash ads.
     */
    private void awaitInitThenLoadSplash(final AdLoadListener listener, final Activity activity, final String codeId) {
        try { 
            initLatch.await(); 
            PoolManager.runUiThread(() -> dispatchLoadSplash(listener, activity, codeId));
        } catch (InterruptedException e) { 
            e.printStackTrace(); 
        }
    }
    private void dispatchLoadBanner(final AdLoadListener listener, final ViewGroup container, final String codeId, final int width, final int height, final long refreshTime) {
        showBannerAd(listener, container, codeId, width, height, refreshTime);
    }

    @Override
    public void showInteractionAd(AdLoadListener listener, Activity activity, String codeId) {
        if (initFailed) {
            if (!ObjectUtil.isEmpty(listener)) listener.onError();
            return;
        }
        // isSdkInitialized asks the SDK, not the latch, so a call made after a successful start
        // skips the deferral.
        if (!isSdkInitialized()) {
            PoolManager.io(() -> awaitInitThenLoadInteraction(listener, activity, codeId));
            return;
        }
        Logger.e(SOURCE_NAME,"{0}:{1}", "loadInteraction", codeId);
        //创建全屏视频广告加载器
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        //创建广告请求参数AdSlot
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(codeId)
                .setAdCount(1)
                .setImageAcceptedSize(displayMetrics.widthPixels,displayMetrics.heightPixels)
                //竖屏
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setBidNotify(true).setVolume(0.7f).build())
                .build();
        // The listener gets the ad only from the cached callback that carries the ad object. The
        // no-argument cached callback and onFullScreenVideoAdLoad only log, so the caller never
        // receives an ad whose video has not finished caching.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.e(SOURCE_NAME,"{0}:{1}:{2}", "loadInteraction", message, code);
                if (null!=listener) {
                    listener.onError();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                Logger.e(SOURCE_NAME,"{0}", "onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                //视频缓存成功后交给监听器
                Logger.e(SOURCE_NAME,"{0}", "onFullScreenVideoCached");
                if (listener != null) {
                    listener.onAdLoaded(new GromoreFullScreenAd(ttFullScreenVideoAd, activity));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Logger.e(SOURCE_NAME,"{0}", "onFullScreenVideoAdLoad");
            }
        });
    }

    @Override
    public void showIncentiveAd(final AdLoadListener listener, Activity activity, String codeId) {
        if (initFailed) {
            if (!ObjectUtil.isEmpty(listener)) listener.onError();
            return;
        }
        if (!isSdkInitialized()) {
            PoolManager.io(() -> awaitInitThenLoadIncentive(listener, activity, codeId));
            return;
        }
        Logger.e(SOURCE_NAME,"{0}:{1}", "loadIncentive", codeId);
        //创建激励视频广告加载器
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setOrientation(1) //竖屏
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("baidu", "baidu reward custom data")
                        .setExtraObject("gdt","gdt reward custom data")
                        .setExtraObject("ks", "ks reward custom data")
                        .setMuted(true)
                        .setBidNotify(true)
                        .setVolume(0.7f)
                        .build())
                .build();
        // Uses the same pattern: only onRewardVideoCached(ad) delivers a GromoreRewardAd, and the
        // load callback only logs.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.e(SOURCE_NAME,"{0}:{1}:{2}:{3}", "loadRewardVideoAd", "onError", message, code);
                if (listener!=null) {
                    listener.onError();
                }
            }

            @Override
            public void onRewardVideoCached() {
                Logger.e(SOURCE_NAME,"{0}", "onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.e(SOURCE_NAME,"{0}", "onRewardVideoAdLoad");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Logger.e(SOURCE_NAME,"{0}", "onRewardVideoCached");
                if(listener!=null)
                    listener.onAdLoaded(new GromoreRewardAd(ttRewardVideoAd,activity));
            }
        });
    }

    @Override
    public void showBannerAd(final AdLoadListener listener, final ViewGroup container, String codeId, int width, int height, long refreshTime) {
        if (initFailed) {
            if (!ObjectUtil.isEmpty(listener)) listener.onError();
            return;
        }
        if (!isSdkInitialized()) {
            PoolManager.io(() -> awaitInitThenLoadBanner(listener, container, codeId, width, height, refreshTime));
            return;
        }
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(container.getContext());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告id
                .setImageAcceptedSize(width,height)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true)
                        .setVolume(0.7f)
                        .setBidNotify(true)
                        .setMediationNativeToBannerListener(new MediationNativeToBannerListener() {
                            @Override
                            public View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo mediationNativeAdInfo) {
                                return null;
                            }
                        })
                        .build())
                .build();
        //请求广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.e(SOURCE_NAME,"{0}:{1}:{2}", "onError", message, code);
                if (listener!=null)
                    listener.onError();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Logger.e(SOURCE_NAME,"{0}", "onNativeExpressAdLoad");
                // A null or empty result counts as a failure. Otherwise only the first ad is used,
                // even if more arrive.
                if (ads == null || ads.isEmpty()) {
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }
                if (listener!=null) {
                    // The container is stored in the wrapper, and the banner view is added to it
                    // later, when show is called.
                    listener.onAdLoaded(new GromoreBannerAd(ads.get(0),(Activity)container.getContext(),container));
                }
            }
        });
    }

    /**
     * The listener gets the ad on render success, not load success. A load or render failure
     * reaches listener.onError.
     */
    @Override
    public void showSplashAd(final AdLoadListener listener, final Activity activity, String codeId) {
        if (initFailed) {
            if (!ObjectUtil.isEmpty(listener)) listener.onError();
            return;
        }
        if (!isSdkInitialized()) {
            PoolManager.io(() -> awaitInitThenLoadSplash(listener, activity, codeId));
            return;
        }
        Logger.e(SOURCE_NAME,"{0}", "loadSplash");
        //创建开屏广告请求参数AdSlot
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Uses the same full-screen pixel size as the full-screen video request.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(displayMetrics.widthPixels,displayMetrics.heightPixels)
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true)
                        .setVolume(0.7f)
                        .setBidNotify(true)
                        .build())
                .build();
        //加载开屏广告，超时 4000ms
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                //加载成功
                Logger.e(SOURCE_NAME,"{0}", "onSplashLoadSuccess");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                //加载失败
                Logger.e(SOURCE_NAME,"{0},{1},{2}", "onSplashLoadFail", error.getCode(), error.getMsg());
                if (listener!=null) {
                    listener.onError();
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                //模板渲染成功
                Logger.e(SOURCE_NAME,"{0}", "onSplashRenderSuccess");
                if(null!=listener) {
                    // GromoreSplashAd attaches its own SplashAdListener in its constructor, so
                    // click, show and close events start flowing from this point and reach
                    // whatever callback is later passed to show.
                    listener.onAdLoaded(new GromoreSplashAd(ad, activity));
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                //模板渲染失败
                Logger.e(SOURCE_NAME,"{0}", "onSplashRenderFail");
                if (listener!=null) {
                    listener.onError();
                }
            }
        }, 4000);
    }

    @Override
    public String getSource() {
        return SOURCE_NAME;
    }

    @Override
    public void loadNativeExpressAd(AdLoadListener listener, Activity activity, String codeId, int nativeWidth, int nativeHeight) {
        if (initFailed) {
            if (!ObjectUtil.isEmpty(listener)) listener.onError();
            return;
        }
        if (!isSdkInitialized()) {
            PoolManager.io(() -> awaitInitThenLoadFeed(listener, activity, codeId, nativeWidth, nativeHeight));
            return;
        }
        // The width and height are passed as the accepted size of the express view, and only one
        // ad is requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setAdCount(1)
                .setExpressViewAcceptedSize(nativeWidth,nativeHeight)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setBidNotify(true).setVolume(0.7f).build())
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.e(SOURCE_NAME,"{0}:{1}:{2}","loadNative",s,i);
                if (null != listener) {
                    listener.onError();
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                Logger.e(SOURCE_NAME,"{0}", "onNativeExpressAdLoad");
                // A null or empty list becomes onError. Otherwise the first ad is wrapped; note
                // the constructor takes the activity first.
                if (list == null || list.size() == 0) {
                    if (listener != null) listener.onError();
                    return;
                }
                if (null != listener) {
                    listener.onAdLoaded(new GromoreFeedAd(activity, list.get(0)));
                }
            }
        });
    }

    public boolean isSdkInitialized() {
        // Reads the SDK's own status and stays false after a failed start. That is why the
        // initFailed flag, not this method, stops repeated deferral.
        return TTAdSdk.isInitSuccess();
    }

}
