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
}
