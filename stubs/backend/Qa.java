// Part of the backend stand-in (see BackendStandIn): questions, answers, comments and likes.
package backend;

final class Qa {

    private Qa() {
    }

    static void register(BackendStandIn b) {
    }
}
