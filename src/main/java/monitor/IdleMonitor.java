/*
 * Holds an idle time counter and a client to refresh; code 15 reads the counter and resets it.
 */
package monitor;

public final class IdleMonitor {

    public long idleTime;
    public final Client client;

    public IdleMonitor(Client client) {
        this.client = client;
    }

    public interface Client {

        void refresh();
    }
}
