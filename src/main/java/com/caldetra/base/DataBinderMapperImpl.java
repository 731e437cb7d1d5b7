/*
 * Maps this module's data-binding layouts to their generated binding classes and back again. A
 * layout resource id first becomes a small local view type through layoutTypes. getDataBinder then
 * checks the root view's tag string against the tag expected for that layout before it builds the
 * binding. getLayoutId goes the other way, from a tag string to a layout id, through a nested
 * table that is loaded lazily, and convertBrIdToString turns binding variable ids into names.
 * collectDependencies lists the mappers of other modules, so layouts those modules own are
 * resolved there.
 */
package com.caldetra.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetra.base.databinding.ActivityCameraBindingImpl;
import com.caldetra.base.databinding.ActivitySelectImageListBindingImpl;
import com.caldetra.base.databinding.ActivitySelectImaggeBindingImpl;
import com.caldetra.base.databinding.AdapterSelectImageListBindingImpl;
import com.caldetra.base.databinding.DialogAuthorityBindingImpl;
import com.caldetra.base.databinding.DialogLoadingBindingImpl;
import com.caldetra.base.databinding.FragmenSelectImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local view types start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for a layout this mapper does not own.
   */
  private static final int VIEW_TYPE_ACTIVITY_CAMERA = 1;

  private static final int VIEW_TYPE_ACTIVITY_SELECT_IMAGE_LIST = 2;

  private static final int VIEW_TYPE_ACTIVITY_SELECT_IMAGGE = 3;

  private static final int VIEW_TYPE_ADAPTER_SELECT_IMAGE_LIST = 4;

  private static final int VIEW_TYPE_DIALOG_AUTHORITY = 5;

  private static final int VIEW_TYPE_DIALOG_LOADING = 6;

  private static final int VIEW_TYPE_FRAGMEN_SELECT_IMAGE = 7;

  /**
   * Filled once in the static block, keyed by layout resource id, with the local view type
   * constants above as values.
   */
  private static final SparseIntArray layoutTypes;

  static {
    layoutTypes = new SparseIntArray(7);
    layoutTypes.put(R.layout.activity_camera, VIEW_TYPE_ACTIVITY_CAMERA);
    layoutTypes.put(R.layout.activity_select_image_list, VIEW_TYPE_ACTIVITY_SELECT_IMAGE_LIST);
    layoutTypes.put(R.layout.activity_select_imagge, VIEW_TYPE_ACTIVITY_SELECT_IMAGGE);
    layoutTypes.put(R.layout.adapter_select_image_list, VIEW_TYPE_ADAPTER_SELECT_IMAGE_LIST);
    layoutTypes.put(R.layout.dialog_authority, VIEW_TYPE_DIALOG_AUTHORITY);
    layoutTypes.put(R.layout.dialog_loading, VIEW_TYPE_DIALOG_LOADING);
    layoutTypes.put(R.layout.fragmen_select_image, VIEW_TYPE_FRAGMEN_SELECT_IMAGE);
  }

  /**
   * Builds a new list holding four new mapper instances on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortazo.click.lib.DataBinderMapperImpl());
    result.add(new com.tortazo.databinding.DataBinderMapperImpl());
    result.add(new com.tortazo.image.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout that is not in layoutTypes yields 0, which skips the switch and falls through to
    // return null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view inflated from one of these layouts carries a tag such as layout/dialog_loading_0;
      // if the tag is missing, the view did not come from a binding layout and the call fails at
      // once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag for its own layout; for example, a view resolved as
      // dialog_loading but tagged for another layout throws IllegalArgumentException instead of
      // producing a mismatched binding.
      switch(localizedLayoutId) {
        case  VIEW_TYPE_ACTIVITY_CAMERA: {
          if("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  VIEW_TYPE_ACTIVITY_SELECT_IMAGE_LIST: {
          if("layout/activity_select_image_list_0".equals(tag)) {
            return new ActivitySelectImageListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_image_list is invalid. Received: " + tag);
        }
        case  VIEW_TYPE_ACTIVITY_SELECT_IMAGGE: {
          if("layout/activity_select_imagge_0".equals(tag)) {
            return new ActivitySelectImaggeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_imagge is invalid. Received: " + tag);
        }
        case  VIEW_TYPE_ADAPTER_SELECT_IMAGE_LIST: {
          if("layout/adapter_select_image_list_0".equals(tag)) {
            return new AdapterSelectImageListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_image_list is invalid. Received: " + tag);
        }
        case  VIEW_TYPE_DIALOG_AUTHORITY: {
          if("layout/dialog_authority_0".equals(tag)) {
            return new DialogAuthorityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_authority is invalid. Received: " + tag);
        }
        case  VIEW_TYPE_DIALOG_LOADING: {
          if("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  VIEW_TYPE_FRAGMEN_SELECT_IMAGE: {
          if("layout/fragmen_select_image_0".equals(tag)) {
            return new FragmenSelectImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragmen_select_image is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Resolves a tag string to its layout id; for example, layout/activity_camera_0 gives
   * R.layout.activity_camera, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing key returns null from the map, and that null is turned into 0 rather than being
    // unboxed and throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name, for example 2 to data; an id not stored in InnerBrLookup
   * returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Overload for layouts with several root views. It returns null for null or empty input, and it
   * also returns null for a known layout whose first view is tagged; it throws only when that
   * first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Kept in a nested class so the table is built the first time convertBrIdToString reads it; it
   * holds ids 0 to 4.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "data");
      sKeys.put(3, "dialog");
      sKeys.put(4, "fragment");
    }
  }

  /**
   * Inverse of the tags checked in getDataBinder, with one entry for each of the seven layouts in
   * layoutTypes; it is also loaded lazily, on the first use of getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_select_image_list_0", R.layout.activity_select_image_list);
      sKeys.put("layout/activity_select_imagge_0", R.layout.activity_select_imagge);
      sKeys.put("layout/adapter_select_image_list_0", R.layout.adapter_select_image_list);
      sKeys.put("layout/dialog_authority_0", R.layout.dialog_authority);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/fragmen_select_image_0", R.layout.fragmen_select_image);
    }
  }
}
