// Stand-in for the poll REST service (remote config "poll": basePath {{BASE}}/poll, vote "vote",
// result "result"; the app's calls are com.veldevik.tgcom.net.PollApi through repo/PollRepository.kt,
// answer model vo/poll/PollResultResponse):
//   POST /poll/vote/{siteId}/{pollId}/  body ["optionId", ...]  -> counts one vote per option id
//   GET  /poll/result/{siteId}/{pollId}                        -> {statusCode,status,options:[{id,value,title}],
//                                                                 sortedOptions (most votes first), numVotes}
// "value" is the option's number of votes, numVotes the number of ballots. The options of a poll
// of the content store (a PollItem's options, {id,label}) are known from the start (with 0 votes) and are the only ones a vote
// may name; an unknown poll takes any option ids.
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PollService implements HttpHandler {
    private static final class Poll {
        final Map<String, String> titles = new LinkedHashMap<>();
        final Map<String, Integer> votes = new LinkedHashMap<>();
        final boolean known;
        int ballots;

        Poll(JsonObject stored) {
            known = stored != null && stored.has("options");
            if (known) {
                for (JsonElement option : stored.getAsJsonArray("options")) {
                    JsonObject o = option.getAsJsonObject();
                    String id = o.get("id").getAsString();
                    titles.put(id, o.has("label") ? ContentStore.string(o, "label") : ContentStore.string(o, "title"));
                    votes.put(id, 0);
                }
            }
        }
    }

    private final ContentStore content;
    private final Map<String, Poll> polls = new ConcurrentHashMap<>();

    PollService(ContentStore content) {
        this.content = content;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = Http.subPath(exchange).split("/");
        if (path.length != 3 || !(path[0].equals("vote") || path[0].equals("result"))) {
            Http.json(exchange, 404, Http.error("expected /poll/vote|result/{siteId}/{pollId}"));
            return;
        }
        String pollId = path[2];
        Poll poll = polls.computeIfAbsent(path[1] + "/" + pollId, k -> new Poll(content.find(pollId)));
        String body = Http.body(exchange);
        if (path[0].equals("vote")) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                StandInServers.notAllowed(exchange);
                return;
            }
            JsonElement json = Http.parseJson(body);
            if (json == null || !json.isJsonArray() || json.getAsJsonArray().size() == 0) {
                Http.json(exchange, 400, Http.error("expected a JSON array of option ids"));
                return;
            }
            List<String> chosen = new ArrayList<>();
            for (JsonElement id : json.getAsJsonArray()) {
                chosen.add(id.getAsString());
            }
            synchronized (poll) {
                for (String id : chosen) {
                    if (poll.known && !poll.votes.containsKey(id)) {
                        Http.json(exchange, 400, Http.error("no such option: " + id));
                        return;
                    }
                }
                for (String id : chosen) {
                    poll.votes.merge(id, 1, Integer::sum);
                    poll.titles.putIfAbsent(id, id);
                }
                poll.ballots++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("statusCode", "200");
            answer.addProperty("status", "OK");
            Http.json(exchange, 200, answer);
            return;
        }
        if (!"GET".equals(exchange.getRequestMethod())) {
            StandInServers.notAllowed(exchange);
            return;
        }
        JsonArray options = new JsonArray();
        List<JsonObject> sorted = new ArrayList<>();
        JsonObject answer = new JsonObject();
        synchronized (poll) {
            for (Map.Entry<String, Integer> vote : poll.votes.entrySet()) {
                JsonObject option = new JsonObject();
                option.addProperty("id", vote.getKey());
                option.addProperty("value", vote.getValue());
                option.addProperty("title", poll.titles.get(vote.getKey()));
                options.add(option);
                sorted.add(option);
            }
            answer.addProperty("numVotes", poll.ballots);
        }
        sorted.sort(Comparator.comparingInt((JsonObject o) -> o.get("value").getAsInt()).reversed());
        JsonArray sortedOptions = new JsonArray();
        sorted.forEach(sortedOptions::add);
        answer.addProperty("statusCode", "200");
        answer.addProperty("status", "OK");
        answer.add("options", options);
        answer.add("sortedOptions", sortedOptions);
        Http.json(exchange, 200, answer);
    }
}
