package inc.yukawa.chain.base.rest.example;

import inc.yukawa.chain.base.rest.ctrl.BaseRepoRest;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Only the basic read and write routes for the same items, at /basic-items.
 */
@RestController
@RequestMapping("/basic-items")
@AllArgsConstructor
public class BasicItemRest implements BaseRepoRest<Long, Item, ItemFilter> {

    /**
     * The same ItemAspect bean as /items, so both paths read and write one store.
     */
    @Getter
    private final ItemAspect aspect;

}
