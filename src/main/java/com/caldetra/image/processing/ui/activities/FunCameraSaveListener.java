package com.caldetra.image.processing.ui.activities;

import android.widget.Toast;

import com.tortazo.result.SaveAlbumListener;
import com.tortazo.thread.PoolManager;

 /**
  * Like FilterSaveListener, shows its toasts on the UI thread (the save runs on an io thread).
  */
 class FunCameraSaveListener implements SaveAlbumListener{

            final FunCameraBitmapSaver saver;

     FunCameraSaveListener(FunCameraBitmapSaver saver) {
         this.saver=saver;
     }

    @Override
            public void onError() {
                PoolManager.runUiThread(() -> Toast.makeText(saver.activity, "保存失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onSuccess() {
                PoolManager.runUiThread(() -> Toast.makeText(saver.activity, "保存成功", Toast.LENGTH_SHORT).show());
            }
        }
