/*
 * BaseEvent whose instance initializer gives every new object level 1 and an empty name.
 */
package unnamed;

public class StateHolder implements BaseEvent {
  
  public int level;
  
  public String name;
  
  {
    level=1;
    name="";
  }
}
