package qualeriscloud;

/** Test helper: reads the stand-in cloud's state back after a job. */
public final class CloudState {

    private CloudState() {
    }

    /** How many phones are registered for push, over all accounts. */
    public static int pushDevices(CloudServer cloud) {
        int count = 0;
        for (CloudServer.Account account : cloud.accounts.values()) {
            count += account.pushDevices.size();
        }
        return count;
    }
}
