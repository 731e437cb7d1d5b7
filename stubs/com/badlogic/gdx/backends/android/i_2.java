// Stand-in for libGDX's Android backend (not served) AndroidClipboard: the system clipboard.
package com.badlogic.gdx.backends.android;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.badlogic.gdx.utils.Clipboard;

public class i_2 implements Clipboard {
    private final ClipboardManager clipboard;

    public i_2(Context context) {
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public boolean hasContents() {
        return clipboard.hasPrimaryClip();
    }

    @Override
    public String getContents() {
        ClipData clip = clipboard.getPrimaryClip();
        return clip == null || clip.getItemCount() == 0 ? null : String.valueOf(clip.getItemAt(0).getText());
    }

    @Override
    public void setContents(String contents) {
        clipboard.setPrimaryClip(ClipData.newPlainText(contents, contents));
    }
}
