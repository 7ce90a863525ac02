package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.ImageFragment

// Card parts wrap an image or news link fragment together with its GraphQL typename.
data class NewsDataSourceContentFragment(
  val __typename: String,
  val headline: String?,
  val alternativeHeadline: String?,
  val description: String?,
  val mainImage: MainImage?,
  val watchAction: WatchAction?,
  val `data`: Data?,
  val tiles: List<Tile?>?,
  val tilesSecondary: List<TilesSecondary?>?,
  val card1Image1: CardImage1?,
  val card1Link: CardLink?,
  val card1Link1: CardLink1?,
  val card1Link2: CardLink2?,
  val card1Link3: CardLink3?,
  val card1Link4: CardLink4?,
  val card1Link5: CardLink5?,
  val card2Image1: CardImage1?,
  val card2Link: CardLink?,
  val card2Link1: CardLink1?,
  val card2Link2: CardLink2?,
  val card2Link3: CardLink3?,
  val card2Link4: CardLink4?,
  val card2Link5: CardLink5?,
  val card3Image1: CardImage2?,
  val card3Image2: CardImage3?,
  val card3Link: CardLink?,
  val card3Link1: CardLink1?,
  val card3Link2: CardLink2?,
  val card3Link3: CardLink3?,
  val card3Link4: CardLink4?,
  val card3Link5: CardLink5?,
) : Fragment.Data {
  /**
   * Card 1 and card 2 share this image type, while card 3 uses CardImage2 and CardImage3 for its
   * two images, so the class number does not match the card number.
   */
  data class CardImage1(
    val __typename: String,
    val imageFragment: ImageFragment,
  ) {
    /**
     * This overrides the data class's generated toString but gives the same "Name(field=value)"
     * shape. Nested fragments print through their own toString.
     */
    override fun toString(): String = buildString {
      append("CardImage1(__typename=")
      append(__typename)
      append(", imageFragment=")
      append(imageFragment)
      append(')')
    }
  }

  /**
   * This holds only card3Image1, so its field name and class name differ by one.
   */
  data class CardImage2(
    val __typename: String,
    val imageFragment: ImageFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardImage2(__typename=")
      append(__typename)
      append(", imageFragment=")
      append(imageFragment)
      append(')')
    }
  }

  /**
   * This holds only card3Image2. It is kept apart from CardImage2 even though the fields are the
   * same, because data class equality also compares the class, so the two never compare equal.
   */
  data class CardImage3(
    val __typename: String,
    val imageFragment: ImageFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardImage3(__typename=")
      append(__typename)
      append(", imageFragment=")
      append(imageFragment)
      append(')')
    }
  }

  /**
   * Every card uses this for its cardNLink field. The numbered CardLink1 to CardLink5 go with the
   * matching cardNLink1 to cardNLink5 fields on all three cards.
   */
  data class CardLink(
    val __typename: String,
    val newsLinkFragment: NewsLinkFragment,
  ) {
    /**
     * The class name at the front is the only way to tell the six link types apart in log output,
     * because their fields are identical.
     */
    override fun toString(): String = buildString {
      append("CardLink(__typename=")
      append(__typename)
      append(", newsLinkFragment=")
      append(newsLinkFragment)
      append(')')
    }
  }

  data class CardLink1(
    val __typename: String,
    val newsLinkFragment: NewsLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardLink1(__typename=")
      append(__typename)
      append(", newsLinkFragment=")
      append(newsLinkFragment)
      append(')')
    }
  }

  data class CardLink2(
    val __typename: String,
    val newsLinkFragment: NewsLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardLink2(__typename=")
      append(__typename)
      append(", newsLinkFragment=")
      append(newsLinkFragment)
      append(')')
    }
  }

  data class CardLink3(
    val __typename: String,
    val newsLinkFragment: NewsLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardLink3(__typename=")
      append(__typename)
      append(", newsLinkFragment=")
      append(newsLinkFragment)
      append(')')
    }
  }

  data class CardLink4(
    val __typename: String,
    val newsLinkFragment: NewsLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardLink4(__typename=")
      append(__typename)
      append(", newsLinkFragment=")
      append(newsLinkFragment)
      append(')')
    }
  }

  data class CardLink5(
    val __typename: String,
    val newsLinkFragment: NewsLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("CardLink5(__typename=")
      append(__typename)
      append(", newsLinkFragment=")
      append(newsLinkFragment)
      append(')')
    }
  }
}
