// Adapter over zip4j: the archive's checked exception, carrying zip4j's ZipException.
package d.a.a.c;

public class a_2 extends Exception {
    public a_2(Exception cause) {
        super(cause.getMessage(), cause);
    }
}
