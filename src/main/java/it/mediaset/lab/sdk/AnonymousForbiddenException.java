/*
 * Checked exception with no fields and only the default constructor.
 */
package it.mediaset.lab.sdk;

public class AnonymousForbiddenException extends Exception {
}
