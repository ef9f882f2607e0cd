package app.payment.key;

/**
 * <p>A pair of byte arrays</p>
 */

public class ByteArrayPair {

    /**
     * The fields are public and mutable, so the two arrays can be replaced after construction.
     */
    public byte[] first;
    public byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
