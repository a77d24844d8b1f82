// Stand-in for the Lotus USB card reader SDK's LotusCardParam (the vendor's reader SDK, not served):
// the in/out block of a reader call: the card type, the data buffer and its size in bits.
package cc.lotuscard;

public class LotusCardParam {
    public int nCardType;
    public byte[] arrBuffer = new byte[64];
    public int nBufferSize;
}
