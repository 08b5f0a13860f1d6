/*
 * Adds deletion by entity and bulk deletion by filter to the basic write mixin. Both log their
 * input and return the aspect's result unchanged.
 */
package inc.yukawa.chain.base.rest.ctrl;

import inc.yukawa.chain.base.core.domain.entity.EntityFilter;
import inc.yukawa.chain.base.core.domain.entity.Keyed;

import io.swagger.v3.oas.annotations.Operation;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

public interface WriteRepoRest<K, V extends Keyed<K>, F extends EntityFilter> extends BaseWriteRepoRest<K, V, F> {

    @PostMapping("/delete")
    @Operation(summary = "delete")
    default Mono<V> delete(@RequestBody V entity) {
        LOG.info("[{}] delete: {}", getClass().getSimpleName(), entity);
        return getAspect().delete(entity);
    }

    @PostMapping("/deleteAll")
    @Operation(summary = "deleteAll")
    default Flux<V> deleteAll(@RequestBody F filter) {
        LOG.info("[{}] deleteAll: {}", getClass().getSimpleName(), filter);
        return getAspect().deleteAll(filter);
    }

}
