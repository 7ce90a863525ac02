package it.mediaset.lab.preflight.kit;

import com.google.auto.value.AutoValue;

/**
 * Value object identifying the 'started' and 'ended' states of an action by the action's id.
 */
@AutoValue
public abstract class PreflightFlowEvent {

    /**
     * Reports the state of an action associated to an id.
     */
    public enum Type {
        /**
         * Emitted once the flow's screen has been shown.
         */
        DID_SHOW,
        DISMISSED
    }

    /**
     * Instantiates a new {@link PreflightFlowEvent} value object.
     *
     * @param actionId the action identifier
     * @param type     the type of event
     * @return a new {@link PreflightFlowEvent} instance
     */
    public static PreflightFlowEvent create(String actionId, Type type) {
        // Fails with NullPointerException when actionId is null.
        return new AutoValue_PreflightFlowEvent(actionId, type);
    }

    /**
     * The action's identifier.
     *
     * @return the action's identifier
     */
    public abstract String actionId();

    /**
     * The state of the action identified by {@link #actionId()}.
     *
     * @return the action's state
     */
    public abstract Type type();
}
