/*
 * Adds counting, streamed lookup of entities and lookup of keys alone to the basic read mixin.
 * Every method takes the filter as a POST body and passes it straight to the aspect.
 */
package inc.yukawa.chain.base.rest.ctrl;

import inc.yukawa.chain.base.core.domain.entity.EntityFilter;
import inc.yukawa.chain.base.core.domain.entity.Keyed;

import io.swagger.v3.oas.annotations.Operation;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

public interface ReadRepoRest<K, V extends Keyed<K>, F extends EntityFilter> extends BaseReadRepoRest<K, V, F> {

    @PostMapping("/count")
    @Operation(summary = "count")
    default Mono<Long> count(@RequestBody F filter) {
        LOG.info("[{}] count: {}", getClass().getSimpleName(), filter);
        return getAspect().count(filter);
    }

    @PostMapping("/find")
    @Operation(summary = "find")
    default Flux<V> find(@RequestBody F filter) {
        LOG.info("[{}] find: {}", getClass().getSimpleName(), filter);
        return getAspect().find(filter);
    }

    @PostMapping("/findKeys")
    @Operation(summary = "findKeys")
    default Flux<K> findKeys(@RequestBody F filter) {
        LOG.info("[{}] findKeys: {}", getClass().getSimpleName(), filter);
        return getAspect().findKeys(filter);
    }

}
