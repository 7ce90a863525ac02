/*
 * Empty public class in the ssl package that declares no members.
 */
package it.obvara.tgcom.manager.net.ssl;

public class TLSSocketFactory
{
}
