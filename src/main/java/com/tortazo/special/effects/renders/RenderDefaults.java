/*
 * Static fallbacks a Render can call: the background colour is always white, and the resume, pause
 * and record hooks do nothing with their arguments.
 */
package com.tortazo.special.effects.renders;

import android.graphics.Color;

import com.tortazo.special.effects.camera.MediaRecord;

public final class RenderDefaults {

    public static int defaultBackgroundColor(Render render){
        return Color.WHITE;
    }

    public static void onResumeRender(Render render){

    }

    public static void onPauseRender(Render render){

    }

    public static void stopRecordRender(Render render){

    }

    public static void startRecordRender(Render render, String path, MediaRecord.OnRecordFinishListener listener){

    }
}
