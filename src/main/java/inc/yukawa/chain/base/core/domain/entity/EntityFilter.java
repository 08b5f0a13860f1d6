package inc.yukawa.chain.base.core.domain.entity;

import inc.yukawa.chain.base.core.filter.BaseFilter;

/**
 * Filter that selects the entities of a repository.
 */
public class EntityFilter extends BaseFilter {
}
