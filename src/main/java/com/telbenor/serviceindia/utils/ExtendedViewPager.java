/*
 * ViewPager that, before paging on a horizontal drag, asks any child implementing
 * HorizontalScrollableView whether it can scroll itself, so that child keeps the gesture.
 */
package com.telbenor.serviceindia.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ExtendedViewPager extends ViewPager {
	public ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if (v instanceof HorizontalScrollableView) {
			// dx is the finger's movement, so it is negated to give the direction the child would
			// scroll in.
			return ((HorizontalScrollableView) v).canScrollHorizontal(-dx);
		}else {
			return super.canScroll(v, checkV, dx, x, y);
		}
	}
}
