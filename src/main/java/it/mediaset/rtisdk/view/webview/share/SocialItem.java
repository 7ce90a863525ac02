/*
 * Holds one share target for the social list: an icon drawable, a display title and a package
 * name, each replaceable through its setter. SocialListViewAdapter reads the title and drawable to
 * draw a row.
 */
package it.mediaset.rtisdk.view.webview.share;

import android.graphics.drawable.Drawable;

public class SocialItem {
	
	private Drawable mImage = null;		
	private String mTitle = "";
	private String mPackageName = "";

	public SocialItem(Drawable image, String title, String packageName){
		
		mImage = image;
		mTitle = title;
		mPackageName = packageName;
	}
	
	public String getTitle(){
		
		return mTitle;
	}
	
	public void setTitle(String title){
		
		mTitle = title;
	}

	public Drawable getDrawable(){
		
		return mImage;
	}
	
	public void setIdImage(Drawable img){
		
		this.mImage = img;
	}

	public String getPackageName(){

		return mPackageName;
	}

	public void setPackageName(String packageName){

		this.mPackageName = packageName;
	}

}
