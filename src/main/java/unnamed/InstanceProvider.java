/*
 * Lazily creates one shared service on the first getInstance call; synchronization stops two
 * concurrent first calls from each creating one.
 */
package unnamed;

public class InstanceProvider {

    public static SharedService instance;
    public static synchronized SharedService getInstance() {
        if (instance == null) {
            instance = new DefaultSharedService();
        }
        return instance;
    }
}
