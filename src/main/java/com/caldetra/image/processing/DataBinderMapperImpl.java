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

  /** The other names some screens inflate these layouts by (res/values/aliases.xml) -> layout name. */
  private static final SparseArray<String> layoutAliases = new SparseArray<String>();

  static {
    layoutNames.put(R.layout.activity_about, "activity_about");
    layoutNames.put(R.layout.activity_add_tally_book, "activity_add_tally_book");
    layoutNames.put(R.layout.activity_apk_manage, "activity_apk_manage");
    layoutNames.put(R.layout.activity_app_clean, "activity_app_clean");
    layoutNames.put(R.layout.activity_bai_hua_jie_du, "activity_bai_hua_jie_du");
    layoutNames.put(R.layout.activity_be_at_ease_clean, "activity_be_at_ease_clean");
    layoutNames.put(R.layout.activity_black_board, "activity_black_board");
    layoutNames.put(R.layout.activity_boost_speed, "activity_boost_speed");
    layoutNames.put(R.layout.activity_calendar, "activity_calendar");
    layoutNames.put(R.layout.activity_camera, "activity_camera");
    layoutNames.put(R.layout.activity_clean_image, "activity_clean_image");
    layoutNames.put(R.layout.activity_clean_qq, "activity_clean_qq");
    layoutNames.put(R.layout.activity_clean_short_video, "activity_clean_short_video");
    layoutNames.put(R.layout.activity_clean_video, "activity_clean_video");
    layoutNames.put(R.layout.activity_clean_wei_xin, "activity_clean_wei_xin");
    layoutNames.put(R.layout.activity_clock, "activity_clock");
    layoutNames.put(R.layout.activity_compass, "activity_compass");
    layoutNames.put(R.layout.activity_cpu_cooler, "activity_cpu_cooler");
    layoutNames.put(R.layout.activity_doodle, "activity_doodle");
    layoutNames.put(R.layout.activity_down_file_clean, "activity_down_file_clean");
    layoutNames.put(R.layout.activity_filter, "activity_filter");
    layoutNames.put(R.layout.activity_flashlight, "activity_flashlight");
    layoutNames.put(R.layout.activity_fun_camera, "activity_fun_camera");
    layoutNames.put(R.layout.activity_game_boost, "activity_game_boost");
    layoutNames.put(R.layout.activity_game_boost_add_game, "activity_game_boost_add_game");
    layoutNames.put(R.layout.activity_game_boost_lunch, "activity_game_boost_lunch");
    layoutNames.put(R.layout.activity_hot_app, "activity_hot_app");
    layoutNames.put(R.layout.activity_hot_app_add, "activity_hot_app_add");
    layoutNames.put(R.layout.activity_huang_li, "activity_huang_li");
    layoutNames.put(R.layout.activity_image_filter, "activity_image_filter");
    layoutNames.put(R.layout.activity_ji_ri_cha_xun, "activity_ji_ri_cha_xun");
    layoutNames.put(R.layout.activity_led, "activity_led");
    layoutNames.put(R.layout.activity_led_select_color, "activity_led_select_color");
    layoutNames.put(R.layout.activity_magnifying_glass, "activity_magnifying_glass");
    layoutNames.put(R.layout.activity_main, "activity_main");
    layoutNames.put(R.layout.activity_measuring_angle, "activity_measuring_angle");
    layoutNames.put(R.layout.activity_mirror, "activity_mirror");
    layoutNames.put(R.layout.activity_mirror_image, "activity_mirror_image");
    layoutNames.put(R.layout.activity_noise_detection, "activity_noise_detection");
    layoutNames.put(R.layout.activity_picture_frame_show, "activity_picture_frame_show");
    layoutNames.put(R.layout.activity_qrcode_generate, "activity_qrcode_generate");
    layoutNames.put(R.layout.activity_select_image_clean, "activity_select_image_clean");
    layoutNames.put(R.layout.activity_select_image_list, "activity_select_image_list");
    layoutNames.put(R.layout.activity_select_imagge, "activity_select_imagge");
    layoutNames.put(R.layout.activity_select_video_clean, "activity_select_video_clean");
    layoutNames.put(R.layout.activity_sticker, "activity_sticker");
    layoutNames.put(R.layout.activity_tally_book, "activity_tally_book");
    layoutNames.put(R.layout.activity_tally_book_details, "activity_tally_book_details");
    layoutNames.put(R.layout.activity_wallpaper, "activity_wallpaper");
    layoutNames.put(R.layout.activity_web, "activity_web");
    layoutNames.put(R.layout.activity_wifi_speed, "activity_wifi_speed");
    layoutNames.put(R.layout.activity_yi_ji_cha_xun_result, "activity_yi_ji_cha_xun_result");
    layoutNames.put(R.layout.activity_yi_jing, "activity_yi_jing");
    layoutNames.put(R.layout.adapter_calendar, "adapter_calendar");
    layoutNames.put(R.layout.adapter_clean, "adapter_clean");
    layoutNames.put(R.layout.adapter_clean_image, "adapter_clean_image");
    layoutNames.put(R.layout.adapter_cpu_cooler, "adapter_cpu_cooler");
    layoutNames.put(R.layout.adapter_down_file_clean, "adapter_down_file_clean");
    layoutNames.put(R.layout.adapter_down_file_clean_fragment, "adapter_down_file_clean_fragment");
    layoutNames.put(R.layout.adapter_filter_lut, "adapter_filter_lut");
    layoutNames.put(R.layout.adapter_game_boost_add_game, "adapter_game_boost_add_game");
    layoutNames.put(R.layout.adapter_home_tab, "adapter_home_tab");
    layoutNames.put(R.layout.adapter_hot_app, "adapter_hot_app");
    layoutNames.put(R.layout.adapter_hot_app_add, "adapter_hot_app_add");
    layoutNames.put(R.layout.adapter_install_apk, "adapter_install_apk");
    layoutNames.put(R.layout.adapter_ji_ri_cha_xun, "adapter_ji_ri_cha_xun");
    layoutNames.put(R.layout.adapter_layout_yi_ji_cha_xun_result, "adapter_layout_yi_ji_cha_xun_result");
    layoutNames.put(R.layout.adapter_mirror, "adapter_mirror");
    layoutNames.put(R.layout.adapter_mirror_image, "adapter_mirror_image");
    layoutNames.put(R.layout.adapter_noise_detection, "adapter_noise_detection");
    layoutNames.put(R.layout.adapter_picture_frame, "adapter_picture_frame");
    layoutNames.put(R.layout.adapter_select_filter, "adapter_select_filter");
    layoutNames.put(R.layout.adapter_select_image_clean, "adapter_select_image_clean");
    layoutNames.put(R.layout.adapter_select_image_list, "adapter_select_image_list");
    layoutNames.put(R.layout.adapter_space_clean, "adapter_space_clean");
    layoutNames.put(R.layout.adapter_sticker, "adapter_sticker");
    layoutNames.put(R.layout.adapter_sticker_item, "adapter_sticker_item");
    layoutNames.put(R.layout.adapter_sticker_tab, "adapter_sticker_tab");
    layoutNames.put(R.layout.adapter_tally_book, "adapter_tally_book");
    layoutNames.put(R.layout.adapter_tally_book_details, "adapter_tally_book_details");
    layoutNames.put(R.layout.adapter_tool, "adapter_tool");
    layoutNames.put(R.layout.adapter_uninstall_apk, "adapter_uninstall_apk");
    layoutNames.put(R.layout.adapter_wallpaper, "adapter_wallpaper");
    layoutNames.put(R.layout.dialog_add_text, "dialog_add_text");
    layoutNames.put(R.layout.dialog_agreement, "dialog_agreement");
    layoutNames.put(R.layout.dialog_apk_file, "dialog_apk_file");
    layoutNames.put(R.layout.dialog_authority, "dialog_authority");
    layoutNames.put(R.layout.dialog_loading, "dialog_loading");
    layoutNames.put(R.layout.dialog_qrcode_content, "dialog_qrcode_content");
    layoutNames.put(R.layout.dialog_qrcode_generate, "dialog_qrcode_generate");
    layoutNames.put(R.layout.dialog_select_color, "dialog_select_color");
    layoutNames.put(R.layout.dialog_select_filter, "dialog_select_filter");
    layoutNames.put(R.layout.dialog_set_paint_size, "dialog_set_paint_size");
    layoutNames.put(R.layout.dialog_uninstall_apk, "dialog_uninstall_apk");
    layoutNames.put(R.layout.dialog_update, "dialog_update");
    layoutNames.put(R.layout.fragmen_down_file_clean, "fragmen_down_file_clean");
    layoutNames.put(R.layout.fragmen_filter, "fragmen_filter");
    layoutNames.put(R.layout.fragmen_home, "fragmen_home");
    layoutNames.put(R.layout.fragmen_hot_app_add, "fragmen_hot_app_add");
    layoutNames.put(R.layout.fragmen_image, "fragmen_image");
    layoutNames.put(R.layout.fragmen_image_wallpaper, "fragmen_image_wallpaper");
    layoutNames.put(R.layout.fragmen_install_apk, "fragmen_install_apk");
    layoutNames.put(R.layout.fragmen_mirror, "fragmen_mirror");
    layoutNames.put(R.layout.fragmen_mirror_image, "fragmen_mirror_image");
    layoutNames.put(R.layout.fragmen_my, "fragmen_my");
    layoutNames.put(R.layout.fragmen_picture_frame, "fragmen_picture_frame");
    layoutNames.put(R.layout.fragmen_select_image, "fragmen_select_image");
    layoutNames.put(R.layout.fragmen_sticker, "fragmen_sticker");
    layoutNames.put(R.layout.fragmen_video_wallpaper, "fragmen_video_wallpaper");
    layoutNames.put(R.layout.fragmen_wallpaper, "fragmen_wallpaper");
    layoutNames.put(R.layout.fragment_calendar, "fragment_calendar");
    layoutNames.put(R.layout.fragment_clean, "fragment_clean");
    layoutNames.put(R.layout.fragment_filter_image, "fragment_filter_image");
    layoutNames.put(R.layout.fragment_sticker_item, "fragment_sticker_item");
    layoutNames.put(R.layout.fragment_tool, "fragment_tool");
    layoutNames.put(R.layout.fragment_uninstall_apk, "fragment_uninstall_apk");
    layoutNames.put(R.layout.fragment_video, "fragment_video");
    layoutNames.put(R.layout.space_clean_activity, "space_clean_activity");
    layoutNames.put(R.layout.splash, "splash");

    layoutAliases.put(R.layout.activity_generate_qr_code, "activity_qrcode_generate");
    layoutAliases.put(R.layout.activity_select_image, "activity_select_imagge");
    layoutAliases.put(R.layout.activity_show_picture_frame, "activity_picture_frame_show");
    layoutAliases.put(R.layout.adapter_layout_ji_ri_cha_xun, "adapter_ji_ri_cha_xun");
    layoutAliases.put(R.layout.fragment_down_file_clean, "fragmen_down_file_clean");
    layoutAliases.put(R.layout.fragment_filter, "fragmen_filter");
    layoutAliases.put(R.layout.fragment_home, "fragmen_home");
    layoutAliases.put(R.layout.fragment_picture_frame, "fragmen_picture_frame");
    layoutAliases.put(R.layout.fragment_select_image, "fragmen_select_image");
    layoutAliases.put(R.layout.fragment_sticker, "fragmen_sticker");
    layoutAliases.put(R.layout.fragment_wallpaper, "fragmen_wallpaper");
    layoutAliases.put(R.layout.item_wallpaper, "adapter_wallpaper");
  }

  private static String layoutName(int layoutId) {
    return layoutNames.get(layoutId, layoutAliases.get(layoutId));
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
    String name = layoutName(layoutId);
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
    if (layoutName(layoutId) != null && views[0].getTag() == null) {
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
}
