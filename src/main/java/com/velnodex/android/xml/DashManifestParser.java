/*
 * Parses a DASH manifest with a SAX parser and turns it into a PlaylistPayload. The handler
 * buffers the text between tags and reads the analytics and livePause attributes from the MPD
 * element. On a Location element it takes the host from the URL and the session id from
 * liveUrlPattern. parse then builds the payload from those fields with a fixed value of 2000. It
 * returns null if the failed flag is set or any error is thrown.
 */
package com.velnodex.android.xml;

import com.velnodex.android.hls.analytic.Constant;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DashManifestParser
{
	public static PlaylistPayload parse(final byte[] input)
	{
		// save the input to a stream
		final ByteArrayInputStream in = new ByteArrayInputStream(input);
		final SAXParserFactory factory = SAXParserFactory.newInstance();
		PlaylistPayload payload = null;

		try
		{
			final DashManifestHandler handler = new DashManifestHandler();
			final SAXParser parser = factory.newSAXParser();
			parser.parse(in, handler);

			// A Location that is not a valid URL, or does not match the live pattern, sets failed,
			// so no payload is built.
			if (handler.failed)
			{
				Constant.logCaller();
				return payload;
			}

			// create the playlist payload.
			final String content = new String(input);

			// Fields the manifest never set stay null. The raw bytes become the content string
			// using the platform default charset.
			payload = new PlaylistPayload(handler.sessionId, handler.location, handler.host, handler.analyticsUrl,
					handler.livePause, 2000, content);
			return handler.failed ? null : payload;
		}
		catch(final Throwable t)
		{
			// Parser creation, parse and handler errors all end here and leave payload null.
			com.velnodex.util.Constant.logCaller();
		}

		return payload;
	}

	public static class DashManifestHandler extends DefaultHandler
	{
		/**
		 * Example: /csm/live/42/a.mpd;jsessionid=abc gives group 1 "42" and group 2 "abc". The
		 * session id stops at '?' or whitespace.
		 */
		public static final Pattern liveUrlPattern = Pattern.compile("/csm/(?:ext)?live/(\\d+)/.+?;jsessionid=([^\\?\\s]+)");
		private static final Pattern vodUrlPattern = Pattern.compile("\\d+?/(.+?.mpd);");

		public String sessionId;
		public String location;
		public String host;

		public String analyticsUrl;
		public String livePause;

		public boolean failed;

		public final StringBuilder text = new StringBuilder();

		@Override
		public final void characters(final char[] ch, final int start, final int length) throws SAXException
		{
			super.characters(ch, start, length);
			text.append(ch, start, length);
		}

		@Override
		public final void endElement(final String uri, final String name, final String qualifiedName) throws SAXException
		{
			super.endElement(uri, name, qualifiedName);

			// The whole trimmed text is kept as location. Only the part before the first '?' is
			// checked as a URL and against the live pattern.
			if (qualifiedName.equalsIgnoreCase("Location"))
			{
				int port;
				location = text.toString().trim();

				// parse the location for the host name and the jsession id.
				final String[] parts = location.split("\\?");
				try
				{
					final URL u = new URL(parts[0]);
					final String protocol = u.getProtocol();
					host = u.getHost();
					final String portStr;
					port = u.getPort();

					if (port != -1)
						portStr = Integer.toString(port);

					final String query = u.getQuery();

					String applicationName;

					Matcher m = liveUrlPattern.matcher(parts[0]);
					if (m.find())
					{
						// it's a live url
						applicationName = m.group(1);
						sessionId = m.group(2);
					}
					else
					{
						failed = true;
					}
				}
				catch (final MalformedURLException e)
				{
					com.velnodex.util.Constant.logCaller();
					failed = true;
				}
			}
		}

		@Override
		public final void startElement(final String uri, final String name, final String qualifiedName, final Attributes attributes) throws SAXException
		{
			super.startElement(uri, name, qualifiedName, attributes);
			// Clearing here means endElement sees only the characters received since the most
			// recent start tag.
			text.setLength(0);

			if (qualifiedName.equalsIgnoreCase("MPD"))
			{
				// getValue returns null when an attribute is absent, so these fields may stay
				// null.
				analyticsUrl = attributes.getValue("analytics");
				livePause = attributes.getValue("livePause");
			}
		}

		// never load external entities referenced by the manifest
		@Override
		public InputSource resolveEntity(final String publicId, final String systemId)
		{
			// Each external entity resolves to an empty input, so nothing outside the manifest is
			// read.
			return new InputSource(new StringReader(""));
		}
	}
}
