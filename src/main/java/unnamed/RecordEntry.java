/*
 * Holds a mutable id, index, state and name, where state starts at 0, with a shallow clone that
 * copies all four fields.
 */
package unnamed;

public class RecordEntry implements Cloneable {

  public int id;

  public int index;

  public int state;

  public String name;

  public RecordEntry(int id, int index, String name) {
    this.id = id;
    this.index = index;
    this.name = name;
    this.state = 0;
  }

  public int getId() {
    return id;
  }

  public void clearName() {
    this.name = null;
  }

  public int getIndex() {
    return index;
  }

  public void setState(int state) {
    this.state = state;
  }

  public int getState() {
    return state;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // The class implements Cloneable, so this branch is not expected to run; it rethrows as an
      // unchecked error.
      throw new InternalError(e.getMessage());
    }
  }

  public String getName() {
    return name;
  }

}
