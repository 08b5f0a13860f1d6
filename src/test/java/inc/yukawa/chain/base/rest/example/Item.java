package inc.yukawa.chain.base.rest.example;

import inc.yukawa.chain.base.core.domain.entity.Keyed;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The example's entity: a Long key and a name.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Item implements Keyed<Long> {

    /**
     * Boxed key: a null key throws in ItemAspect's ConcurrentHashMap store.
     */
    private Long key;
    private String name;

}
