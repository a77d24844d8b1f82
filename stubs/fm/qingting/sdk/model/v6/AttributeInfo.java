/* Stand-in for the radio SDK's fm.qingting.sdk.model.v6.AttributeInfo: one attribute of a category. */
package fm.qingting.sdk.model.v6;

public class AttributeInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;
    private int mAttrId;
    private String mAttrName;
    private int mAttrSequence;

    public void setAttrId(int id) { mAttrId = id; }
    public void setAttrName(String name) { mAttrName = name; }
    public void setAttrSequence(int seq) { mAttrSequence = seq; }
}
