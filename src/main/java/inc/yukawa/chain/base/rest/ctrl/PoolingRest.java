/*
 * Mixin for a streaming endpoint: it logs the filter, then returns the `Flux` from the
 * `PoolingAspect` for the response. Its accessor has its own name, so a controller can also
 * implement the repository mixins without conflict.
 */
package inc.yukawa.chain.base.rest.ctrl;

import inc.yukawa.chain.base.core.filter.BaseFilter;
import inc.yukawa.chain.base.service.PoolingAspect;

import io.swagger.v3.oas.annotations.Operation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import reactor.core.publisher.Flux;

public interface PoolingRest<V, F extends BaseFilter> {

    Logger LOG = LoggerFactory.getLogger("RestAspect");

    PoolingAspect<V, F> getPoolingAspect();

    /**
     * Producing text/event-stream sends each element as a server-sent event while the `Flux` is
     * still running.
     */
    @PostMapping(value = "/pool", produces = MediaType.TEXT_EVENT_STREAM_VALUE)
    @Operation(summary = "pool")
    default Flux<V> pool(@RequestBody F filter) {
        LOG.info("[{}] pool: {}", getClass().getSimpleName(), filter);
        return getPoolingAspect().pool(filter);
    }

}
