package it.mediaset.lab.ovp.kit.internal.apigw;

/**
 * Holds placeholder tokens, each a parameter name between '#' marks, such as "#page#" for PAGE.
 * Interface fields are implicitly public static final.
 */
public interface RecommenderRequestConstants {
    String CONTENTID = "#contentId#";
    String CWID = "#cwId#";
    String HITSPERPAGE = "#hitsPerPage#";
    String PAGE = "#page#";
    String PLATFORM = "#platform#";
    String QUERY = "#query#";
    String SORT = "#sort#";
    String TRACECID = "#traceCid#";
    String UUID = "#uuid#";
    String UXREFERENCE = "#uxReference#";
}
