package com.caldetra.image.processing.ui.activities;

import android.widget.Toast;

import com.tortazo.result.SaveAlbumListener;

 /**
  * Unlike FilterSaveListener, shows its toasts directly without switching to the UI thread.
  */
 class FunCameraSaveListener implements SaveAlbumListener{

            final FunCameraBitmapSaver saver;

     FunCameraSaveListener(FunCameraBitmapSaver saver) {
         this.saver=saver;
     }

    @Override
            public void onError() {
                Toast.makeText(saver.activity, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                Toast.makeText(saver.activity, "保存成功", Toast.LENGTH_SHORT).show();
            }
        }
