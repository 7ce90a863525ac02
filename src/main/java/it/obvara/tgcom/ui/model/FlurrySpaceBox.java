/*
 * Holder for an ad space name and an integer type meant to be CARD or PENCIL.
 */
package it.obvara.tgcom.ui.model;

@SuppressWarnings("unused")
public class FlurrySpaceBox {
	
	public static final int CARD = 0;
	public static final int PENCIL = 1;
	
	private String ad_space_name;
	/**
	 * Defaults to 0, which equals CARD, until setType is called.
	 */
	private int type;
	
	public String getAd_space_name() {
		return ad_space_name;
	}
	public void setAd_space_name(String ad_space_name) {
		this.ad_space_name = ad_space_name;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
}
