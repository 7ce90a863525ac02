/*
 * Package-private class with a nested public CustomVarName interface that declares no members.
 */
package it.mediaset.lab.analytics.kit.solraren;

class SolrarenConstants {
    public interface CustomVarName {

    }
}
