/*
 * Implements the repository and pool operations over a concurrent map from key to item. Every
 * filter-based operation goes through find, so the filter's name match decides what query, count,
 * findKeys, deleteAll and pool see.
 */
package inc.yukawa.chain.base.rest.example;

import inc.yukawa.chain.base.core.domain.result.QueryResult;
import inc.yukawa.chain.base.service.PoolingAspect;
import inc.yukawa.chain.base.service.RepoAspect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
 * The example's service layer: items kept in memory behind both aspects.
 */
@Service
public class ItemAspect implements RepoAspect<Long, Item, ItemFilter>, PoolingAspect<Item, ItemFilter> {

    /**
     * Both controllers use this one service bean, so /items and /basic-items share these items.
     */
    private final Map<Long, Item> store = new ConcurrentHashMap<>();

    @Override
    public Mono<Item> load(Long key) {
        return Mono.justOrEmpty(store.get(key));
    }

    @Override
    public Mono<QueryResult<Item>> query(ItemFilter filter) {
        return find(filter).collectList().map(QueryResult::new);
    }

    @Override
    public Mono<Long> count(ItemFilter filter) {
        return find(filter).count();
    }

    @Override
    public Flux<Item> find(ItemFilter filter) {
        // Values are read on subscription, in no fixed order.
        return Flux.fromIterable(store.values()).filter(filter::matches);
    }

    @Override
    public Flux<Long> findKeys(ItemFilter filter) {
        return find(filter).map(Item::getKey);
    }

    @Override
    public Mono<Item> put(Item item) {
        store.put(item.getKey(), item);
        return Mono.just(item);
    }

    @Override
    public Mono<Item> create(Item item) {
        // The check and the insert happen in one step, and an existing item is kept.
        if (store.putIfAbsent(item.getKey(), item) != null) {
            return Mono.error(new ResponseStatusException(HttpStatus.CONFLICT, "key exists: " + item.getKey()));
        }
        return Mono.just(item);
    }

    @Override
    public Mono<Item> update(Item item) {
        // Returns null for an absent key, which becomes an empty Mono.
        return Mono.justOrEmpty(store.computeIfPresent(item.getKey(), (key, stored) -> item));
    }

    @Override
    public Mono<Item> merge(Item item) {
        // An absent key stores the item as given. Otherwise the patch's non-null name wins: stored
        // (1, "basic") plus (1, null) gives (1, "basic").
        return Mono.just(store.merge(item.getKey(), item,
                (stored, patch) -> new Item(stored.getKey(), patch.getName() != null ? patch.getName() : stored.getName())));
    }

    @Override
    public Mono<Item> deleteByKey(Long key) {
        return Mono.justOrEmpty(store.remove(key));
    }

    @Override
    public Mono<Item> delete(Item item) {
        return deleteByKey(item.getKey());
    }

    @Override
    public Flux<Item> deleteAll(ItemFilter filter) {
        // mapNotNull drops items that someone else removed after find saw them.
        return find(filter).mapNotNull(item -> store.remove(item.getKey()));
    }

    @Override
    public Flux<Item> pool(ItemFilter filter) {
        return find(filter);
    }

}
