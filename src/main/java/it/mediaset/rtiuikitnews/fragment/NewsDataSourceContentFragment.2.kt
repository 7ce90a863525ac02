package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Apollo GraphQL fragment model: each nested class is one selection shape, so identical shapes
 * such as the three gradients stay separate types and are not interchangeable.
 */
data class NewsDataSourceContentFragment(
  private val __typename: String
) : Fragment.Data {
  data class Author(
    public val __typename: String,
    /**
     * Nome dell'autore
     */
    public val name: String,
    /**
     * Immagine dell'autore
     */
    public val image: Image1?,
    /**
     * Link dell'autore
     */
    public val link: Link?,
  )

  data class Author1(
    public val __typename: String,
    /**
     * Nome dell'autore
     */
    public val name: String,
    /**
     * Immagine dell'autore
     */
    public val image: Image3?,
    /**
     * Link dell'autore
     */
    public val link: Link2?,
  )

  /**
   * startColor and endColor are typed Any because the schema colour scalar has no Kotlin mapping
   * here, so callers must check the runtime type before use.
   */
  data class BgGradient(
    public val __typename: String,
    /**
     * Colore Iniziale
     */
    public val startColor: Any,
    /**
     * Colore Finale
     */
    public val endColor: Any,
    /**
     * Angolo di inclinazione
     */
    public val angle: Int?,
  )

  data class BgGradient1(
    public val __typename: String,
    /**
     * Colore Iniziale
     */
    public val startColor: Any,
    /**
     * Colore Finale
     */
    public val endColor: Any,
    /**
     * Angolo di inclinazione
     */
    public val angle: Int?,
  )

  data class BgGradient2(
    public val __typename: String,
    /**
     * Colore Iniziale
     */
    public val startColor: Any,
    /**
     * Colore Finale
     */
    public val endColor: Any,
    /**
     * Angolo di inclinazione
     */
    public val angle: Int?,
  )

  /**
   * Wraps the shared visual link fragment and carries __typename with it.
   */
  data class CardAdditionalTitle(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  )
}
