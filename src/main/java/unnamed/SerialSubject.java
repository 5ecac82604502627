package unnamed;

/**
 * A final BaseSubject that also implements Subscriber2, adding no members.
 */
public final class SerialSubject<T> extends BaseSubject<T> implements Subscriber2<T> {
}
