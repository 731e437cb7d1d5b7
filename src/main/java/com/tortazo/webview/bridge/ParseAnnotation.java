/*
 * Holds a reflected method with its bridge name and a data flag, and binds the method to a target
 * object on demand through toMethod.
 */
package com.tortazo.webview.bridge;

class ParseAnnotation{

    java.lang.reflect.Method method;
    String name;
    boolean data;

    ParseAnnotation(java.lang.reflect.Method method, String name, boolean data){
        this.method = method;
        this.name = name;
        this.data = data;
    }

    public java.lang.reflect.Method getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public boolean isData() {
        return data;
    }


    /**
     * Each call creates a new adapter that holds the target only weakly.
     */
    public Method toMethod(Object object){
        return new Method(method,object);
    }
}
