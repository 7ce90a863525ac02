/*
 * Holds a page view's view, category and page strings and binds itself to a new PageViewCommand,
 * so Request.execute runs that command against the agent context.
 */
package com.calretro.sdk.internal.analytics.request;

import com.calretro.sdk.internal.analytics.command.PageViewCommand;

public class PageViewRequest extends Request {

	private String mView;
	private String mCategory;
	private String mPage;

	public PageViewRequest(String view, String category, String page) {
		mView = view;
		mCategory = category;
		mPage = page;
		mCommand = new PageViewCommand(this);
	}

	public String getView() {
		return mView;
	}

	public String getCategory() {
		return mCategory;
	}

	public String getPage() {
		return mPage;
	}

}
