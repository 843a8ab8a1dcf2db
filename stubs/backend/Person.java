// Part of the backend stand-in (see BackendStandIn): the personal centre: profile, phone, WeChat binding, tests and courses.
package backend;

final class Person {

    private Person() {
    }

    static void register(BackendStandIn b) {
    }
}
