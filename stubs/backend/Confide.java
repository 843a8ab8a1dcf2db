// Part of the backend stand-in (see BackendStandIn): confide (voice talk) counsellors, orders, meetings, payment and evaluations.
package backend;

final class Confide {

    private Confide() {
    }

    static void register(BackendStandIn b) {
    }
}
