/*
 * Reports the album save result back to FilterActivity. Each callback switches to the UI thread,
 * dismisses the loading dialog that savePicture showed, and shows a short toast.
 */
package com.caldetra.image.processing.ui.activities;

import android.widget.Toast;

import com.tortazo.result.SaveAlbumListener;
import com.tortazo.thread.PoolManager;

 class FilterSaveListener implements SaveAlbumListener{


            final FilterBitmapSaver saver;
             FilterSaveListener(FilterBitmapSaver saver) {
                 this.saver=saver;
             }


            /**
             * Must run on the UI thread because it touches a dialog and a toast.
             */
            private void showSaveFailed(){
                 saver.activity.loadingDialog.dismiss();
                 Toast.makeText(saver.activity, "保存失败", Toast.LENGTH_SHORT).show();
             }

            private    void showSaveSuccess(){

                saver.activity. loadingDialog.dismiss();

                 Toast.makeText(saver.activity,"保存成功", Toast.LENGTH_SHORT).show();

             }

            @Override
            public void onError() {

                 // The callback is not assumed to arrive on the UI thread, so the UI work is
                 // posted there.
                 PoolManager.runUiThread(() -> showSaveFailed());

            }

            @Override
            public void onSuccess() {

                 // The success path also ends the loading dialog, so every album result closes it.
                 PoolManager.runUiThread(() -> showSaveSuccess());

            }
        }
