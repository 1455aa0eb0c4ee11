package com.telbenor.serviceindia.utils;

/** A child view of ExtendedViewPager that decides by itself whether it scrolls horizontally. */
public interface HorizontalScrollableView {
	boolean canScrollHorizontal(int direction);
}
