/*
 * Two troubleshoot media kinds, each tagged with a string equal to its constant name; getValue and
 * getType both return that string.
 */
package com.telbenor.serviceindia.ui.home.troubleshootGuide;

public enum TroubleshootMediaType {
	
	IMAGE("IMAGE"),
	VIDEO("VIDEO");
	
	private final String value;
	
	private TroubleshootMediaType(String value) {
		this.value = value;
	}
	
	public final String getValue() {
		return this.value;
	}
	
	public final String getType() {
		return this.value;
	}
}
