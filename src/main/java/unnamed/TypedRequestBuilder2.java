/*
 * Transition options equal only to instances of this type that the parent also deems equal;
 * hashCode is inherited.
 */
package unnamed;

public final class TypedRequestBuilder2<TranscodeType>
		extends TransitionOptions<TypedRequestBuilder2<TranscodeType>, TranscodeType> {

	@Override
	public boolean equals(Object o) {
		return o instanceof TypedRequestBuilder2<?> && super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}
}
