// Stand-in for the Tealium Android library (com.tealium.*, not served by any registry): a command that
// tags can invoke (none are here, as nothing is dispatched).
package com.tealium.internal.tagbridge;

import org.json.JSONObject;

public abstract class RemoteCommand {
    private final String commandName;
    private final String description;

    public RemoteCommand(String commandName, String description) {
        this.commandName = commandName;
        this.description = description;
    }

    public String getCommandName() {
        return commandName;
    }

    public String getDescription() {
        return description;
    }

    protected abstract void onInvoke(Response response) throws Exception;

    public static class Response {
        private final String commandId;
        private final JSONObject requestPayload;

        public Response(String commandId, JSONObject requestPayload) {
            this.commandId = commandId;
            this.requestPayload = requestPayload;
        }

        public String getCommandId() {
            return commandId;
        }

        public JSONObject getRequestPayload() {
            return requestPayload;
        }
    }
}
