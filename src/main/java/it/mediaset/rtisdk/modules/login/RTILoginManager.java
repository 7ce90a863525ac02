/*
 * Empty abstract class: declares no members, so subclasses inherit nothing.
 */
package it.mediaset.rtisdk.modules.login;

public abstract class RTILoginManager {
}
