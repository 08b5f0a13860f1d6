package inc.yukawa.chain.base.core.domain.entity;

/**
 * An entity that carries its own key, the one that load and deleteByKey take.
 */
public interface Keyed<K> {

    /**
     * Implementations store and look up entities by this value, as ItemAspect does.
     */
    K getKey();

}
