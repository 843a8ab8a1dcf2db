// Part of the backend stand-in (see BackendStandIn): consultation booking: counsellors, time slots, orders and forms.
package backend;

final class Consultation {

    private Consultation() {
    }

    static void register(BackendStandIn b) {
    }
}
