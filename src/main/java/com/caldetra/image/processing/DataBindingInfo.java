package com.caldetra.image.processing;

import androidx.databinding.BindingBuildInfo;

/**
 * 数据绑定代码生成配置。
 */
@BindingBuildInfo
public class DataBindingInfo {
}
