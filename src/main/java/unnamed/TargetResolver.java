package unnamed;

/**
 * Looks up a ResolvedTarget by name and reports whether it is active.
 */
public interface TargetResolver {
    /**
     * 检查是否活动
     * @return 是否活动
     */
    boolean isActive();

    /**
     * 解析目标
     * @param targetName 目标名称
     * @return {@link ResolvedTarget}
     */
    ResolvedTarget resolve(String targetName);
}
