// Stand-in for the protobuf-lite "uninitialized message" exception that the embedded ad SDK builds
// for its error text when a parsed message is not initialized.
package f2;

public class b_2 extends RuntimeException {
    public b_2() {
        super("Message is missing required fields");
    }
}
