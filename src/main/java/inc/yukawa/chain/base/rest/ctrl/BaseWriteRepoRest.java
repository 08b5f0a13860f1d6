/*
 * Mixin for reactive Spring controllers that exposes entity writes and deletion by key. Each
 * default handler logs its input and returns the `Mono` from the matching `RepoAspect` method
 * unchanged. What separates put, create, update and merge is decided by the aspect, not here.
 */
package inc.yukawa.chain.base.rest.ctrl;

import inc.yukawa.chain.base.core.domain.entity.EntityFilter;
import inc.yukawa.chain.base.core.domain.entity.Keyed;
import inc.yukawa.chain.base.service.RepoAspect;

import io.swagger.v3.oas.annotations.Operation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

import reactor.core.publisher.Mono;

public interface BaseWriteRepoRest<K, V extends Keyed<K>, F extends EntityFilter> {

    Logger LOG = LoggerFactory.getLogger("RestAspect");

    /**
     * Same signature as in the read mixin, so a controller implementing both supplies it once.
     */
    RepoAspect<K, V, F> getAspect();

    @PostMapping("/put")
    @Operation(summary = "put")
    default Mono<V> put(@RequestBody V entity) {
        LOG.info("[{}] put: {}", getClass().getSimpleName(), entity);
        return getAspect().put(entity);
    }

    @PostMapping("/create")
    @Operation(summary = "create")
    default Mono<V> create(@RequestBody V entity) {
        LOG.info("[{}] create: {}", getClass().getSimpleName(), entity);
        return getAspect().create(entity);
    }

    @PostMapping("/update")
    @Operation(summary = "update")
    default Mono<V> update(@RequestBody V entity) {
        LOG.info("[{}] update: {}", getClass().getSimpleName(), entity);
        return getAspect().update(entity);
    }

    @PostMapping("/merge")
    @Operation(summary = "merge")
    default Mono<V> merge(@RequestBody V entity) {
        LOG.info("[{}] merge: {}", getClass().getSimpleName(), entity);
        return getAspect().merge(entity);
    }

    /**
     * Shares the "/" path with `load` but uses DELETE, so the two mappings do not clash. The key
     * again comes from a query parameter.
     */
    @DeleteMapping("/")
    @Operation(summary = "deleteByKey")
    default Mono<V> deleteByKey(@RequestParam("key") K key) {
        LOG.info("[{}] deleteByKey: {}", getClass().getSimpleName(), key);
        return getAspect().deleteByKey(key);
    }

}
