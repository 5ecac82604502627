package unnamed;

/**
 * The ValueWrapper class is a very simple holder which just holds
 * an object reference.
 */
public final class ValueWrapper  {
    public final Object value;
    /**
     * The reference is fixed at construction and is allowed to be null.
     */
    public ValueWrapper(Object value){this.value=value;}
}
