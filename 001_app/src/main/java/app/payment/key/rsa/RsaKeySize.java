package app.payment.key.rsa;

/**
 * <p>RSA key sizes in bits, with the block size and the largest plain block in bytes</p>
 */

public enum RsaKeySize {
    /**
     * The plain block limit is the block size minus 11 bytes, for example 256 - 11 = 245 for 2048
     * bits.
     */
    rsa1024(1024, 128, 117),
    rsa2048(2048, 256, 245);

    public int keyBits;
    public int blockSize;
    public int maxPlainBlock;

    RsaKeySize(int keyBits, int blockSize, int maxPlainBlock) {
        this.keyBits = keyBits;
        this.blockSize = blockSize;
        this.maxPlainBlock = maxPlainBlock;
    }
}
