package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import it.mediaset.rtiuikitnews.NewsMenuQuery

// Response adapters that read and write the navigation types of the news menu query as JSON.
public class NewsMenuQuery_ResponseAdapter {
  /**
   * Reads and writes the id, title and items of an OnNav2, with each item handled by the Item4
   * adapter.
   */
  public object OnNav2 : Adapter<NewsMenuQuery.OnNav2> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "items")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNav2 {
      // Every field starts null and is only overwritten when its key is read, so an empty JSON
      // object yields an OnNav2 with all three fields null.
      var id: String? = null
      var title: String? = null
      var items: List<NewsMenuQuery.Item4>? = null

      while (true) {
        // selectName returns the index of the next key in RESPONSE_NAMES, so the case numbers must
        // follow that list's order; reordering the list without the cases would put values in the
        // wrong fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) passes true for the items' own adapter, while link below uses obj(false);
          // keep each flag paired with its type, as Item4's adapter is built for that setting.
          2 -> items = Item4.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NewsMenuQuery.OnNav2(
        id = id,
        title = title,
        items = items
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnNav2
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, and a null field is still written as
      // an explicit null rather than skipped, so fromJson can read this output back.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("items")
      // A null list is written as JSON null; an empty list is written as an empty array, so the
      // two stay distinct on a round trip.
      Item4.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Same shape as OnNav2, but its items go through the Item5 adapter; the two must not be swapped,
   * since the item types differ.
   */
  public object OnNav3 : Adapter<NewsMenuQuery.OnNav3> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "items")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNav3 {
      var id: String? = null
      var title: String? = null
      var items: List<NewsMenuQuery.Item5>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Indices here match RESPONSE_NAMES above: 0 is id, 1 is title, 2 is items.
          2 -> items = Item5.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NewsMenuQuery.OnNav3(
        id = id,
        title = title,
        items = items
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnNav3
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("items")
      Item5.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Reads and writes one navigation entry: a title, two icon images and a link, each of which may
   * be null.
   */
  public object OnNavItem : Adapter<NewsMenuQuery.OnNavItem> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "iconImg", "iconOnImg", "link")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNavItem {
      var title: String? = null
      var iconImg: NewsMenuQuery.IconImg? = null
      var iconOnImg: NewsMenuQuery.IconOnImg? = null
      // With no keys present, all four fields remain null and the entry is still returned.
      var link: NewsMenuQuery.Link? = null

      while (true) {
        // Index 0 to 3 follows the order title, iconImg, iconOnImg, link in RESPONSE_NAMES; keep
        // the two in step.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> iconImg = IconImg.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> iconOnImg = IconOnImg.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Link is the only nested object here read with obj(false); the icon adapters take true,
          // and toJson below uses the same flag for each field.
          3 -> link = Link.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NewsMenuQuery.OnNavItem(
        title = title,
        iconImg = iconImg,
        iconOnImg = iconOnImg,
        link = link
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnNavItem
    ) {
      // The write order matches RESPONSE_NAMES, and null fields are written as explicit nulls.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("iconImg")
      IconImg.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconImg)

      writer.name("iconOnImg")
      IconOnImg.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconOnImg)

      writer.name("link")
      Link.obj(false).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Same layout as OnNavItem, using the IconImg1, IconOnImg1 and Link1 adapters; the numbered
   * adapters must match the numbered model types.
   */
  public object OnNavItem1 : Adapter<NewsMenuQuery.OnNavItem1> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "iconImg", "iconOnImg", "link")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNavItem1 {
      var title: String? = null
      var iconImg: NewsMenuQuery.IconImg1? = null
      var iconOnImg: NewsMenuQuery.IconOnImg1? = null
      var link: NewsMenuQuery.Link1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> iconImg = IconImg1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> iconOnImg = IconOnImg1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> link = Link1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NewsMenuQuery.OnNavItem1(
        title = title,
        iconImg = iconImg,
        iconOnImg = iconOnImg,
        link = link
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnNavItem1
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("iconImg")
      IconImg1.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconImg)

      writer.name("iconOnImg")
      IconOnImg1.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconOnImg)

      writer.name("link")
      Link1.obj(false).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Same layout as OnNavItem, using the numbered 2 adapters for the icons and the link.
   */
  public object OnNavItem2 : Adapter<NewsMenuQuery.OnNavItem2> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "iconImg", "iconOnImg", "link")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNavItem2 {
      var title: String? = null
      var iconImg: NewsMenuQuery.IconImg2? = null
      var iconOnImg: NewsMenuQuery.IconOnImg2? = null
      var link: NewsMenuQuery.Link2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> iconImg = IconImg2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> iconOnImg = IconOnImg2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> link = Link2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NewsMenuQuery.OnNavItem2(
        title = title,
        iconImg = iconImg,
        iconOnImg = iconOnImg,
        link = link
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnNavItem2
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("iconImg")
      IconImg2.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconImg)

      writer.name("iconOnImg")
      IconOnImg2.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconOnImg)

      writer.name("link")
      Link2.obj(false).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Same layout as OnNavItem, using the numbered 3 adapters for the icons and the link.
   */
  public object OnNavItem3 : Adapter<NewsMenuQuery.OnNavItem3> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "iconImg", "iconOnImg", "link")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNavItem3 {
      var title: String? = null
      var iconImg: NewsMenuQuery.IconImg3? = null
      var iconOnImg: NewsMenuQuery.IconOnImg3? = null
      var link: NewsMenuQuery.Link3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> iconImg = IconImg3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> iconOnImg = IconOnImg3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> link = Link3.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NewsMenuQuery.OnNavItem3(
        title = title,
        iconImg = iconImg,
        iconOnImg = iconOnImg,
        link = link
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnNavItem3
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("iconImg")
      IconImg3.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconImg)

      writer.name("iconOnImg")
      IconOnImg3.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconOnImg)

      writer.name("link")
      Link3.obj(false).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Same layout as OnNavItem, using the numbered 4 adapters for the icons and the link.
   */
  public object OnNavItem4 : Adapter<NewsMenuQuery.OnNavItem4> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "iconImg", "iconOnImg", "link")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNavItem4 {
      var title: String? = null
      var iconImg: NewsMenuQuery.IconImg4? = null
      var iconOnImg: NewsMenuQuery.IconOnImg4? = null
      var link: NewsMenuQuery.Link4? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> iconImg = IconImg4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> iconOnImg = IconOnImg4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> link = Link4.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NewsMenuQuery.OnNavItem4(
        title = title,
        iconImg = iconImg,
        iconOnImg = iconOnImg,
        link = link
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnNavItem4
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("iconImg")
      IconImg4.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconImg)

      writer.name("iconOnImg")
      IconOnImg4.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconOnImg)

      writer.name("link")
      Link4.obj(false).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }
}
