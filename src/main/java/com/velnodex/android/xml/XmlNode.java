/*
 * A simple in-memory XML element holding a name, its own copy of the attributes, child nodes and
 * optional text. toString renders it back to markup.
 */
package com.velnodex.android.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class XmlNode
{
	public final String name;
	public final HashMap<String, String> attributes;
	public final ArrayList<XmlNode> children = new ArrayList<XmlNode>();

	public String text;

	public XmlNode(final String name, final HashMap<String, String> attributes)
	{
		this.name = name;
		// Copying keeps later changes to the caller's map out of this node. A null map throws
		// here.
		this.attributes = new HashMap<String, String>(attributes);
	}

	@Override
	public final String toString()
	{
		final StringBuilder b = new StringBuilder();
		b.append("<").append(name);

		for (Map.Entry<String, String> entry : attributes.entrySet())
			b.append(" ").append(entry.getKey()).append("=\"").append(entry.getValue()).append("\"");

		// No children and null text give a self-closing tag, e.g. <a x="1"/>. Empty-string text
		// gives <a x="1"></a> instead.
		if (children.size() == 0 && text == null)
		{
			b.append("/>");
		}
		else
		{
			b.append(">");

			if (text != null)
				b.append(text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));

			for (XmlNode node : children)
				b.append(node.toString());

			b.append("</").append(name).append('>');
		}

		return b.toString();
	}
}
