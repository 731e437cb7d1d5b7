package com.caldetra.image.processing.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldetra.image.processing.ui.activities.StickerActivity;
import com.caldetra.image.processing.widget.StickerView;
import com.tortazo.databinding.widget.RecyclerView;

/**
 * Abstract base for R.layout.activity_sticker: the photo, the sticker layer over it, the tab list
 * and the pager of sticker lists.
 */
public abstract class ActivityStickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuParent;
  @NonNull
  public final ImageView topImage;
  @NonNull
  public final StickerView stickerView;
  @NonNull
  public final RecyclerView stickerList;
  @NonNull
  public final ViewPager pager;

  @Bindable
  protected StickerActivity mActivity;

  protected ActivityStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menuParent, ImageView topImage, StickerView stickerView, RecyclerView stickerList,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuParent = menuParent;
    this.topImage = topImage;
    this.stickerView = stickerView;
    this.stickerList = stickerList;
    this.pager = pager;
  }

  public abstract void setActivity(@Nullable StickerActivity activity);

  @Nullable
  public StickerActivity getActivity() {
    return mActivity;
  }
}
