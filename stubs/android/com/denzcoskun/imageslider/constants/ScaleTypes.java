// Stand-in for com.denzcoskun.imageslider.constants.ScaleTypes (JitPack-only ImageSlideshow library).
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
  CENTER_CROP
}
