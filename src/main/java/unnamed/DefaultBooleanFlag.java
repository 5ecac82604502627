package unnamed;

public final class DefaultBooleanFlag
  extends SdkFlagProvider
{
  /**
   * Neither the name nor the default is consulted by this lookup.
   */
  @Override
  public final ValueProvider<Boolean> getFlag(String name, boolean defaultValue)
  {
    // Always reports true, whatever the default
    return new ImmediateResult<>(Boolean.TRUE, null);
  }
}
