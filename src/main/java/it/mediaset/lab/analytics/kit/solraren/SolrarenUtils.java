/*
 * Package-private class SolrarenUtils with no fields or methods.
 */
package it.mediaset.lab.analytics.kit.solraren;

class SolrarenUtils {
}
