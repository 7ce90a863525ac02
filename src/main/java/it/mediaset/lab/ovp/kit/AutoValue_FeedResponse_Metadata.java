/*
 * Immutable paging metadata of a feed, with its builder. Name, description and locale are required
 * strings, the three counters are plain ints, and totalResults is the only optional value, which
 * is why equals and hashCode handle it null-aware. The builder keeps every counter boxed so that
 * an unset counter can be told apart from a real zero, and build checks all of them before
 * unboxing into this class's constructor.
 */
package it.mediaset.lab.ovp.kit;

final class AutoValue_FeedResponse_Metadata extends FeedResponse.Metadata {

  private final String name;

  private final String description;

  private final String locale;

  private final int startIndex;

  private final int entryCount;

  private final int itemsPerPage;

  private final Integer totalResults;

  /**
   * Only the three strings are null-checked here; the counters are primitives and are stored as
   * given, including zero or negative values. totalResults may be null when the feed did not
   * report a total.
   */
  AutoValue_FeedResponse_Metadata(
      String name,
      String description,
      String locale,
      int startIndex,
      int entryCount,
      int itemsPerPage,
      Integer totalResults) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (locale == null) {
      throw new NullPointerException("Null locale");
    }
    this.locale = locale;
    this.startIndex = startIndex;
    this.entryCount = entryCount;
    this.itemsPerPage = itemsPerPage;
    this.totalResults = totalResults;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getLocale() {
    return locale;
  }

  @Override
  public int getStartIndex() {
    return startIndex;
  }

  @Override
  public int getEntryCount() {
    return entryCount;
  }

  @Override
  public int getItemsPerPage() {
    return itemsPerPage;
  }

  @Override
  public Integer getTotalResults() {
    return totalResults;
  }

  @Override
  public String toString() {
    return "Metadata{"
        + "name=" + name
        + ", description=" + description
        + ", locale=" + locale
        + ", startIndex=" + startIndex
        + ", entryCount=" + entryCount
        + ", itemsPerPage=" + itemsPerPage
        + ", totalResults=" + totalResults
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeedResponse.Metadata) {
      FeedResponse.Metadata that = (FeedResponse.Metadata) o;
      return (this.name.equals(that.getName()))
           && (this.description.equals(that.getDescription()))
           && (this.locale.equals(that.getLocale()))
           && (this.startIndex == that.getStartIndex())
           && (this.entryCount == that.getEntryCount())
           && (this.itemsPerPage == that.getItemsPerPage())
           && (this.totalResults == null ? that.getTotalResults() == null : this.totalResults.equals(that.getTotalResults()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= locale.hashCode();
    h$ *= 1000003;
    h$ ^= startIndex;
    h$ *= 1000003;
    h$ ^= entryCount;
    h$ *= 1000003;
    h$ ^= itemsPerPage;
    h$ *= 1000003;
    // A null total contributes 0 to the hash, the same as an Integer of 0, which equals tells
    // apart anyway.
    h$ ^= (totalResults == null) ? 0 : totalResults.hashCode();
    return h$;
  }

  static final class Builder extends FeedResponse.Metadata.Builder {
    private String name;
    private String description;
    private String locale;
    /**
     * The counters are boxed so that build can detect "never set"; a primitive field would default
     * to 0 and pass silently.
     */
    private Integer startIndex;
    private Integer entryCount;
    private Integer itemsPerPage;
    private Integer totalResults;
    Builder() {
    }
    /**
     * Copies every value from any Metadata implementation, so a builder made this way already has
     * all required fields, and build succeeds even if only setTotalResults is called afterwards.
     */
    Builder(FeedResponse.Metadata source) {
      this.name = source.getName();
      this.description = source.getDescription();
      this.locale = source.getLocale();
      this.startIndex = source.getStartIndex();
      this.entryCount = source.getEntryCount();
      this.itemsPerPage = source.getItemsPerPage();
      this.totalResults = source.getTotalResults();
    }
    @Override
    public FeedResponse.Metadata.Builder setTotalResults(Integer totalResults) {
      this.totalResults = totalResults;
      return this;
    }
    @Override
    public FeedResponse.Metadata build() {
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.locale == null) {
        missing += " locale";
      }
      if (this.startIndex == null) {
        missing += " startIndex";
      }
      if (this.entryCount == null) {
        missing += " entryCount";
      }
      if (this.itemsPerPage == null) {
        missing += " itemsPerPage";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the counters here cannot fail, because each of them was checked for null above.
      return new AutoValue_FeedResponse_Metadata(
          this.name,
          this.description,
          this.locale,
          this.startIndex,
          this.entryCount,
          this.itemsPerPage,
          this.totalResults);
    }
  }

}
