package hello;

/**
 * Immutable name and address pair. ListsScreen opens the address as a list id.
 */
final class Contact {
    private String name, address;

    Contact(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAddress() {
        return this.address;
    }
}
