package com.tortazo.webview.bridge;

import android.content.Context;

import com.tortazo.reflect.MethodReflect;

import java.util.HashMap;
import java.util.Map;

/**
 * The calls a page may make through JavaScriptProxy, by name: the built-in bridge classes, the ones
 * added with addData/addMethod, and the @Data/@Method annotated methods of added listeners. data()
 * answers a value; jsLoad() runs a call and answers nothing.
 */
public class JsBridge {
    private final Map<String, Data> datas = new HashMap<>();
    private final Map<String, Data> methods = new HashMap<>();

    public JsBridge(Context context) {
        datas.put("finish", new Finish(context));
        datas.put("getAppName", new GetAppName(context));
        datas.put("getAppVersion", new GetAppVersion(context));
        datas.put("getDeviceInfo", new GetDeviceInfo(context));
        datas.put("getMD5", new GetMD5(context));
        datas.put("getPackageName", new GetPackageName(context));
        datas.put("getSHA1", new GetSHA1(context));
        datas.put("getSHA256", new GetSHA256(context));
        datas.put("getSpData", new GetSpData(context));
        datas.put("hasPermissions", new HasPermissions(context));
        datas.put("isInstallApk", new IsInstallApk(context));
        datas.put("requestPermissions", new RequestPermissions(context));
        datas.put("saveSpData", new SaveSpData(context));
        datas.put("sendBroadcast", new SendBroadcast(context));
        datas.put("showToast", new ShowToast(context));
        datas.put("startActivity", new StartActivity(context));
    }

    public void addData(String tag, DataInvoke dataInvoke) {
        datas.put(tag, dataInvoke::invoke);
    }

    public void addMethod(String sign, MethodInvoke methodInvoke) {
        methods.put(sign, params -> {
            methodInvoke.invoke(params);
            return "";
        });
    }

    /** Adds the object's methods annotated @Data (answer a value) or @Method, under the annotation's name or their own. */
    public void addListener(Object object) {
        for (java.lang.reflect.Method method : object.getClass().getDeclaredMethods()) {
            com.tortazo.webview.annotation.Data data = (com.tortazo.webview.annotation.Data)
                    MethodReflect.annotation(method, com.tortazo.webview.annotation.Data.class);
            com.tortazo.webview.annotation.Method call = (com.tortazo.webview.annotation.Method)
                    MethodReflect.annotation(method, com.tortazo.webview.annotation.Method.class);
            if (data != null) {
                ParseAnnotation parse = new ParseAnnotation(method, data.method().isEmpty() ? method.getName() : data.method(), true);
                datas.put(parse.getName(), parse.toMethod(object));
            } else if (call != null) {
                ParseAnnotation parse = new ParseAnnotation(method, call.method().isEmpty() ? method.getName() : call.method(), false);
                methods.put(parse.getName(), parse.toMethod(object));
            }
        }
    }

    public boolean hasData(String name) {
        return datas.containsKey(name);
    }

    public String data(String name, String... params) {
        return datas.get(name).invoke(params);
    }

    public boolean hasMethod(String name) {
        return methods.containsKey(name) || datas.containsKey(name);
    }

    public void jsLoad(String name, String... params) {
        Data call = methods.containsKey(name) ? methods.get(name) : datas.get(name);
        call.invoke(params);
    }
}
