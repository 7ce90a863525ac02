/*
 * Loads content items over Volley and reports each result to a ContentServiceListener. execute
 * builds a URL from the content type and front type, reads a cached copy of that URL's last
 * response, and queues a GET. handleResponse sends each reply to a parser for its content type. On
 * failure, handleError replays the cached copy through the same route or reports a numeric error
 * code. Two further requests fetch video metadata and a playable video URL, each with its own
 * success and error callbacks. All requests are stored in the shared strReq field and queued under
 * the same tag.
 */
package it.obvara.tgcom.service.content;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import it.obvara.tgcom.manager.ConfigurationManager;
import it.obvara.tgcom.manager.net.GETStringRequest;
import it.obvara.tgcom.manager.net.VolleyManager;
import it.obvara.tgcom.ui.model.LegacyExtension;
import it.obvara.tgcom.ui.model.ddg.DDGTags;
import it.elnelia.model.ddg.DDGContentBuilder;
import it.elnelia.model.ddg.DDGPhotogalleryContent;
import it.elnelia.model.ddg.DDGRicettaContent;
import it.elnelia.model.ddg.DDGVideoContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentService implements DDGTags {
	
	/** Log tag */
	private static final String TAG = "ContentService"; 

	/** Listener of the service events */
	private ContentServiceListener mServiceListener;
	/**
	 * Content type codes read by execute and handleResponse to pick the URL and the parser;
	 * INFOGRAFICA replies are parsed like PHOTOGALLERY replies.
	 */
	public static final int CONTENT_VIDEO = 0;
    public static final int CONTENT_PHOTOGALLERY = 1;
    public static final int CONTENT_ARTICLE = 2;
    public static final int CONTENT_INFOGRAFICA = 3;
    public static final int CONTENT_RICETTE = 4;

	/**
	 * Holds only the most recently built request; each execute call overwrites it, so an earlier
	 * request still queued is no longer referenced here.
	 */
	private GETStringRequest strReq;
	/**
	 * Key of the object that wraps an article's fields in the JSON reply.
	 */
	private static final String DDG_TAG_DATA = "data";
	// backup value for a rti request
	private String mBackupResponseValue = null;
	private static final String AMPHTML = "amphtml";
	private static final String AMP_FILTER_PARAMETER = "?webview=1";
	
    /**
	 * Constructor
	 * 
	 * @param pListener
	 */
	public ContentService(final ContentServiceListener pListener) {
		this.mServiceListener = pListener;
	}

	/**
	 * Executes the request for the given content type and handles its response.
	 */
	public void execute(final int contentType, final String frontType, String contentId) {
		
		// Returns without any callback, so the listener hears nothing for a null id.
		if(contentId == null) {
			// nothing to load without a content id
			return;
		}

        // If contentType matches none of the codes, baseUrl stays empty and the request is still
        // built and queued with it.
        String baseUrl = "";
        // Each configured URL is a format template whose placeholder receives frontType, so a
        // template with one %s and frontType "abc" yields that template with abc in place of %s.
        if (CONTENT_PHOTOGALLERY == contentType) {
            baseUrl = ConfigurationManager.getRTIPhotoURL();
            baseUrl = String.format(baseUrl, frontType);
        } else if (CONTENT_VIDEO == contentType && contentId.contains("videomediaset")) {
            // An id containing "videomediaset" is used as the full URL and the template is
            // skipped; this branch must stay ahead of the general video branch, which would
            // otherwise catch it.
            baseUrl = contentId;
        } else if (CONTENT_VIDEO == contentType) {
            baseUrl = ConfigurationManager.getRTIVideoURL();
            baseUrl = String.format(baseUrl, frontType);
        } else if (CONTENT_ARTICLE == contentType) {
            baseUrl = ConfigurationManager.getRTIArticoloURL();
            baseUrl = String.format(baseUrl, frontType);
        } else if (CONTENT_INFOGRAFICA == contentType) {
            baseUrl = ConfigurationManager.getRTIInfograficaURL();
            baseUrl = String.format(baseUrl, frontType);
        } else if (CONTENT_RICETTE == contentType) {
            baseUrl = ConfigurationManager.getRTIRicetteURL();
            baseUrl = String.format(baseUrl, frontType);
        }
		
		// handles the request
		Log.d(TAG, "execute() loading " + baseUrl);
		
		// retrieve a backup value from the cache to show when a request trigger a service error
		mBackupResponseValue = VolleyManager.getDataServiceFromCache(baseUrl);
		// builds the request
		strReq = new GETStringRequest(baseUrl,
				new Response.Listener<String>() {
			@Override
			public void onResponse(final String response) {
				// contentType is captured from execute's parameter, so the reply is parsed for the
				// type that was requested even if execute runs again before it arrives.
				handleResponse(response, contentType);
			}
		}, new Response.ErrorListener() {
			// handleError reads mBackupResponseValue when the error arrives, so it uses the value
			// stored by the latest execute call.
			@Override
			public void onErrorResponse(final VolleyError error) {
				// handles the error
				handleError(error, contentType);
			}
		});
		// request shouldn't be cached
		strReq.setShouldCache(false);
		// finally, add the request to the queue
		VolleyManager.addToRequestQueue(strReq, TAG);
	}

	/**
	 * Retrieves the meta data to obtain the adsmobUrl.
	 * @param metaDataUrl value formatted into the meta data url
	 */
	public void executeVideoMetaRetrieve(final String metaDataUrl) {
		// The meta URL template takes metaDataUrl as its single format argument.
		final String baseUrl = String.format(ConfigurationManager.getRTIVideoMetaURL(), metaDataUrl);
		
		// handles the request
		Log.d(TAG, "executeVideoMetaRetrieve() loading " + baseUrl);
		// builds the request
		strReq = new GETStringRequest(baseUrl,
				new Response.Listener<String>() {
			@Override
			public void onResponse(final String response) {
				// handles the response
				handleVideoMetaResponse(response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(final VolleyError error) {
				// handles the error
				Log.e(TAG, "executeVideoMetaRetrieve() onErrorResponse() " + error.getMessage());
				// The reply handler reports this same callback when the JSON lacks the expected
				// fields, so the listener sees one error path for both cases.
				mServiceListener.onMetaDataError();
			}
		});
		
		// request shouldn't be cached
		strReq.setShouldCache(false);
		// without retry policy
		strReq.setRetryPolicy(VolleyManager.getNoRetryPolicy());
		
		// finally, add the request to the queue
		VolleyManager.addToRequestQueue(strReq, TAG);
	}
	
	
	/**
	 * Retrieve the video data.
	 * @param videoDataUrl video data url
	 */
	public void executeVideoURLRetrieve(final String videoDataUrl) {
		String baseUrl = videoDataUrl;
		
		if (baseUrl.startsWith("//")) {
			baseUrl = "http:" + baseUrl;
		}
		
		// handles the request
		Log.d(TAG, "executeVideoURLRetrieve() loading " + baseUrl);
		
		// builds the request
		strReq = new GETStringRequest(baseUrl,
				new Response.Listener<String>() {
			@Override
			public void onResponse(final String response) {
				// handles the response
				handleVideoURLResponse(response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(final VolleyError error) {
				// handles the error
				Log.e(TAG, "executeVideoURLRetrieve() onErrorResponse() " + error.getMessage());
				// onVideoError is also raised by handleVideoURLResponse when the reply cannot be
				// parsed.
				mServiceListener.onVideoError();
			}
		});
		
		// request shouldn't be cached
		strReq.setShouldCache(false);
		// without retry policy
		strReq.setRetryPolicy(VolleyManager.getNoRetryPolicy());
		
		// finally, add the request to the queue
		VolleyManager.addToRequestQueue(strReq, TAG);
	}
	
	/**
	 * Handle metadata response.
	 */
	private void handleVideoMetaResponse(final String response) {
		// With no listener the reply is dropped without being parsed.
		if (mServiceListener != null) {
			
			try {
				final JSONObject metaDataDDG = new JSONObject(response);
				// Expects {"video":{"adsmoburl":...}}; a missing key throws JSONException and
				// leads to onMetaDataError.
				final String metaDataAdsMobUrl = metaDataDDG.getJSONObject("video").getString("adsmoburl");
				Log.d(TAG, "executeVideoMetaRetrieve() handleVideoMetaResponse() " + metaDataAdsMobUrl);
				mServiceListener.onMetaData(metaDataAdsMobUrl);
			} catch (JSONException e) {
				Log.e(TAG, "executeVideoMetaRetrieve() handleVideoMetaResponse() " + e.getMessage());
				mServiceListener.onMetaDataError();
			}
			
		}
		
	}
	
	/**
	 * Handle video url response.
	 */
	private void handleVideoURLResponse(final String response) {
		if (mServiceListener != null) {
			
			try {
				final JSONObject videoDatas = new JSONObject(response);
				// The state check ignores case, so "OK" and "ok" both pass; any other state, or an
				// empty videoList, ends with no callback at all.
				if ("ok".equals(videoDatas.getString("state").toLowerCase())) {
					final JSONArray videoList = videoDatas.getJSONArray("videoList");
					if (videoList.length() > 0) {
						String videoUrl = "";
						// Picks the first entry containing ".mp4" in any case, e.g.
						// ["a.m3u8","b.MP4","c.mp4"] gives "b.MP4"; if no entry matches,
						// onVideoURL still receives an empty string.
						for (int i = 0; i < videoList.length(); i++) {
							if (videoList.getString(i).toLowerCase().indexOf(".mp4") > -1) {
								videoUrl = videoList.getString(i);
								Log.d(TAG, "executeVideoURLRetrieve() handleVideoURLResponse() " + videoUrl);
								break;
							}
						}
						
						mServiceListener.onVideoURL(videoUrl);
						
					}
					
				}
				
			} catch (JSONException e) {
				Log.d(TAG, "handleVideoURLResponse() " + e.getMessage());
				mServiceListener.onVideoError();
			}
			
		}
	}
	
	/**
	 * Handle article response
	 */
	private void handleArticleResponse(final String response) {
		
		String ampUrl = null;
		String category = null;
		String subcategory = null;
		String title = null;
		String id = null;
		String urlWeb = null;
		String imageUrl = null;
		
		if (response != null) {
			try {
				
				// Article fields sit under the "data" object; if it is missing, the exception ends
				// in onDataError(-52).
				final JSONObject datas = new JSONObject(response).getJSONObject(DDG_TAG_DATA);
				
				// Without "url_amp" no callback is made at all; with it, the configured AMP suffix
				// is appended and the "/tgcom24/" path segment becomes "/tgcom24-app/".
				if (datas.has("url_amp")) {
					ampUrl = datas.getString("url_amp") + ConfigurationManager.getAmpUrl();
					// fixes the wrong amp url
					ampUrl = ampUrl.replace("/tgcom24/", "/tgcom24-app/");
					
					// The category is taken from the first entry of categories.ti; an empty array
					// throws JSONException and ends in onDataError(-52).
					final JSONArray ca = datas.getJSONObject("categories").getJSONArray("ti");
					final JSONObject category0 = ca.getJSONObject(0);
					category = category0.getString("label");
					
					final JSONArray sub;
					// The subcategory is the label of the first nested ti entry of that category,
					// or "" when it has none.
					if (category0 != null && category0.has("ti")
							&& (sub = category0.getJSONArray("ti")) != null && sub.length() > 0) {
						subcategory = sub.getJSONObject(0).getString("label");
					} else {
						subcategory = "";
					}

					// These three keys are required; any missing one throws to the outer catch and
					// the article is reported as a data error.
					title = datas.getString("launch_title");
					id = datas.getString("id");
					urlWeb = datas.getString("url_web");

					// The image lookup has its own catch, so a malformed image block leaves
					// imageUrl null instead of failing the whole article.
					try {
						if (datas.has("launch_squared_image")) {
							final JSONObject imageStructure = datas.getJSONObject("launch_squared_image");
							if (imageStructure.has("image_format")) {
								final JSONObject imageFormat = imageStructure.getJSONObject("image_format");
								if (imageFormat.has("ti")) {
									final JSONArray images = imageFormat.getJSONArray("ti");
									// Keeps the URL of the widest image that has both rwidth and
									// url; ties keep the earlier entry, so widths 300, 600, 600
									// select the second. Widths of 0 or less never beat the start
									// value, so imageUrl can stay null.
									int maxwidth = 0;
									for (int i = 0; i < images.length(); i++) {
										final JSONObject image = images.getJSONObject(i);
										if (image.has("rwidth") && image.has("url")) {
											final int rwidth = image.getInt("rwidth");
											if (rwidth > maxwidth) {
												maxwidth = rwidth;
												imageUrl = image.getString("url");
											}
										}
									}
								}
							}
						}
					} catch (Exception e) {
						// do nothing
					}
					
					// returns the data
					mServiceListener.onArticleReady(ampUrl, category, subcategory, title, id, urlWeb, imageUrl, "");
				} // fine amp
				
			} catch (JSONException e) {
				// JSON failures outside the image block are logged here and reported as -52.
				Log.e(TAG, "execute() handleArticleResponse() " + e.getMessage());
				// handles
				mServiceListener.onDataError(-52);
			}
		}
	}

	/**
	 * Handle RicetteResponse
	 */
	private void handleRicetteResponse(final String response) {

		String ampUrl = null;
		String category = null;
		String subcategory = null;
		String title = null;
		String id = null;
		String urlWeb = null;
		String imageUrl = null;
		String keywords = null;

		if (mServiceListener != null) {
			if (response != null) {
				// handles the data
				final DDGContentBuilder builder = new DDGContentBuilder(response);
				// An invalid status and malformed content both end in onDataError(-52); they
				// differ only in the log line.
				if (builder.isValid()) {

					final DDGRicettaContent ddgRicettaContent = builder.buildRicettaContent();

					if (ddgRicettaContent == null) {
						// handle the error
						mServiceListener.onDataError(-52);
					} else {
						// The AMP URL is the recipe's amphtml value plus the configured suffix;
						// the path rewrite used for articles is not applied here.
						ampUrl = ddgRicettaContent.getAmphtml() + ConfigurationManager.getAmpUrl();
						category = ddgRicettaContent.getCategory();
						subcategory = ddgRicettaContent.getSubcategory();
						title = ddgRicettaContent.getTitle();
						id = ddgRicettaContent.getId();
						urlWeb = ddgRicettaContent.getUrlWeb();
						imageUrl = ddgRicettaContent.getImage426x426();
						keywords = ddgRicettaContent.getKeywords();

						// returns the data
						mServiceListener.onRicettaReady(ampUrl, category, subcategory, title, id, urlWeb, imageUrl, keywords, ddgRicettaContent);
					}
				} else {
					// only for debugging purpose
					if (builder.hasInvalidStatus()) {
						Log.e(TAG, "handleRicetteResponse() content status is invalid");
					} else {
						Log.e(TAG, "handleRicetteResponse() content is malformed");
					}
					if (mServiceListener != null) {
						// handles the error
						mServiceListener.onDataError(-52);
					}
				}
			}
		}
	}

	/**
	 * Handle VideoResponse
	 */
	private void handleVideoResponse(final String response) {
		
		if (mServiceListener != null) {
			final JSONObject dataObject;
			try {
				// optJSONObject returns null when "data" is missing; that case is reported as a
				// data error.
				dataObject = new JSONObject(response).optJSONObject("data");
				if (dataObject == null) {
					// handle the error
					mServiceListener.onDataError(-52);
				} else if(dataObject.optString("codiceF").matches("")){
					
					// Reached when "codiceF" is absent or empty (optString gives "" and
					// matches("") holds); the reply is then parsed by DDGContentBuilder.
					final DDGContentBuilder builder = new DDGContentBuilder(response);
					if (builder.isValid()) {
						final DDGVideoContent ddgVideoContent = builder.buildVideoContent();
						
						if (ddgVideoContent == null) {
							// handle the error
							mServiceListener.onDataError(-52);
						} else {
							// returns the data
							mServiceListener.onVideoReady(ddgVideoContent);
						}
					} else {
						// only for debugging purpose
						if (builder.hasInvalidStatus()) {
							Log.e(TAG, "handleVideoResponse() content status is invalid");
						} else {
							Log.e(TAG, "handleVideoResponse() content is malformed");
						}
						if (mServiceListener != null) {
							// handles the error
							mServiceListener.onDataError(-52);
						}
					}
				}else {
					// A non-empty codiceF sends the whole reply to LegacyExtension instead of the
					// builder.
					final DDGVideoContent ddgVideoContent = LegacyExtension.getVideoContent(response);				
					if (ddgVideoContent == null) {
						// handle the error
						mServiceListener.onDataError(-52);
					} else {
						// returns the data
						mServiceListener.onVideoReady(ddgVideoContent);
					}			
				}
			} catch (JSONException e) {
				
				// A reply that is not a JSON object only prints the stack trace; the listener
				// receives no callback.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Handle PhotoResponse
	 */
	private void handlePhotoResponse(final String response) {
		if (mServiceListener != null) {
			final DDGContentBuilder builder = new DDGContentBuilder(response);
			if (builder.isValid()) {
				// Also serves infografica replies, which handleResponse routes here.
				final DDGPhotogalleryContent ddgPhotoContent = builder.buildPhotogalleryContentNew();
				if (ddgPhotoContent == null) {
					// handle the error
					mServiceListener.onDataError(-52);
				} else {
					// returns the data
					mServiceListener.onPhotogalleryReady(ddgPhotoContent);
				}
			} else {
				// only for debugging purpose
				if (builder.hasInvalidStatus()) {
					Log.e(TAG, "handlePhotoResponse() content status is invalid");
				} else {
					Log.e(TAG, "handlePhotoResponse() content is malformed");
				}
				if (mServiceListener != null) {
					// handles the error
					mServiceListener.onDataError(-52);
				}
			}
		}
	}
	
	/**
	 * Handles a response, from the server or the cache, according to the content type.
	 */
	private void handleResponse(final String response, final int contentType) {
		// A content type matching none of the codes is ignored without any callback.
		if (CONTENT_VIDEO == contentType) {
			handleVideoResponse(response);
		} else if (CONTENT_PHOTOGALLERY == contentType) {
			handlePhotoResponse(response);
		} else if (CONTENT_ARTICLE == contentType) {
			handleArticleResponse(response);
		} else if (CONTENT_INFOGRAFICA == contentType) { //same response as photo!
			handlePhotoResponse(response);
		} else if (CONTENT_RICETTE == contentType) {
			handleRicetteResponse(response);
		}
	}

	/**
	 * Handles the error.
	 */
	private void handleError(final VolleyError error, final int contentType) {
		// The timeout and no-connection flags are kept because they are tested again when choosing
		// the error code.
		final boolean isTimeout = error instanceof TimeoutError;
		if (isTimeout) {
			Log.e(TAG, "GETStringRequest() TimeoutError - " + error.getMessage());
		}
		final boolean isNoConnection = error instanceof NoConnectionError;
	    if (isNoConnection) {
	    	Log.e(TAG, "GETStringRequest() NoConnectionError - " + error.getMessage());
	    } else if (error instanceof AuthFailureError) {
	    	Log.e(TAG, "GETStringRequest() AuthFailureError - " + error.getMessage());
	    } else if (error instanceof ServerError) {
	    	Log.e(TAG, "GETStringRequest() ServerError - " + error.getMessage());
	    } else if (error instanceof NetworkError) {
	    	Log.e(TAG, "GETStringRequest() NetworkError - " + error.getMessage());
	    } else if (error instanceof ParseError) {
	    	Log.e(TAG, "GETStringRequest() ParseError - " + error.getMessage());
	    } else if (error != null && "{\"response\":\"KO error 404\"}".equals(error.getMessage())) {
	    	Log.e(TAG, "GETStringRequest() " + error.getMessage());
	    } else {
	    	Log.e(TAG, "GETStringRequest() unknown error");
	    }
	    
	    // if a cached response is available, handles it instead of the error
	    if (mBackupResponseValue != null) {
	    	Log.e(TAG, "GETStringRequest() handleError() return backup");
			// The cached copy goes through the same parser as a live reply, so the listener gets a
			// success callback instead of an error.
			handleResponse(mBackupResponseValue, contentType);
	    } else if (mServiceListener != null) {
	    	// handles the error
	    	if (error instanceof ServerError
		    		|| error instanceof NetworkError
		    		|| error instanceof ParseError) {
		    	// Codes reported: -50 for server, network or parse errors, -51 for timeout, no
		    	// connection or auth failure, -404 for the exact message {"response":"KO error
		    	// 404"}, and 0 for anything else.
		    	mServiceListener.onDataError(-50);
		    } else if (isTimeout || isNoConnection || error instanceof AuthFailureError) {
		    	mServiceListener.onDataError(-51);
		    } else if (error != null && "{\"response\":\"KO error 404\"}".equals(error.getMessage())) {
		    	mServiceListener.onDataError(-404);
		    } else {
		    	mServiceListener.onDataError(0);
		    }
	    }
	}

}
