/*
 * ValueResource holding a File, passed unchanged to the superclass constructor.
 */
package unnamed;

import java.io.File;

public class FileBackedResource extends ValueResource<File> {

  public FileBackedResource(File file) {
    super(file);
  }
}
