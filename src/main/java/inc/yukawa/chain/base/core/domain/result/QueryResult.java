package inc.yukawa.chain.base.core.domain.result;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The values that a query found, wrapped in one body.
 */
@Data
@AllArgsConstructor
public class QueryResult<V> {

    /**
     * Serialized as the JSON field items, which the query route test reads.
     */
    private List<V> items;

}
