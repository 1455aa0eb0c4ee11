/*
 * Three track-service kinds, each carrying a fixed integer code from 0 to 2; getCode and getType
 * return the same value.
 */
package com.telbenor.serviceindia.ui.home.trackService;

public enum TrackServiceType {
	
	POINT(0),
	TEXT(1),
	TEXT_AREA(2);
	
	private final int code;
	
	private TrackServiceType(int code) {
		this.code = code;
	}
	
	public final int getCode() {
		return this.code;
	}
	
	public final int getType() {
		return this.code;
	}
}
