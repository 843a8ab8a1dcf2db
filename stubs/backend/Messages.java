// Part of the backend stand-in (see BackendStandIn): messages to users and the message centre.
package backend;

final class Messages {

    private Messages() {
    }

    static void register(BackendStandIn b) {
    }
}
