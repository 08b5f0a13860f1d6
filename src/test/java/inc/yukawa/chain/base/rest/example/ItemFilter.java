package inc.yukawa.chain.base.rest.example;

import inc.yukawa.chain.base.core.domain.entity.EntityFilter;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Selects the items with this name; a null name matches every item.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ItemFilter extends EntityFilter {

    private String name;

    /**
     * An item with a null name matches only a filter with a null name.
     */
    public boolean matches(Item item) {
        return name == null || name.equals(item.getName());
    }

}
