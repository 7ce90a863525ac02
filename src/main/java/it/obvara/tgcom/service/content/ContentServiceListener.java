/*
 * Callback contract through which ContentService reports results: one success method per content
 * kind, onDataError with a numeric code for content loads, and separate success and error pairs
 * for the video metadata and video URL requests.
 */
package it.obvara.tgcom.service.content;

import it.elnelia.model.ddg.DDGPhotogalleryContent;
import it.elnelia.model.ddg.DDGRicettaContent;
import it.elnelia.model.ddg.DDGVideoContent;

public interface ContentServiceListener {

	public void onVideoReady(final DDGVideoContent content);
    public void onPhotogalleryReady(final DDGPhotogalleryContent content);
	/**
	 * ContentService always passes "" as infografiche from its article path.
	 */
	public void onArticleReady(final String ampUrl,
			final String category, final String subcategory, final String title,
			final String id, final String urlWeb, final String imageUrl,
			final String infografiche);
    public void onRicettaReady(final String ampUrl,
                               final String category, final String subcategory, final String title,
                               final String id, final String urlWeb, final String imageUrl,
                               final String keywords,
                               final DDGRicettaContent ddgRicettaContent);

	/**
	 * Receives -50, -51, -404 or 0 for failed requests, and -52 when a reply arrives but its
	 * content cannot be used.
	 */
	public void onDataError(final int errcode);

	public void onMetaData(final String adsMobUrl);

	public void onMetaDataError();

	/**
	 * Called when the video data url is available.
	 * @param videoUrl
	 */
	public void onVideoURL(String videoUrl);

	/**
	 * Called when the video has some network error.
	 */
	public void onVideoError();

}
