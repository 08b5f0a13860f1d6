package inc.yukawa.chain.base.core.filter;

/**
 * Root of the filters that the routes take as their request body.
 */
public class BaseFilter {
}
