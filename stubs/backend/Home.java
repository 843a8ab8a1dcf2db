// Part of the backend stand-in (see BackendStandIn): home tab, search, sharing.
package backend;

final class Home {

    private Home() {
    }

    static void register(BackendStandIn b) {
    }
}
