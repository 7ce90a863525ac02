package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.CardPlayerFragment

/**
 * Fragment.Data result of a GraphQL selection; id is nullable, so callers must handle a missing
 * identifier rather than assume every data source has one.
 */
data class NewsDataSourceFragment(
  val __typename: String,
  val id: String?
) : Fragment.Data {

  /**
   * The CardPlayer classes share one shape yet stay separate types, so values of one cannot be
   * passed where another is expected without copying fields.
   */
  data class CardPlayer(
    val __typename: String,
    val cardPlayerFragment: CardPlayerFragment
  )

  data class CardPlayer1(
    val __typename: String,
    val cardPlayerFragment: CardPlayerFragment
  )

  data class CardPlayer2(
    val __typename: String,
    val cardPlayerFragment: CardPlayerFragment
  )

  data class CardPlayer3(
    val __typename: String,
    val cardPlayerFragment: CardPlayerFragment
  )

  data class CardPlayer4(
    val __typename: String,
    val cardPlayerFragment: CardPlayerFragment
  )

  data class CardPlayer5(
    val __typename: String,
    val cardPlayerFragment: CardPlayerFragment
  )

  /**
   * Here id and label are non-null, unlike the outer id.
   */
  data class Category(
    val __typename: String,
    val id: String,
    val label: String
  )

  data class Category1(
    val __typename: String,
    val id: String,
    val label: String
  )
}
