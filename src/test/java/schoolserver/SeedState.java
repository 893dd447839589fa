package schoolserver;

/** Test helper: changes the stand-in school server's seed state before a job runs, and reads it back after. */
public final class SeedState {

    private SeedState() {
    }

    public static void set(SchoolServer server, String object, String key, String value) {
        server.db.getAsJsonObject(object).addProperty(key, value);
    }

    public static String get(SchoolServer server, String array, int index, String key) {
        return server.db.getAsJsonArray(array).get(index).getAsJsonObject().get(key).getAsString();
    }
}
