/*
 * Ready-made controller base that holds a `RepoAspect` and exposes every endpoint of `RepoRest`
 * through it.
 */
package inc.yukawa.chain.base.rest.ctrl;

import inc.yukawa.chain.base.core.domain.entity.EntityFilter;
import inc.yukawa.chain.base.core.domain.entity.Keyed;
import inc.yukawa.chain.base.service.RepoAspect;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class RepoAspectRest<K, V extends Keyed<K>, F extends EntityFilter> implements RepoRest<K, V, F> {

    /**
     * Set once through the generated all-args constructor and read by each inherited handler.
     */
    protected final RepoAspect<K, V, F> aspect;

    @Override
    public RepoAspect<K, V, F> getAspect() {
        return aspect;
    }

}
