package com.velnodex.android.xml;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.velnodex.android.hls.analytic.Constant;
import com.velnodex.util.net.HttpConnection;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rewrites an HLS master playlist with absolute URIs and extracts the session id, host and
 * analytics tags.
 */
public class HlsManifestParser
{
	// define a pattern to extract the jsession id from the content
	public static final Pattern jsessionidPattern = Pattern.compile(";jsessionid=([^?]+)");
	public static final Pattern uriLinePattern = Pattern.compile("(?ms)^([^#].+?)$");
	public static final Pattern basePathPattern = Pattern.compile("^([^;?]*/)");

	// matches the KEY=value attributes of a tag
	private static final String attributePatternRegex = "(?:,?)([A-Z0-9-]+?)[=](\".*?\"|[^\",]+)(?=,|\\s*$)";
	private static final Pattern attributePattern = Pattern.compile(attributePatternRegex, Pattern.MULTILINE);

	public static PlaylistPayload parse(final String originUrl, final String content, final String jsessionidIn)
	{
		// A non-empty third argument is used directly as the base path for resolving relative
		// URIs.
		String base = jsessionidIn;

		if (TextUtils.isEmpty(jsessionidIn))
		{
			// no base path was given, so try to extract one from the origin URL.
			// this will extract the first line that does not begin with '#'
			final Matcher m = uriLinePattern.matcher(originUrl);

			if (m.find())
			{
				// strip off anything after ; or ? character
				final Matcher matcher = basePathPattern.matcher(m.group(1));
				base = matcher.find() ? matcher.group(1) : "";
			}
			else
			{
				base = "";
			}
		}

		// the playlist tags, by name
		final HashMap<String, String> tags = new HashMap<String, String>();

		// Only master playlists with a stream variant tag are handled; anything else returns null.
		if (content.contains("#EXT-X-STREAM-INF:"))
		{
			int index;
			String key;

			StringBuilder manifest = new StringBuilder();

			String jsessionid = null;
			String hostname = null;
			// Blank lines are collapsed by the split and do not appear in the output.
			final String[] lines = content.split("\\r?\\n+");

			for (String line : lines)
			{
				if (line.startsWith("#"))
				{
					if ((index = line.indexOf(':')) != -1)
					{
						key = line.substring(index + 1);

						// Tags without MEDIA or STREAM in their name are stored by name for lookup
						// of the Velnodex tags below.
						if (!line.substring(0, index).contains("MEDIA") &&
							!line.substring(0, index).contains("STREAM"))
						{
							tags.put(line.substring(0, index), key);
						}
						else if (line.substring(0, index).contains("X-STREAM"))
						{
							// X-STREAM tags are kept unchanged
						}
						else
						{
							// resolve the URI attribute of this tag against the base path
							final Matcher m = attributePattern.matcher(key);
							final HashMap<String, String> matches = new HashMap<String, String>();

							// Attributes are gathered into a HashMap, so a rewritten line may list
							// them in a different order than the input.
							while (m.find()) if (m.groupCount() == 2)
								matches.put(m.group(1), m.group(2));

							if (matches.size() > 0)
							{
								for (final Map.Entry<String, String> entry : matches.entrySet())
								{
									if (entry.getKey().equals("URI"))
									{
										final String name = entry.getValue();

										// strip the surrounding quotes
										final String substring = name.substring(1, name.length() - 1);
										final String newValue = HttpConnection.resolveUrl(substring, base);

										if (newValue != null)
										{
											entry.setValue("\"" + newValue + "\"");
											final StringBuilder builder = new StringBuilder();

											for (final Map.Entry<String, String> attr : matches.entrySet())
											{
												if (builder.length() > 0)
													builder.append(",");
												builder.append(attr.getKey())
														.append("=")
														.append(attr.getValue());
											}

											line = new StringBuilder().append(line.substring(0, index))
													.append(":")
													.append(builder.toString()).toString();
										}
									}
								}
							}
						}
					}
				}
				else
				{
					// Non-tag lines are URIs; they are resolved against the base when one is
					// known.
					if (!TextUtils.isEmpty(base))
						line = HttpConnection.resolveUrl(line, base);

					// Session id and host come from the first URI line that yields each.
					if (jsessionid == null)
					{
						final Matcher matcher = jsessionidPattern.matcher(line);
						if (matcher.find())
							jsessionid =  matcher.group(1);
					}

					if (hostname == null)
					{
						URL url = null;
						try
						{
							url = new URL(line);
						}
						catch (final Throwable t)
						{
						}
						hostname = url == null ? null : url.getHost();
					}
				}

				// put the line that was parsed into our stringbuilder
				manifest.append(line).append('\n');
			}

			// get the analytics URL and the live pause tags.
			String advertsUrl = tags.get("#EXT-X-VELNODEX-ANALYTICS-URL");
			String livePause = tags.get("#EXT-X-VELNODEX-PAUSE");

			if (advertsUrl == null)
			{
				Constant.logCaller();
			}
			else
			{
				// strip the quotes
				advertsUrl = advertsUrl.replaceAll("\"", "");
				livePause = livePause == null ? null : livePause.replaceAll("\"", "");
			}

			// parse the origin URL
			URL url = null;
			try
			{
				url = new URL(originUrl);
			}
			catch (final Throwable t)
			{
			}

			// validate the parsed values and initialise
			if (url != null && hostname != null)
			{
				final String protocol = url.getProtocol();
				final String portStr;

				final int port = url.getPort();
				portStr = port == -1 ? "" : ":" + Integer.toString(port);

				final String path = url.getPath().substring(url.getPath().lastIndexOf('/') + 1);

				if (path.endsWith(".m3u8"))
					path.substring(0, path.length() - 5);

				String query = url.getQuery();

				// append the base64-encoded origin host to a signed query
				if (!TextUtils.isEmpty(query) && query.contains("ss.sig="))
					query += "&yo.oh=" + Uri.encode(Base64.encodeToString(url.getHost().getBytes(), Base64.NO_WRAP));

				// build the session location URL
				final StringBuilder locationBuilder = new StringBuilder().append(protocol).append("://").append(hostname).append(portStr).append(url.getPath())
						.append(";jsessionid=").append(jsessionid);
				if (!TextUtils.isEmpty(query))
					locationBuilder.append("?").append(query);

				return new PlaylistPayload(jsessionid, locationBuilder.toString(), hostname, advertsUrl, livePause,
						2600, manifest.toString());
			}
		}

		return null;
	}
}
