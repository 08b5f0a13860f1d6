package inc.yukawa.chain.base.service;

import inc.yukawa.chain.base.core.filter.BaseFilter;

import reactor.core.publisher.Flux;

/**
 * The service layer behind PoolingRest; the service that uses it implements it.
 */
public interface PoolingAspect<V, F extends BaseFilter> {

    /**
     * Each value emitted here becomes one server-sent event at the pool route.
     */
    Flux<V> pool(F filter);

}
