/*
 * Serializable so an instance can travel as the service_info intent extra that PlayerService
 * reads.
 */
package it.mediaset.lab.core.player;

import java.io.Serializable;

public class PlayerServiceInfo implements Serializable {

    public static class Builder {}
}
