/* Stand-in for the radio SDK's fm.qingting.common.QTBaseParam (the SDK's core jar is not in the tree):
 * the base of the request parameter classes. */
package fm.qingting.common;

public class QTBaseParam {
    public String toString() {
        return "";
    }
}
