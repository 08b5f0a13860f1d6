/*
 * Declares the storage operations a service offers for keyed entities. load and deleteByKey take a
 * key, the writes take a whole entity, and the reads and deleteAll take a filter. Single results
 * come as Mono and several as Flux.
 */
package inc.yukawa.chain.base.service;

import inc.yukawa.chain.base.core.domain.entity.EntityFilter;
import inc.yukawa.chain.base.core.domain.entity.Keyed;
import inc.yukawa.chain.base.core.domain.result.QueryResult;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
 * The service layer behind the repo controllers; the service that uses them implements it.
 */
public interface RepoAspect<K, V extends Keyed<K>, F extends EntityFilter> {

    Mono<V> load(K key);

    Mono<QueryResult<V>> query(F filter);

    Mono<Long> count(F filter);

    Flux<V> find(F filter);

    Flux<K> findKeys(F filter);

    Mono<V> put(V entity);

    Mono<V> create(V entity);

    Mono<V> update(V entity);

    Mono<V> merge(V entity);

    Mono<V> deleteByKey(K key);

    Mono<V> delete(V entity);

    Flux<V> deleteAll(F filter);

}
