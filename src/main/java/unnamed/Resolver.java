/*
 * Maps a hostname to a ResolvedAddress, and DEFAULT is a CompositeResolver built from
 * ResolverSettings.DEFAULT.
 */
package unnamed;

/**
 * 解析器基接口
 */
public interface Resolver {

    ResolvedAddress resolve(String hostname);

    /**
     * 默认解析器
     */
    final static Resolver DEFAULT = new CompositeResolver(ResolverSettings.DEFAULT);

}
