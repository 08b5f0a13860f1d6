/*
 * Starts the example application on a random port and drives every route with a WebTestClient,
 * checking status codes, JSON bodies and the OpenAPI description. All methods share one in-memory
 * store through the single ItemAspect bean. Each test therefore uses its own keys and names, so
 * its counts hold in any run order.
 */
package inc.yukawa.chain.base.rest;

import inc.yukawa.chain.base.rest.example.ExampleApplication;
import inc.yukawa.chain.base.rest.example.Item;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.reactive.server.WebTestClient;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Calls every route of the example service, and its OpenAPI description, over HTTP.
 */
@SpringBootTest(classes = ExampleApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
                properties = {"spring.application.name=item-service", "external.host=api.example.test", "external.port=8443",
                              "external.path=/svc", "chain.security.login.form=/login/token"})
class RestRoutesTest {

    @Autowired
    private WebTestClient client;

    // Sends the object as a JSON body and returns the unchecked response. Calls that ignore the
    // result still perform the request.
    private WebTestClient.ResponseSpec post(String uri, Object body) {
        return client.post().uri(uri).bodyValue(body).exchange();
    }

    // Requires 200 even when nothing is found, so an absent item shows as an empty body.
    private WebTestClient.BodyContentSpec load(String base, Object key) {
        return client.get().uri(base + "/?key={key}", key).exchange().expectStatus().isOk().expectBody();
    }

    @Test
    void basicRoutes() {
        post("/items/put", new Item(1L, "basic")).expectStatus().isOk().expectBody().jsonPath("$.name").isEqualTo("basic");
        post("/items/create", new Item(2L, "created")).expectStatus().isOk();
        // Key 2 already exists, so the service's CONFLICT error reaches the client as 409.
        post("/items/create", new Item(2L, "again")).expectStatus().isEqualTo(409);
        post("/items/update", new Item(2L, "basic")).expectStatus().isOk().expectBody().jsonPath("$.name").isEqualTo("basic");
        // Key 3 was never stored, so update yields an empty Mono, which arrives as 200 with no
        // body.
        post("/items/update", new Item(3L, "absent")).expectStatus().isOk().expectBody().isEmpty();
        // A null name in the patch keeps the stored name.
        post("/items/merge", new Item(1L, null)).expectStatus().isOk().expectBody().jsonPath("$.name").isEqualTo("basic");
        load("/items", 2).jsonPath("$.name").isEqualTo("basic");
        // Items 1 and 2 are both named basic by now, hence two.
        post("/items/query", Map.of("name", "basic")).expectStatus().isOk().expectBody().jsonPath("$.items.length()").isEqualTo(2);
        client.delete().uri("/items/?key=1").exchange().expectStatus().isOk().expectBody().jsonPath("$.key").isEqualTo(1);
        load("/items", 1).isEmpty();
        // Both a missing key and a key that is not a Long are rejected with 400.
        client.get().uri("/items/").exchange().expectStatus().isBadRequest();
        client.get().uri("/items/?key=x").exchange().expectStatus().isBadRequest();
    }

    @Test
    void countFindAndFindKeys() {
        post("/items/put", new Item(10L, "found"));
        post("/items/put", new Item(11L, "found"));
        post("/items/put", new Item(12L, "other"));
        post("/items/count", Map.of("name", "found")).expectBody(Long.class).isEqualTo(2L);
        post("/items/find", Map.of("name", "found")).expectBodyList(Item.class)
                .value(items -> assertThat(items).containsExactlyInAnyOrder(new Item(10L, "found"), new Item(11L, "found")));
        post("/items/findKeys", Map.of("name", "found")).expectBodyList(Long.class)
                .value(keys -> assertThat(keys).containsExactlyInAnyOrder(10L, 11L));
    }

    @Test
    void deleteAndDeleteAll() {
        post("/items/put", new Item(20L, "gone"));
        post("/items/put", new Item(21L, "gone"));
        post("/items/put", new Item(22L, "kept"));
        // Only the key of the sent item matters, and the stored item comes back with its name.
        post("/items/delete", new Item(20L, null)).expectBody().jsonPath("$.name").isEqualTo("gone");
        // Item 20 is already deleted, so only 21 is removed and returned.
        post("/items/deleteAll", Map.of("name", "gone")).expectBodyList(Item.class).isEqualTo(List.of(new Item(21L, "gone")));
        post("/items/count", Map.of("name", "gone")).expectBody(Long.class).isEqualTo(0L);
        load("/items", 22).jsonPath("$.name").isEqualTo("kept");
    }

    @Test
    void ping() {
        client.get().uri("/items/ping").exchange().expectStatus().isOk().expectBody(String.class).value(date -> assertThat(date).isNotBlank());
    }

    @Test
    void poolStreamsOneEventAnItem() {
        post("/items/put", new Item(30L, "pooled"));
        post("/items/put", new Item(31L, "pooled"));
        // The answer is an event stream, which returnResult decodes into one Item per event; block
        // waits for the stream to end.
        List<Item> events = post("/items/pool", Map.of("name", "pooled")).expectStatus().isOk()
                .expectHeader().contentTypeCompatibleWith(MediaType.TEXT_EVENT_STREAM)
                .returnResult(Item.class).getResponseBody().collectList().block();
        assertThat(events).containsExactlyInAnyOrder(new Item(30L, "pooled"), new Item(31L, "pooled"));
    }

    @Test
    void basicItemsHaveTheBasicRoutesOnly() {
        post("/basic-items/create", new Item(40L, "plain")).expectStatus().isOk();
        load("/basic-items", 40).jsonPath("$.name").isEqualTo("plain");
        client.delete().uri("/basic-items/?key=40").exchange().expectStatus().isOk();
        // The basic controller maps no count route.
        post("/basic-items/count", Map.of()).expectStatus().isNotFound();
    }

    @Test
    void apiDocs() {
        // These values come from the test properties: the title, the https server URL built from
        // the external host, port and path, and the token URL. The refresh URL is not set by them.
        client.get().uri("/v3/api-docs").exchange().expectStatus().isOk().expectBody()
              .jsonPath("$.info.title").isEqualTo("item-service")
              .jsonPath("$.servers[0].url").isEqualTo("https://api.example.test:8443/svc")
              .jsonPath("$.security[0].security_auth").exists()
              .jsonPath("$.components.securitySchemes.security_auth.flows.password.tokenUrl").isEqualTo("/login/token")
              .jsonPath("$.components.securitySchemes.security_auth.flows.password.refreshUrl")
              .isEqualTo("/api/security-service/oauth/refresh");
    }

}
