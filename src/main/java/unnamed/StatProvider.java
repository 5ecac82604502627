/*
 * Returns the StatSource produced by a static call on anetwork.channel.stat.IL1Iii.
 */
package unnamed;

public class StatProvider {
    public static StatSource getStats() {
        return anetwork.channel.stat.IL1Iii.ILil();
    }
}
