/*
 * Request body for setPreference: a single key and value pair held in public final fields.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

public class UserListPreferenceSet {

    public final String key;
    public final String value;

    public UserListPreferenceSet(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
