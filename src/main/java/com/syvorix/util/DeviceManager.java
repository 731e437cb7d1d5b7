/*
 * Combines two ServiceSession back ends behind one ServiceSession: a ClingManager, then a
 * CyberGarageManager. Address lookups ask each back end in list order and stop at the first
 * callback returned. Listener setup and cancel go to every back end. createPlayControl wraps the
 * looked-up callback in a PlayControlImpl that issues the playback actions.
 */
package com.syvorix.util;

import android.content.Context;

import com.syvorix.cling.ClingManager;
import com.syvorix.cybergarage.CyberGarageManager;

import dlna.task.ActionCallback;
import dlna.task.ResultListener;
import dlna.task.ServiceSession;
import control.Listener;

import java.util.ArrayList;
import java.util.List;

public class DeviceManager implements ServiceSession {

    private static final String TAG = "DeviceManager";

    private Context context;

    private List<ServiceSession> managers;

    public DeviceManager(Context context) {
        managers = new ArrayList<ServiceSession>();
        this.context = context.getApplicationContext();
        // List order sets priority, so an address that both back ends can serve resolves through
        // ClingManager.
        managers.add(new ClingManager(context));
        managers.add(new CyberGarageManager(context));
    }

    /**
     * 依次询问各实现，返回第一个非空结果
     */
    @Override
    public ActionCallback createCallback(String address) {
        for (ServiceSession manager : managers) {
            ActionCallback device = manager.createCallback(address);
            if (device != null) return device;
        }
        // Reached when no back end returns a callback for the address.
        return null;
    }

    /**
     * 为所有实现设置监听
     */
    @Override
    public void setListener(Listener listener) {
        for (ServiceSession manager : managers) {
            manager.setListener(listener);
        }
    }

    /**
     * 建立播放控制。
     *
     * @param address 播放地址
     */
    public ResultListener createPlayControl(String address) {
        // Looks the address up anew on each call, so each play control holds the callback from
        // whichever back end answered first at that moment.
        return new PlayControlImpl(createCallback(address));
    }

    /**
     * 取消所有实现
     */
    @Override
    public void cancel() {
        for (ServiceSession manager : managers) {
            manager.cancel();
        }
    }
}
