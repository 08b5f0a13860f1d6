/*
 * Mixin for reactive Spring controllers that exposes lookup by key and filtered query. Each
 * default handler logs the call and hands it unchanged to the `RepoAspect` from `getAspect`, so an
 * implementer only supplies that accessor.
 */
package inc.yukawa.chain.base.rest.ctrl;

import inc.yukawa.chain.base.core.domain.entity.EntityFilter;
import inc.yukawa.chain.base.core.domain.entity.Keyed;
import inc.yukawa.chain.base.core.domain.result.QueryResult;
import inc.yukawa.chain.base.service.RepoAspect;

import io.swagger.v3.oas.annotations.Operation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

import reactor.core.publisher.Mono;

public interface BaseReadRepoRest<K, V extends Keyed<K>, F extends EntityFilter> {

    /**
     * All the controller mixins log through this one logger name. `getClass()` in each message
     * reports the concrete controller.
     */
    Logger LOG = LoggerFactory.getLogger("RestAspect");

    RepoAspect<K, V, F> getAspect();

    /**
     * This GET on "/" is appended to any class-level mapping. The key comes from a query
     * parameter, so `K` must be convertible from a string.
     */
    @GetMapping("/")
    @Operation(summary = "load")
    default Mono<V> load(@RequestParam("key") K key) {
        LOG.info("[{}] load: {}", getClass().getSimpleName(), key);
        return getAspect().load(key);
    }

    /**
     * Takes the filter as a JSON body instead of query parameters.
     */
    @PostMapping("/query")
    @Operation(summary = "query")
    default Mono<QueryResult<V>> query(@RequestBody F filter) {
        LOG.info("[{}] query: {}", getClass().getSimpleName(), filter);
        return getAspect().query(filter);
    }

}
