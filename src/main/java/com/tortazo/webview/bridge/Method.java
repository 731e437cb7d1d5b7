/*
 * Adapts a reflected Java method on a weakly held target into a Data handler and converts whatever
 * it returns to a string.
 */
package com.tortazo.webview.bridge;

import java.lang.ref.WeakReference;

class Method implements Data {

    java.lang.reflect.Method method;
    WeakReference<Object> reference;

    Method(java.lang.reflect.Method method,Object object){
        this.method = method;
        // Lets private or otherwise inaccessible methods be invoked.
        if(!this.method.isAccessible()){
            this.method.setAccessible(true);
        }
        this.reference = new WeakReference<>(object);
    }

    @Override
    public String invoke(String... datas) {
        // Once the target has been collected, every call returns an empty string.
        Object object = reference.get();
        if(object == null)
            return "";
        try {
            // A varargs method gets the whole array as its one argument; otherwise each string
            // fills one parameter, so the counts must match. A void method yields "null", and any
            // failure yields "".
            Object result = method.isVarArgs() ? method.invoke(object,(Object) datas) : method.invoke(object,datas);
            return String.valueOf(result);
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }
}
