/*
 * Holds one share target for the share list: its icon drawable, display title and package name,
 * each of which a setter can replace.
 */
package it.obvara.tgcom.module.view.webview.share;

import android.graphics.drawable.Drawable;

public class SocialItem {

	private Drawable 	mImage = null;
	private String 		mTitle = "";
	private String 		mPackageName = "";
	
	/**
	 * Null arguments are stored as given, replacing the empty defaults.
	 */
	public SocialItem(Drawable dr, String title, String package_name) {
		mImage 			= dr;
		mTitle 			= title;
		mPackageName 	= package_name;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}
	
	public Drawable getDrawable() {
		return mImage;
	}

	public void setIdImage(Drawable mImage) {
		this.mImage = mImage;
	}

	public String getPackageName() {
		return mPackageName;
	}

	public void setPackageName(String mPackageName) {
		this.mPackageName = mPackageName;
	}
	
}
