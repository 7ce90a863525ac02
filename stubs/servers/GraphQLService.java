// Stand-in for the news GraphQL API behind the UI kits (remote config "rtiLabUIKit.base_url" =
// {{BASE}}/graphql): a real GraphQL executor (graphql-java) over data/schema.graphqls (written by
// tools/schema_from_selections.py from the app's Apollo selections and types), answering from the
// content store (data/content.json):
//   - getPage / get*Page(id), getItem(id), getNav(id), getCollection(id, context, page): the object
//     of the store with that id (null when none);
//   - getSearchPage(query, ...): a page whose collection holds the items whose text holds every word
//     (none: one PlaceholderItem of resolverType "no-results");
//   - getLiveUpdates(id, since): the item's live updates later than the datetime "since";
//   - getPlayRequestData(contentId, ...): the media info of the video or station with that id;
//   - getTeams, getAdUnits: the store's "teams" and "adUnits";
//   - itemsConnection(after, first, page): pages the collection's items (after = index of the last
//     item seen; page/context of getCollection for the paginated form).
// In the store an object may name another by its id (a string where an object is expected).
// Interfaces and unions resolve through the objects' "__typename".
// HTTP: POST {query, operationName, variables, extensions} and the GET form (?query=&operationName=
// &variables=&extensions=); Apollo automatic persisted queries: a request with only
// extensions.persistedQuery.sha256Hash is answered from the documents seen before (or in
// data/persisted/*.graphql), else with the PersistedQueryNotFound error so the client sends the document.
package stubs.servers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.execution.CoercedVariables;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.GraphQLType;
import graphql.schema.GraphQLTypeUtil;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;
import graphql.schema.idl.TypeRuntimeWiring;
import graphql.language.InterfaceTypeDefinition;
import graphql.language.ScalarTypeDefinition;
import graphql.language.UnionTypeDefinition;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

/**
 * Answers GraphQL over HTTP by running graphql-java against the schema file. Every field is read
 * from a map-and-list copy of the content store, not from real back-end resolvers: most root
 * fields look an object up by id, other fields read the same-named key of their parent map, and
 * string ids are swapped for the indexed objects. Detail pages, search pages and item pages are
 * built on the fly. Persisted-query documents are kept in an in-memory map keyed by their SHA-256
 * hex digest; it is filled from the persisted folder and from requests that carry both a document
 * and a hash.
 */
final class GraphQLService implements HttpHandler {
    private static final int DEFAULT_PAGE_SIZE = 10;
    private static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final GraphQL graphQL;
    private final Map<String, Object> root;
    private final Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
    private final Map<String, String> persisted = new ConcurrentHashMap<>();

    static void registerIfAvailable(StandInServers servers, Path dataDir, ContentStore content) throws IOException {
        Path schema = dataDir.resolve("schema.graphqls");
        if (Files.exists(schema)) {
            servers.add("/graphql", new GraphQLService(schema, dataDir.resolve("persisted"), content));
        }
    }

    GraphQLService(Path schemaFile, Path persistedDir, ContentStore content) throws IOException {
        root = GSON.fromJson(content.root(), new TypeToken<Map<String, Object>>() { }.getType());
        index(root);
        TypeDefinitionRegistry registry = new SchemaParser().parse(Files.readString(schemaFile, StandardCharsets.UTF_8));
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring();
        TypeResolver byTypename = env -> {
            Object source = env.getObject();
            Object typename = source instanceof Map ? ((Map<?, ?>) source).get("__typename") : null;
            GraphQLObjectType type = typename == null ? null : env.getSchema().getObjectType(typename.toString());
            if (type == null) {
                List<GraphQLObjectType> possible = env.getSchema().getImplementations(
                        env.getSchema().getType(GraphQLTypeUtil.unwrapAll(env.getFieldType()).getName())
                                instanceof graphql.schema.GraphQLInterfaceType i ? i : null);
                return possible.isEmpty() ? null : possible.get(0);
            }
            return type;
        };
        for (InterfaceTypeDefinition definition : registry.getTypes(InterfaceTypeDefinition.class)) {
            wiring.type(TypeRuntimeWiring.newTypeWiring(definition.getName()).typeResolver(byTypename));
        }
        for (UnionTypeDefinition definition : registry.getTypes(UnionTypeDefinition.class)) {
            wiring.type(TypeRuntimeWiring.newTypeWiring(definition.getName()).typeResolver(byTypename));
        }
        for (ScalarTypeDefinition definition : registry.scalars().values()) {
            if (!List.of("String", "Int", "Float", "Boolean", "ID").contains(definition.getName())) {
                wiring.scalar(passThrough(definition.getName()));
            }
        }
        wiring.codeRegistry(graphql.schema.GraphQLCodeRegistry.newCodeRegistry()
                .defaultDataFetcher(env -> this::fetchProperty));
        TypeRuntimeWiring.Builder query = TypeRuntimeWiring.newTypeWiring("Query");
        registry.getType("Query").ifPresent(type -> ((graphql.language.ObjectTypeDefinition) type)
                .getFieldDefinitions().forEach(field -> query.dataFetcher(field.getName(), this::fetchRoot)));
        wiring.type(query);
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(registry, wiring.build());
        graphQL = GraphQL.newGraphQL(schema).build();
        if (Files.isDirectory(persistedDir)) {
            try (Stream<Path> files = Files.list(persistedDir)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String document = Files.readString(file, StandardCharsets.UTF_8).trim();
                    persisted.put(sha256(document), document);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void index(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) value;
            Object id = map.get("id");
            // Only maps with both a string id and a __typename are indexed here, unlike
            // ContentStore, which takes any primitive id. An object without __typename therefore
            // cannot be the target of a string reference.
            if (id instanceof String && map.containsKey("__typename")) {
                byId.putIfAbsent((String) id, map);
            }
            map.values().forEach(this::index);
        } else if (value instanceof List) {
            ((List<Object>) value).forEach(this::index);
        }
    }

    private static GraphQLScalarType passThrough(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object value) {
                return value;
            }

            @Override
            public Object parseValue(Object input) {
                return input;
            }

            @Override
            public Object parseLiteral(Object input) {
                return input instanceof StringValue ? ((StringValue) input).getValue() : input;
            }

            @Override
            public Value<?> valueToLiteral(Object input, GraphQLContext context, Locale locale) {
                return StringValue.of(String.valueOf(input));
            }
        }).build();
    }

    // ---- data fetchers ----

    private Object fetchProperty(DataFetchingEnvironment env) {
        Object source = env.getSource();
        if (!(source instanceof Map)) {
            return null;
        }
        Map<?, ?> map = (Map<?, ?>) source;
        String name = env.getField().getName();
        if (name.equals("itemsConnection")) {
            return itemsConnection(map, env);
        }
        return resolveRefs(map.get(name), env.getFieldType());
    }

    /** A string id where the schema wants an object stands for the stored object with that id. */
    private Object resolveRefs(Object value, GraphQLType type) {
        GraphQLType unwrapped = GraphQLTypeUtil.unwrapNonNull(type);
        if (unwrapped instanceof GraphQLList && value instanceof List) {
            GraphQLType element = ((GraphQLList) unwrapped).getWrappedType();
            List<Object> out = new ArrayList<>();
            for (Object each : (List<?>) value) {
                Object resolved = resolveRefs(each, element);
                if (resolved != null) {
                    out.add(resolved);
                }
            }
            return out;
        }
        if (value instanceof String && GraphQLTypeUtil.unwrapAll(type) instanceof graphql.schema.GraphQLCompositeType) {
            return byId.get(value);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private Object itemsConnection(Map<?, ?> collection, DataFetchingEnvironment env) {
        Object items = collection.get("items");
        if (items == null && collection.get("itemsConnection") instanceof Map) {
            items = ((Map<?, ?>) collection.get("itemsConnection")).get("items");
        }
        List<Object> all = (List<Object>) resolveRefs(items == null ? List.of() : items,
                GraphQLList.list(env.getGraphQLSchema().getType("Item")));
        Integer first = env.getArgument("first");
        String after = env.getArgument("after");
        Integer page = env.getArgument("page");
        if (page == null && collection.get("_page") instanceof Number) {
            page = ((Number) collection.get("_page")).intValue();
        }
        // With 25 items, no first, no pageSize and page 2, size is 10, start is 10 and end is 20.
        // This gives hasNextPage true, endCursor "19", page 2 and pageCount 3. With neither first,
        // pageSize nor page, one page holds every item.
        int size = first != null && first > 0 ? first
                : collection.get("pageSize") instanceof Number ? ((Number) collection.get("pageSize")).intValue()
                : page != null ? DEFAULT_PAGE_SIZE : Math.max(1, all.size());
        int start;
        if (after != null && !after.isBlank()) {
            start = parseInt(after, -1) + 1;
        } else if (page != null && page > 0) {
            start = (page - 1) * size;
        } else {
            start = 0;
        }
        start = Math.max(0, Math.min(start, all.size()));
        int end = Math.min(all.size(), start + size);
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("hasNextPage", end < all.size());
        pageInfo.put("endCursor", end > 0 ? String.valueOf(end - 1) : null);
        pageInfo.put("page", start / size + 1);
        pageInfo.put("pageCount", (all.size() + size - 1) / size);
        pageInfo.put("context", collection.get("_context") != null ? collection.get("_context") : collection.get("id"));
        Map<String, Object> connection = new LinkedHashMap<>();
        connection.put("__typename", "ItemsConnection");
        connection.put("items", new ArrayList<>(all.subList(start, end)));
        connection.put("pageInfo", pageInfo);
        return connection;
    }

    @SuppressWarnings("unchecked")
    private Object fetchRoot(DataFetchingEnvironment env) {
        String field = env.getField().getName();
        String id = env.getArgument("id") != null ? env.getArgument("id").toString() : null;
        switch (field) {
            case "getSearchPage":
                return searchPage(env.getArgument("query"));
            case "getCollection": {
                Map<String, Object> collection = byId.get(id);
                if (collection == null) {
                    return null;
                }
                Map<String, Object> copy = new LinkedHashMap<>(collection);
                copy.put("_page", env.getArgument("page"));
                copy.put("_context", env.getArgument("context"));
                return copy;
            }
            case "getLiveUpdates": {
                Map<String, Object> item = byId.get(id);
                if (item == null || !(item.get("liveUpdates") instanceof List)) {
                    return List.of();
                }
                List<Object> updates = (List<Object>) resolveRefs(item.get("liveUpdates"), env.getFieldType());
                String since = env.getArgument("since");
                if (since == null) {
                    return updates;
                }
                java.time.Instant after = java.time.OffsetDateTime.parse(since,
                        java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")).toInstant();
                List<Object> newer = new ArrayList<>();
                for (Object update : updates) {
                    if (java.time.Instant.parse(String.valueOf(((Map<?, ?>) update).get("datetime"))).isAfter(after)) {
                        newer.add(update);
                    }
                }
                return newer;
            }
            case "getPlayRequestData": {
                Object contentId = env.getArgument("contentId");
                Map<String, Object> item = contentId == null ? null : byId.get(contentId.toString());
                return item == null ? null : item.get("playRequestData");
            }
            case "getTeams":
                return resolveRefs(root.get("teams"), env.getFieldType());
            case "getAdUnits":
                return root.getOrDefault("adUnits", List.of());
            default: {
                Map<String, Object> found = id == null ? null : byId.get(id);
                String wanted = GraphQLTypeUtil.unwrapAll(env.getFieldType()).getName();
                if (found != null && wanted.equals("DetailPage") && !"DetailPage".equals(found.get("__typename"))) {
                    return detailPage(found);
                }
                return found;
            }
        }
    }

    /**
     * The detail page of an item (article, video, gallery...): the item is its data source. A stored
     * page (section, listing) keeps its areas, with a plain item of its id and title as data source.
     */
    private static Map<String, Object> detailPage(Map<String, Object> item) {
        if ("Page".equals(item.get("__typename"))) {
            Map<String, Object> page = new LinkedHashMap<>(item);
            page.put("__typename", "DetailPage");
            Map<String, Object> dataSource = new LinkedHashMap<>();
            dataSource.put("__typename", "GenericItem");
            dataSource.put("id", item.get("id"));
            dataSource.put("serviceId", item.get("id"));
            dataSource.put("title", item.get("title"));
            dataSource.put("url", item.get("url"));
            page.put("dataSource", dataSource);
            return page;
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("__typename", "DetailPage");
        page.put("id", item.get("id"));
        page.put("title", item.get("title"));
        page.put("type", item.get("type"));
        page.put("url", item.get("url"));
        page.put("date", item.get("date"));
        page.put("lastModified", item.get("date"));
        page.put("dataSource", item);
        Map<String, Object> analytics = new LinkedHashMap<>();
        analytics.put("contentId", item.get("id"));
        analytics.put("pageTitle", item.get("title"));
        analytics.put("pageType", item.get("type"));
        page.put("analyticsContext", analytics);
        Object layout = item.get("areaContainersConnection");
        page.put("areaContainersConnection", layout != null ? layout : detailLayout(item));
        return page;
    }

    /**
     * The layout the back end gives an item's detail page: the heading's area, one section whose collection
     * holds the placeholders that the app fills from the page's data source: its heading, then its content,
     * with a gallery's photos or a poll's card; then an area of its own for each further part: an article's
     * live updates (when it has some), its comments.
     */
    private static Map<String, Object> detailLayout(Map<String, Object> item) {
        String id = String.valueOf(item.get("id"));
        List<Object> placeholders = new ArrayList<>();
        List<String> resolvers = switch (String.valueOf(item.get("type"))) {
            case "photogallery" -> List.of("heading", "gallery", "content");
            case "poll" -> List.of("heading", "poll", "content");
            case "article" -> item.get("liveUpdates") instanceof List<?> updates && !updates.isEmpty()
                    ? List.of("heading", "content", "liveupdates", "comments") : List.of("heading", "content", "comments");
            default -> List.of("heading", "content");
        };
        for (String resolver : resolvers) {
            Map<String, Object> placeholder = new LinkedHashMap<>();
            placeholder.put("__typename", "PlaceholderItem");
            placeholder.put("id", id + "-" + resolver);
            placeholder.put("resolverType", resolver);
            placeholder.put("hideForLogged", false);
            placeholder.put("hideForNotLogged", false);
            placeholders.add(placeholder);
        }
        int heading = resolvers.indexOf("content") + 1;
        List<Object> containers = new ArrayList<>(List.of(area(id, placeholders.subList(0, heading))));
        for (int i = heading; i < resolvers.size(); i++) {
            containers.add(area(id + "-" + resolvers.get(i), List.of(placeholders.get(i))));
        }
        return Map.of("__typename", "AreaContainerInterfacesConnection", "areaContainers", containers);
    }

    /** An area container of one section whose collection holds the placeholders. */
    private static Map<String, Object> area(String id, List<Object> placeholders) {
        Map<String, Object> collection = new LinkedHashMap<>();
        collection.put("__typename", "GenericCollection");
        collection.put("id", id + "-detail");
        collection.put("items", placeholders);
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("__typename", "Section");
        section.put("id", id + "-section");
        section.put("collections", List.of(collection));
        Map<String, Object> container = new LinkedHashMap<>();
        container.put("__typename", "AreaContainer");
        container.put("id", id + "-ac");
        container.put("areas", List.of(Map.of("__typename", "Area", "sections", List.of(section))));
        return container;
    }

    @SuppressWarnings("unchecked")
    private Object searchPage(String query) {
        List<Object> found = new ArrayList<>();
        if (query != null && !query.isBlank()) {
            String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
            for (Object each : (List<Object>) root.getOrDefault("items", List.of())) {
                Map<String, Object> item = (Map<String, Object>) each;
                String text = (item.getOrDefault("title", "") + " " + item.getOrDefault("cardTitle", "") + " "
                        + item.getOrDefault("cardText", "") + " " + item.getOrDefault("subtitle", "") + " "
                        + GSON.toJson(item.getOrDefault("content", ""))).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String word : words) {
                    all &= text.contains(word);
                }
                if (all) {
                    found.add(item);
                }
            }
        }
        if (found.isEmpty()) {
            // no match (or no words): the back end's one "no-results" placeholder, drawn as the empty-search card
            found.add(Map.of("__typename", "PlaceholderItem", "id", "search-no-results", "resolverType", "no-results",
                    "hideForLogged", false, "hideForNotLogged", false));
        }
        Map<String, Object> collection = new LinkedHashMap<>();
        collection.put("__typename", "GenericCollection");
        collection.put("id", "search-results");
        collection.put("title", query);
        collection.put("items", found);
        Map<String, Object> section = Map.of("__typename", "Section", "id", "search-section",
                "collections", List.of(collection));
        Map<String, Object> container = Map.of("__typename", "AreaContainer", "id", "search-container",
                "areas", List.of(Map.of("__typename", "Area", "sections", List.of(section))));
        Map<String, Object> dataSource = new LinkedHashMap<>();
        dataSource.put("__typename", "GenericItem");
        dataSource.put("id", "search");
        dataSource.put("title", query);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("__typename", "DetailPage");
        page.put("id", "search:" + (query == null ? "" : query));
        page.put("title", query);
        page.put("type", "search");
        page.put("dataSource", dataSource);
        page.put("areaContainersConnection", Map.of("__typename", "AreaContainerInterfacesConnection",
                "areaContainers", List.of(container)));
        return page;
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject request;
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonElement body = Http.parseJson(Http.body(exchange));
            if (body == null || !body.isJsonObject()) {
                Http.json(exchange, 400, errors("expected a JSON object body", null));
                return;
            }
            request = body.getAsJsonObject();
        } else if ("GET".equals(exchange.getRequestMethod())) {
            Map<String, String> q = Http.query(exchange);
            request = new JsonObject();
            if (q.containsKey("query")) {
                request.addProperty("query", q.get("query"));
            }
            if (q.containsKey("operationName")) {
                request.addProperty("operationName", q.get("operationName"));
            }
            for (String key : new String[]{"variables", "extensions"}) {
                if (q.get(key) != null && !q.get(key).isBlank()) {
                    request.add(key, Http.parseJson(q.get(key)));
                }
            }
        } else {
            StandInServers.notAllowed(exchange);
            return;
        }
        String document = request.has("query") && !request.get("query").isJsonNull()
                ? request.get("query").getAsString() : null;
        String hash = null;
        JsonElement extensions = request.get("extensions");
        if (extensions != null && extensions.isJsonObject() && extensions.getAsJsonObject().has("persistedQuery")) {
            JsonObject persistedQuery = extensions.getAsJsonObject().getAsJsonObject("persistedQuery");
            hash = persistedQuery.has("sha256Hash") ? persistedQuery.get("sha256Hash").getAsString() : null;
        }
        if (hash != null) {
            if (document == null) {
                document = persisted.get(hash);
                if (document == null) {
                    Http.json(exchange, 200, errors("PersistedQueryNotFound", "PERSISTED_QUERY_NOT_FOUND"));
                    return;
                }
            } else if (!hash.equals(sha256(document))) {
                Http.json(exchange, 400, errors("provided sha does not match query", "INTERNAL_SERVER_ERROR"));
                return;
            } else {
                persisted.put(hash, document);
            }
        }
        if (document == null) {
            Http.json(exchange, 400, errors("missing query", null));
            return;
        }
        Map<String, Object> variables = request.has("variables") && request.get("variables").isJsonObject()
                ? GSON.fromJson(request.get("variables"), new TypeToken<Map<String, Object>>() { }.getType())
                : Collections.emptyMap();
        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query(document)
                .operationName(request.has("operationName") && !request.get("operationName").isJsonNull()
                        ? request.get("operationName").getAsString() : null)
                .variables(variables)
                .build();
        ExecutionResult result = graphQL.execute(input);
        Http.json(exchange, 200, GSON.toJson(result.toSpecification()));
    }

    private static JsonObject errors(String message, String code) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        if (code != null) {
            JsonObject extensions = new JsonObject();
            extensions.addProperty("code", code);
            error.add("extensions", extensions);
        }
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(error);
        JsonObject answer = new JsonObject();
        answer.add("errors", list);
        return answer;
    }

    static String sha256(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
