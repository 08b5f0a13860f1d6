/*
 * Exposes the items at /items with every repo route and the pool route, using one ItemAspect for
 * both.
 */
package inc.yukawa.chain.base.rest.example;

import inc.yukawa.chain.base.rest.ctrl.PoolingRest;
import inc.yukawa.chain.base.rest.ctrl.RepoAspectRest;

import lombok.Getter;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every repo route and the pool route for the items, at /items.
 */
@RestController
@RequestMapping("/items")
public class ItemRest extends RepoAspectRest<Long, Item, ItemFilter> implements PoolingRest<Item, ItemFilter> {

    @Getter
    private final ItemAspect poolingAspect;

    /**
     * The same instance goes to the superclass for the repo routes and to the pooling getter, so
     * both route sets work on one store.
     */
    public ItemRest(ItemAspect aspect) {
        super(aspect);
        this.poolingAspect = aspect;
    }

}
