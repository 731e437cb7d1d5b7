// Page side of the bridge. The app adds the object "javaScript" (JavaScriptProxy): data(name, args)
// answers a value, method(name, args) runs a call. The app calls back with nativeInvoke(id, ...).
(function (w) {
    var handlers = {};
    var args = function (a) { return Array.prototype.slice.call(a, 1); };
    w.bridge = {
        data: function (name) { return w.javaScript.data(name, args(arguments)); },
        method: function (name) { w.javaScript.method(name, args(arguments)); },
        on: function (id, fn) { handlers[id] = fn; }
    };
    w.nativeInvoke = function (id) {
        var fn = handlers[id];
        return fn ? fn.apply(null, args(arguments)) : undefined;
    };
})(window);
