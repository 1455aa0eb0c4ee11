// Stand-in for com.denzcoskun.imageslider.ImageSlider (the ImageSlideshow library is published on
// JitPack only, not on Maven Central). Keeps the slide list it is given; draws no slides.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {
  private final List<SlideModel> imageList = new ArrayList<>();

  public ImageSlider(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setImageList(List<SlideModel> imageList) {
    this.imageList.clear();
    this.imageList.addAll(imageList);
  }
}
