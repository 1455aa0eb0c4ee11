// Stand-in for com.denzcoskun.imageslider.ImageSlider (the ImageSlideshow library is published on
// JitPack only, not on Maven Central). Shows the slides it is given in a ViewPager, one image a page;
// "file:///android_asset/" links are read from the app's assets.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.denzcoskun.imageslider.models.SlideModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {
  private static final String ASSET_PREFIX = "file:///android_asset/";
  private final List<SlideModel> imageList = new ArrayList<>();
  private final ViewPager pager;

  public ImageSlider(Context context, AttributeSet attrs) {
    super(context, attrs);
    pager = new ViewPager(context);
    addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void setImageList(List<SlideModel> imageList) {
    this.imageList.clear();
    this.imageList.addAll(imageList);
    pager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return ImageSlider.this.imageList.size();
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        SlideModel slide = ImageSlider.this.imageList.get(position);
        ImageView imageView = new ImageView(container.getContext());
        // Every slide is center-cropped here whatever scale type its SlideModel carries, while the
        // library applies each slide's own.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        show(imageView, slide.getImageUrl());
        container.addView(imageView, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }
    });
  }

  private void show(ImageView imageView, String url) {
    if (url.startsWith(ASSET_PREFIX)) {
      try (InputStream in = getContext().getAssets().open(url.substring(ASSET_PREFIX.length()))) {
        imageView.setImageBitmap(BitmapFactory.decodeStream(in));
      } catch (IOException e) {
        imageView.setImageDrawable(null);
      }
    } else {
      // An http(s) link shows nothing here, because setImageURI only opens content, file and
      // resource URIs, while the library downloads remote images.
      imageView.setImageURI(Uri.parse(url));
    }
  }
}
