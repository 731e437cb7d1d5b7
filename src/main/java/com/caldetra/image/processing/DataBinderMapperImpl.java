package com.caldetra.image.processing;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids to their generated bindings. Each layout's root must carry the tag
 * "layout/<name>_0". A binding is made by its name, databinding.<Name>BindingImpl, so that this
 * table can name every layout while the bindings of screens not built yet stay out of the build.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final String BINDING_PACKAGE = "com.caldetra.image.processing.databinding.";

  /** Layout id -> layout name. */
  private static final SparseArray<String> layoutNames = new SparseArray<String>();

  static {
    // tally book, calendar and almanac
    layoutNames.put(R.layout.activity_add_tally_book, "activity_add_tally_book");
    layoutNames.put(R.layout.activity_tally_book, "activity_tally_book");
    layoutNames.put(R.layout.activity_tally_book_details, "activity_tally_book_details");
    layoutNames.put(R.layout.adapter_tally_book, "adapter_tally_book");
    layoutNames.put(R.layout.adapter_tally_book_details, "adapter_tally_book_details");
    layoutNames.put(R.layout.activity_calendar, "activity_calendar");
    layoutNames.put(R.layout.fragment_calendar, "fragment_calendar");
    layoutNames.put(R.layout.adapter_calendar, "adapter_calendar");
    layoutNames.put(R.layout.activity_huang_li, "activity_huang_li");
    layoutNames.put(R.layout.activity_ji_ri_cha_xun, "activity_ji_ri_cha_xun");
    layoutNames.put(R.layout.adapter_ji_ri_cha_xun, "adapter_ji_ri_cha_xun");
    layoutNames.put(R.layout.activity_yi_ji_cha_xun_result, "activity_yi_ji_cha_xun_result");
    layoutNames.put(R.layout.adapter_layout_yi_ji_cha_xun_result, "adapter_layout_yi_ji_cha_xun_result");
    layoutNames.put(R.layout.activity_yi_jing, "activity_yi_jing");
    layoutNames.put(R.layout.activity_bai_hua_jie_du, "activity_bai_hua_jie_du");
    // alias of adapter_ji_ri_cha_xun (values/aliases.xml)
    layoutNames.put(R.layout.adapter_layout_ji_ri_cha_xun, "adapter_ji_ri_cha_xun");
    // clean: junk, media, downloads, apps
    layoutNames.put(R.layout.activity_be_at_ease_clean, "activity_be_at_ease_clean");
    layoutNames.put(R.layout.activity_clean_wei_xin, "activity_clean_wei_xin");
    layoutNames.put(R.layout.activity_clean_qq, "activity_clean_qq");
    layoutNames.put(R.layout.activity_clean_short_video, "activity_clean_short_video");
    layoutNames.put(R.layout.activity_clean_image, "activity_clean_image");
    layoutNames.put(R.layout.activity_clean_video, "activity_clean_video");
    layoutNames.put(R.layout.adapter_clean_image, "adapter_clean_image");
    layoutNames.put(R.layout.activity_select_image_clean, "activity_select_image_clean");
    layoutNames.put(R.layout.activity_select_video_clean, "activity_select_video_clean");
    layoutNames.put(R.layout.adapter_select_image_clean, "adapter_select_image_clean");
    layoutNames.put(R.layout.space_clean_activity, "space_clean_activity");
    layoutNames.put(R.layout.adapter_space_clean, "adapter_space_clean");
    layoutNames.put(R.layout.activity_down_file_clean, "activity_down_file_clean");
    layoutNames.put(R.layout.adapter_down_file_clean, "adapter_down_file_clean");
    layoutNames.put(R.layout.fragmen_down_file_clean, "fragmen_down_file_clean");
    layoutNames.put(R.layout.adapter_down_file_clean_fragment, "adapter_down_file_clean_fragment");
    layoutNames.put(R.layout.activity_apk_manage, "activity_apk_manage");
    layoutNames.put(R.layout.fragmen_install_apk, "fragmen_install_apk");
    layoutNames.put(R.layout.fragment_uninstall_apk, "fragment_uninstall_apk");
    layoutNames.put(R.layout.adapter_install_apk, "adapter_install_apk");
    layoutNames.put(R.layout.adapter_uninstall_apk, "adapter_uninstall_apk");
    layoutNames.put(R.layout.dialog_apk_file, "dialog_apk_file");
    layoutNames.put(R.layout.dialog_uninstall_apk, "dialog_uninstall_apk");
    layoutNames.put(R.layout.fragment_down_file_clean, "fragmen_down_file_clean");
    layoutNames.put(R.layout.activity_black_board, "activity_black_board");
    layoutNames.put(R.layout.activity_camera, "activity_camera");
    layoutNames.put(R.layout.activity_doodle, "activity_doodle");
    layoutNames.put(R.layout.activity_picture_frame_show, "activity_picture_frame_show");
    layoutNames.put(R.layout.activity_qrcode_generate, "activity_qrcode_generate");
    layoutNames.put(R.layout.activity_select_image_list, "activity_select_image_list");
    layoutNames.put(R.layout.activity_select_imagge, "activity_select_imagge");
    layoutNames.put(R.layout.activity_sticker, "activity_sticker");
    layoutNames.put(R.layout.adapter_picture_frame, "adapter_picture_frame");
    layoutNames.put(R.layout.adapter_select_image_list, "adapter_select_image_list");
    layoutNames.put(R.layout.adapter_sticker, "adapter_sticker");
    layoutNames.put(R.layout.adapter_sticker_item, "adapter_sticker_item");
    layoutNames.put(R.layout.adapter_sticker_tab, "adapter_sticker_tab");
    layoutNames.put(R.layout.dialog_add_text, "dialog_add_text");
    layoutNames.put(R.layout.dialog_authority, "dialog_authority");
    layoutNames.put(R.layout.dialog_loading, "dialog_loading");
    layoutNames.put(R.layout.dialog_qrcode_content, "dialog_qrcode_content");
    layoutNames.put(R.layout.dialog_qrcode_generate, "dialog_qrcode_generate");
    layoutNames.put(R.layout.dialog_select_color, "dialog_select_color");
    layoutNames.put(R.layout.dialog_set_paint_size, "dialog_set_paint_size");
    layoutNames.put(R.layout.fragmen_picture_frame, "fragmen_picture_frame");
    layoutNames.put(R.layout.fragmen_select_image, "fragmen_select_image");
    layoutNames.put(R.layout.fragmen_sticker, "fragmen_sticker");
    layoutNames.put(R.layout.fragment_sticker_item, "fragment_sticker_item");
    // Aliases (res/values/aliases.xml) inflate the layout they name.
    layoutNames.put(R.layout.activity_generate_qr_code, "activity_qrcode_generate");
    layoutNames.put(R.layout.activity_select_image, "activity_select_imagge");
    layoutNames.put(R.layout.activity_show_picture_frame, "activity_picture_frame_show");
    layoutNames.put(R.layout.fragment_picture_frame, "fragmen_picture_frame");
    layoutNames.put(R.layout.fragment_select_image, "fragmen_select_image");
    layoutNames.put(R.layout.fragment_sticker, "fragmen_sticker");
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The library modules' mappers; through them their layouts can be resolved as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortazo.click.lib.DataBinderMapperImpl());
    result.add(new com.tortazo.media.DataBinderMapperImpl());
    result.add(new com.tortazo.webview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a layout from another module this returns null, which leaves it to another mapper.
    String name = layoutNames.get(layoutId);
    if (name == null) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    try {
      return (ViewDataBinding) Class.forName(BINDING_PACKAGE + bindingClassName(name))
          .getConstructor(DataBindingComponent.class, View.class)
          .newInstance(bindingComponent, view);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("no binding for layout " + name, e);
    }
  }

  /** activity_clean_qq -> ActivityCleanQqBindingImpl. */
  private static String bindingClassName(String layoutName) {
    StringBuilder name = new StringBuilder();
    for (String part : layoutName.split("_")) {
      name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    return name.append("BindingImpl").toString();
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // None of these layouts has several roots.
    if (views == null || views.length == 0) {
      return null;
    }
    if (layoutNames.get(layoutId) != null && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.activity, "activity");
      sKeys.put(BR.data, "data");
      sKeys.put(BR.dialog, "dialog");
      sKeys.put(BR.fragment, "fragment");
      sKeys.put(BR.vh, "vh");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /** Root tag -> layout id, the reverse of layoutNames. */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>();

    static {
      for (int i = 0; i < layoutNames.size(); i++) {
        sKeys.put("layout/" + layoutNames.valueAt(i) + "_0", layoutNames.keyAt(i));
      }
    }
  }

  /** The speed and tool screens (boost, cooler, hot apps, game boost, compass … clock). */
  static {
    layoutNames.put(2131492895, "activity_app_clean");
    layoutNames.put(2131492898, "activity_boost_speed");
    layoutNames.put(2131492906, "activity_clock");
    layoutNames.put(2131492907, "activity_compass");
    layoutNames.put(2131492908, "activity_cpu_cooler");
    layoutNames.put(2131492912, "activity_flashlight");
    layoutNames.put(2131492914, "activity_game_boost");
    layoutNames.put(2131492915, "activity_game_boost_add_game");
    layoutNames.put(2131492916, "activity_game_boost_lunch");
    layoutNames.put(2131492917, "activity_hot_app");
    layoutNames.put(2131492918, "activity_hot_app_add");
    layoutNames.put(2131492920, "activity_led");
    layoutNames.put(2131492921, "activity_led_select_color");
    layoutNames.put(2131492924, "activity_measuring_angle");
    layoutNames.put(2131492927, "activity_noise_detection");
    layoutNames.put(2131492942, "activity_wifi_speed");
    layoutNames.put(2131492946, "adapter_cpu_cooler");
    layoutNames.put(2131492950, "adapter_game_boost_add_game");
    layoutNames.put(2131492952, "adapter_hot_app");
    layoutNames.put(2131492953, "adapter_hot_app_add");
    layoutNames.put(2131492957, "adapter_noise_detection");
    layoutNames.put(2131492996, "dialog_authority");
    layoutNames.put(2131492997, "dialog_loading");
    layoutNames.put(2131493000, "dialog_select_color");
    layoutNames.put(2131493010, "fragmen_hot_app_add");
  }

  /** The GL screens: fun camera, magnifier, LUT filter camera and photo, mirror camera and photo. */
  static {
    layoutNames.put(2131492911, "activity_filter");
    layoutNames.put(2131492913, "activity_fun_camera");
    layoutNames.put(2131492919, "activity_image_filter");
    layoutNames.put(2131492922, "activity_magnifying_glass");
    layoutNames.put(2131492925, "activity_mirror");
    layoutNames.put(2131492926, "activity_mirror_image");
    layoutNames.put(2131492949, "adapter_filter_lut");
    layoutNames.put(2131492955, "adapter_mirror");
    layoutNames.put(2131492956, "adapter_mirror_image");
    layoutNames.put(2131492959, "adapter_select_filter");
    layoutNames.put(2131493001, "dialog_select_filter");
    layoutNames.put(R.layout.fragmen_filter, "fragmen_filter");
    layoutNames.put(R.layout.fragment_filter, "fragmen_filter");
    layoutNames.put(2131493016, "fragmen_mirror_image");
  }
}
