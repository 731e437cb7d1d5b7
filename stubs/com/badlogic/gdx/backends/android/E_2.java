// Stand-in for libGDX's Android backend (not served) AndroidNet: the animation uses no network;
// openURI hands the link to an ACTION_VIEW intent, the rest does nothing.
package com.badlogic.gdx.backends.android;

import android.content.Intent;
import android.net.Uri;

public class E_2 implements com.badlogic.gdx.Net {
    private final c_2 app;

    public E_2(c_2 app, d_2 config) {
        this.app = app;
    }

    @Override
    public boolean openURI(String p0) {
        app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(p0)));
        return true;
    }
    @Override public void sendHttpRequest(com.badlogic.gdx.Net.HttpRequest p0, com.badlogic.gdx.Net.HttpResponseListener p1) { }
    @Override public void cancelHttpRequest(com.badlogic.gdx.Net.HttpRequest p0) { }
    @Override public com.badlogic.gdx.net.ServerSocket newServerSocket(com.badlogic.gdx.Net.Protocol p0, java.lang.String p1, int p2, com.badlogic.gdx.net.ServerSocketHints p3) { return null; }
    @Override public com.badlogic.gdx.net.ServerSocket newServerSocket(com.badlogic.gdx.Net.Protocol p0, int p1, com.badlogic.gdx.net.ServerSocketHints p2) { return null; }
    @Override public com.badlogic.gdx.net.Socket newClientSocket(com.badlogic.gdx.Net.Protocol p0, java.lang.String p1, int p2, com.badlogic.gdx.net.SocketHints p3) { return null; }

}
