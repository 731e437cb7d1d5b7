/*
 * Copies FilterActivity's public type field into a Bundle under the key "type" on save and reads
 * it back on get, so the LUT category survives recreation. Both calls do nothing when the bundle
 * is null.
 */
package com.caldetra.image.processing.ui.activities;

import android.os.Bundle;

import com.tortazo.databinding.inter.InstanceState;

 public  final class FilterActivity$InstanceState_ implements InstanceState{


        private FilterActivity obj;

         public FilterActivity$InstanceState_(FilterActivity obj) {
             this.obj = obj;
         }

        @Override
        public void get(Bundle bundle) {

            if(bundle==null){
                return;
            }

                    // getInt returns 0 when the key is absent, which matches the field's default.
                    obj.type = bundle.getInt("type");

            
        }

        @Override
        public void save(Bundle bundle) {

            if(bundle==null){
                return;
            }

                bundle.putInt("type", obj.type);

            
        }
    }
